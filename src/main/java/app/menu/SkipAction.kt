package app.menu

/**
 * Single stateless navigation action, with one shared instance and no data.
 */
data object SkipAction : NavAction() {
    override fun toString(): String = "Skip"
}
