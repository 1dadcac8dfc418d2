/*
 * Sets the shared isDialogDisplayed state to true on each call, so readers of it recompose.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState

internal class SetTrueAction(private val isDialogDisplayed: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isDialogDisplayed.value = true
    }
}
