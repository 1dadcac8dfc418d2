package com.norvezo.reader.utils

import androidx.compose.runtime.MutableState

/**
 * A MutableState whose reads come from [state] and whose writes go through [setValue]
 * (see withChangeCallback: it writes [state] and then reports the new value).
 */
class CallbackMutableState<T>(
    private val state: MutableState<T>,
    private val setValue: (T) -> Unit,
) : MutableState<T> {
    override var value: T
        get() = state.value
        set(newValue) = setValue(newValue)

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = setValue
}
