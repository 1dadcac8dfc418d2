/*
 * Writes its argument into the given state. Variant 0 stores it cast to String, and any other
 * variant stores whether the FocusState is focused. An argument of any other type makes the cast
 * throw.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class StateSettingLambda(
    private val state: MutableState<Any?>,
    private val variant: Int
) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        when (variant) {
            0 -> {
                state.value = it as String
            }

            1 -> {
                state.value = (it as FocusState).isFocused
            }

            else -> {
                state.value = (it as FocusState).isFocused
            }
        }
    }
}
