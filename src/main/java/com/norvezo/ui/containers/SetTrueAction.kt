/*
 * Callback that sets the given Boolean state to true each time it runs.
 */
package com.norvezo.ui.containers

import androidx.compose.runtime.MutableState

class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        state.value = true
    }
}
