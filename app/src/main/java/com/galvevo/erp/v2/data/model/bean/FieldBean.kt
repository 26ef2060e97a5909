/*
 * Describes a selectable named field that Gson parses, that can be serialized, and that a
 * multi-item adapter lists.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import com.lx.common.adapter.basequickadapter.entity.MultiItemEntity
import java.io.Serializable

data class FieldBean(
    @SerializedName("field")
    var field: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("selected")
    var isSelect: Boolean = false,
    @SerializedName("summary")
    var summary: String = "",
    var position: Int = 0,
) : Serializable, MultiItemEntity {
    /**
     * Each instance reports item type 2, so all FieldBean rows share one view type.
     */
    override val itemType: Int get() {
        return 2
    }
}
