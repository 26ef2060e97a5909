package com.galvevo.erp.v2.ui.fragment.orderlist

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments the order list hands to the order detail (global_order_no, ship_time, is_ship, order_tag). */
data class ListOrderDetailPlatformFragmentArgs(
    val globalOrderNo: String,
    val shipTime: String,
    val isShip: Boolean,
    val orderTag: List<String>
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle) = ListOrderDetailPlatformFragmentArgs(
            bundle.getString("global_order_no").orEmpty(),
            bundle.getString("ship_time").orEmpty(),
            bundle.getBoolean("is_ship"),
            (bundle.getSerializable("order_tag") as? List<String>).orEmpty()
        )
    }
}
