/*
 * Reacts to an image painter's load state. Kind 0 and the else branch expect Success and mark the
 * photo loaded, while kind 1 expects Error and marks it not loaded. Every branch calls onComplete.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class PhotoLoadStateHandler(
    private val onComplete: () -> Unit,
    private val isLoaded: MutableState<Boolean>,
    private val kind: Int,
) : (AsyncImagePainter.State) -> Unit {
    override fun invoke(value: AsyncImagePainter.State) {
        when (this.kind) {
            0 -> {
                // If a different state arrives, this cast throws ClassCastException, so neither
                // onComplete nor the flag update runs.
                value as AsyncImagePainter.State.Success
                this.onComplete.invoke()
                this.isLoaded.value = true
            }
            1 -> {
                value as AsyncImagePainter.State.Error
                this.onComplete.invoke()
                this.isLoaded.value = false
            }
            else -> {
                value as AsyncImagePainter.State.Success
                // This branch sets isLoaded before calling onComplete, the reverse of kind 0, so
                // onComplete already sees true here.
                this.isLoaded.value = true
                this.onComplete.invoke()
            }
        }
    }
}
