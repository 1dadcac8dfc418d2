/*
 * Composes EncryptionKeyWarning with a remembered Boolean state that starts as true and survives
 * recomposition.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

object EncryptionKeyWarningPreview {
    @Composable
    operator fun invoke() {
        val state = remember { mutableStateOf(true) }
        EncryptionKeyWarning(state)
    }
}
