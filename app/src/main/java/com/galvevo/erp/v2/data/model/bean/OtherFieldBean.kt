/*
 * Serializable Gson model for a titled group of field entries that a multi-type list adapter
 * shows.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import com.lx.common.adapter.basequickadapter.entity.MultiItemEntity

import java.io.Serializable

data class OtherFieldBean(
    @SerializedName("field_list")
    var fieldList: List<FieldBean>? = emptyList(),
    @SerializedName("property")
    var property: String? = "",
    @SerializedName("title")
    var title: String? = "",
    var position: Int = 0
) : Serializable, MultiItemEntity {
    /**
     * Every instance reports item type 1, so all share one layout.
     */
    override val itemType: Int get() {
        return 1
    }
}
