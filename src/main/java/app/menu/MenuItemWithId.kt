/*
 * Menu entry that pairs a display title with an integer item id.
 */
package app.menu

data class MenuItemWithId(
    override val title: String,
    val itemId: Int,
) : MenuItem2 {
    override fun toString(): String = "WithItemId(title=$title, itemId=$itemId)"
}
