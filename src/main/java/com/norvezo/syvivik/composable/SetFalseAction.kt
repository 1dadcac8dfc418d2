/*
 * Sets the shared isDialogDisplayed state to false on each call, so readers of it recompose.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState

internal class SetFalseAction(private val isDialogDisplayed: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isDialogDisplayed.value = false
    }
}
