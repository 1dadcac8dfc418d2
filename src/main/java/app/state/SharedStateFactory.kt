/*
 * Builds SharedState instances, optionally seeded with a previous value of a supertype.
 */
@file:JvmName("SharedStateFactory")

package app.state

fun <T> mutableSharedStateOf(value: T): SharedState<T> {
    return SharedState(value, null)
}

fun <P : Any, T : P> mutableSharedStateOf(value: T, previousValue: P?): SharedState<P> {
    return SharedState(value, previousValue)
}
