/*
 * Shows a full-size Lock icon when syviVikIsLocked returns true for the signature and file states,
 * and a Clear icon otherwise.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoFileSignatureIcon(
    private val signatureState: State<String>,
    private val fileState: State<String?>
) {
    @Composable
    fun Content() {
        // derivedStateOf re-evaluates when any State read during syviVikIsLocked changes, and
        // callers recompose only when the Boolean result itself changes; remember keeps one
        // derived state across recompositions.
        val isLocked = remember {
            derivedStateOf {
                syviVikIsLocked(
                    signatureState = signatureState,
                    fileState = fileState,
                )
            }
        }

        // Both branches fill the parent.
        if (isLocked.value) {
            Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = "Lock",
                modifier = Modifier.fillMaxSize()
            )
        } else {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "Clear",
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
