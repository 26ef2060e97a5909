/*
 * Holds a stock summary parsed from JSON by Gson, with each property filled from the key named in
 * its @SerializedName. The top level has its own totals and a currency icon, plus one object for
 * each of the four nested classes Awd, Fba, Local and Oversea, which all use the same seven keys.
 * Quantities and values are stored as nullable strings, so any arithmetic must parse them and
 * handle null first.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor and a key
 * missing from the JSON leaves its property null. The top-level totals are stored as received, not
 * computed from the sections.
 */
data class HomeStockInfo(
    @SerializedName("currencyIcon")
    var currencyIcon: String? = null,
@SerializedName("fba")
    var fba: Fba? = null,
@SerializedName("fulfillableQuantityTotal")
    var fulfillableQuantityTotal: String? = null,
@SerializedName("local")
    var local: Local? = null,
@SerializedName("awd")
    var awd: Awd? = null,
@SerializedName("oversea")
    var oversea: Oversea? = null,
@SerializedName("shippedQuantityTotal")
    var shippedQuantityTotal: String? = null,
@SerializedName("totalFulfillableWhsValue")
    var totalFulfillableWhsValue: String? = null,
@SerializedName("totalShippedWhsValue")
    var totalShippedWhsValue: String? = null) {

    data class Awd(
        @SerializedName("currencyIcon")
        var currencyIcon: String? = null,
        @SerializedName("fulfillableQuantity")
        var fulfillableQuantity: String? = null,
        @SerializedName("fulfillableWhsValue")
        var fulfillableWhsValue: String? = null,
        @SerializedName("shippedQuantity")
        var shippedQuantity: String? = null,
        @SerializedName("shippedWhsValue")
        var shippedWhsValue: String? = null,
        @SerializedName("totalQuantity")
        var totalQuantity: String? = null,
        @SerializedName("totalWhsValue")
        var totalWhsValue: String? = null)
    /**
     * All properties are var, so an instance shared between holders can be changed in place by any
     * of them.
     */
    data class Fba(
        @SerializedName("currencyIcon")
        var currencyIcon: String? = null,
        @SerializedName("fulfillableQuantity")
        var fulfillableQuantity: String? = null,
        @SerializedName("fulfillableWhsValue")
        var fulfillableWhsValue: String? = null,
        @SerializedName("shippedQuantity")
        var shippedQuantity: String? = null,
        @SerializedName("shippedWhsValue")
        var shippedWhsValue: String? = null,
        @SerializedName("totalQuantity")
        var totalQuantity: String? = null,
        @SerializedName("totalWhsValue")
        var totalWhsValue: String? = null)
    /**
     * Values pass through exactly as received, since nothing here parses or validates them.
     */
    data class Local(
        @SerializedName("currencyIcon")
        var currencyIcon: String? = null,
        @SerializedName("fulfillableQuantity")
        var fulfillableQuantity: String? = null,
        @SerializedName("fulfillableWhsValue")
        var fulfillableWhsValue: String? = null,
        @SerializedName("shippedQuantity")
        var shippedQuantity: String? = null,
        @SerializedName("shippedWhsValue")
        var shippedWhsValue: String? = null,
        @SerializedName("totalQuantity")
        var totalQuantity: String? = null,
        @SerializedName("totalWhsValue")
        var totalWhsValue: String? = null)
    /**
     * The four section classes share no base type, so generic code must handle each class
     * separately.
     */
    data class Oversea(
        @SerializedName("currencyIcon")
        var currencyIcon: String? = null,
        @SerializedName("fulfillableQuantity")
        var fulfillableQuantity: String? = null,
        @SerializedName("fulfillableWhsValue")
        var fulfillableWhsValue: String? = null,
        @SerializedName("shippedQuantity")
        var shippedQuantity: String? = null,
        @SerializedName("shippedWhsValue")
        var shippedWhsValue: String? = null,
        @SerializedName("totalQuantity")
        var totalQuantity: String? = null,
        @SerializedName("totalWhsValue")
        var totalWhsValue: String? = null)
}
