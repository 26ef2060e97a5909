/*
 * Holds one point of graph data as strings, mapping local_x and order_items to camel-case fields;
 * orderItems and volume default to "0".
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

data class Graph(
    var amount: String = "",
    var date: String = "",
    @SerializedName("local_x")
    var localX: String = "",
    @SerializedName("order_items")
    var orderItems: String = "0",
    var volume: String = "0"
)
