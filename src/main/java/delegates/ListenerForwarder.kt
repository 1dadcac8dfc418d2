/*
 * Forwards each accepted value to a replaceable listener, throwing while none is set.
 */
package delegates

import androidx.core.util.Consumer

open class ListenerForwarder<T> : Consumer<T> {

    var listener: Consumer<T>? = null

    override fun accept(value: T) {
        (this.listener ?: throw NullPointerException("Listener is not set.")).accept(value)
    }
}
