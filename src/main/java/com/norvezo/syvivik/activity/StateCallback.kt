/*
 * Single-argument callback that writes into one shared state: index 0 stores the given SkipOption,
 * and any other index sets true when a text layout overflows.
 */
package com.norvezo.syvivik.activity

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class StateCallback(
    private val state: MutableState<Any?>,
    private val index: Int,
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                val option = arg as SkipOption
                state.value = option
            }
            else -> {
                val result = arg as TextLayoutResult
                // Nothing here writes false, so the flag stays true once set.
                if (result.hasVisualOverflow) {
                    state.value = true
                }
            }
        }
    }
}
