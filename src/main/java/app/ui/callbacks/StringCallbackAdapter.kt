package app.ui.callbacks

import java.util.function.Consumer

/**
 * Adapts a Consumer<String> to a (String) -> Unit callback.
 *
 * @param consumer The Java Consumer to wrap
 */
class StringCallbackAdapter(private val consumer: Consumer<String>, private val id: Int) : (String) -> Unit {
    /**
     * Each invocation forwards the value unchanged to the wrapped consumer.
     */
    override fun invoke(value: String) {
        consumer.accept(value)
    }
}
