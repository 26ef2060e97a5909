/*
 * Holds one Nature payload, which Gson reads from the JSON key "nature" by its field name.
 */
package com.galvevo.erp.v2.data.model.bean

/**
 * The field starts as an empty Nature, but is still nullable.
 */
data class NatureResp(
    var nature: Nature? = Nature()
)
