package app.menu

/**
 * Sealed root of navigation actions; ReadAction carries a string index.
 */
sealed class NavAction {
    data class ReadAction(val index: String) : NavAction() {
        override fun toString(): String = "Read(index=$index)"
    }
}
