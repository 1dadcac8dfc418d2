/*
 * Wraps a MutableState as a ValueHolder: reads return the state's current value, and toProvided
 * passes that same state object into the ProvidedValue it builds.
 */
package androidx.compose.runtime

data class DynamicValueHolder<T>(val state : MutableState<T>) : ValueHolder<T> {
    override fun readValue(context: PersistentCompositionLocalMap): T {
        return state.value
    }

    override fun toProvided(manager: CompositionLocal<T>): ProvidedValue<T> {
        return ProvidedValue(
            manager,
            null,
            false,
            null,
            state,
            null,
            true
        )

    }
}
