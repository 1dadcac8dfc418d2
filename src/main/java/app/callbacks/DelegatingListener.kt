package app.callbacks

import androidx.core.util.Consumer

/**
 * Delegates to the value that is passed in to `setListener`.
 */
open class DelegatingListener : Consumer<Any?> {
    var listener: Consumer<Any?>? = null

    override fun accept(value: Any?) {
        // Accepting a value before a listener is set throws rather than dropping it.
        val target = listener ?: throw NullPointerException("Listener is not set.")
        target.accept(value)
    }
}
