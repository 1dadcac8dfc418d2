package app.menu

/**
 * A menu entry that a reading plugin adds to the meter reading screen: shown by its title, and
 * either reported back to the plugin by id or opening an intent.
 */
sealed interface MenuItem2 {
    val title: String
}
