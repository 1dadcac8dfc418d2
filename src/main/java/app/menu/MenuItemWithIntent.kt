/*
 * Menu entry that pairs a display title with an Android Intent to launch.
 */
package app.menu

import android.content.Intent

data class MenuItemWithIntent(
    override val title: String,
    val intent: Intent,
) : MenuItem2 {
    override fun toString(): String = "WithIntent(title=$title, intent=$intent)"
}
