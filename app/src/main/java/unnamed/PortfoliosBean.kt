/*
 * Holds one portfolio record read from JSON through Gson, mapping the snake_case keys to Kotlin
 * properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments, and any field left
 * unset stays an empty string or 0.0.
 */
data class PortfoliosBean(
    @SerializedName("profile_id")
    val profileId: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("portfolio_id")
    val portfolioId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("in_budget")
    val inBudget: Double = 0.0,
    @SerializedName("state")
    val state: String = "",
    @SerializedName("serving_status")
    val servingStatus: String = ""
)
