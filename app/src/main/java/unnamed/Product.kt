/*
 * Holds a named item with an image address and a count.
 */
package unnamed

data class Product(
    val name: String,
    val imageUrl: String,
    val count: Int
)
