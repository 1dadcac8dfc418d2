/*
 * Wraps a Compose mutable state and remembers the value last replaced, so readers can compare the
 * current and previous values.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SharedState<T>(value: T, previousValue: T?) : MutableState<T> {
    private val state: MutableState<T> = mutableStateOf(value)

    var previousValue: T? = previousValue
        private set

    override var value: T
        get() {
            return state.value
        }
        set(value) {
            val oldValue = state.value

            // remember the value being replaced, unless the same instance is set again
            if (value !== oldValue) {
                previousValue = state.value
            }
            state.value = value
        }

    override fun component1(): T {
        return state.component1()
    }

    override fun component2(): (T) -> Unit {
        return state.component2()
    }
}
