/*
 * Defines two composable lambdas that work the same way. Each draws a full-size column with a
 * green border and a button. Pressing the button sets a remembered flag, which shows a dialog
 * filled with a long, repeated sample text. Dismissing the dialog clears the flag. The only
 * difference between the two is which dialog and text they show.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norvezo.ui.primitives.Buttons

@Suppress("FunctionName", "ClassName")
internal object `ComposableSingletons$DisplaySafeguardNoticeDialogKt` {
    
    @Suppress("ObjectPropertyName")
    internal val `lambda$1642714044`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .border(BorderStroke(1.dp, Color.Green)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // remember keeps this flag across recompositions. Without it the flag would reset to
            // false and the dialog could not stay open. It starts false, so the dialog is hidden
            // until the button is tapped.
            val showDialog = remember { mutableStateOf(false) }
            
            Buttons.BlockTextButtonPrimary(
                label = "Show Dialog",
                onClick = { showDialog.value = true },
            )
            
            if (showDialog.value) {
                // The message is rebuilt only while the dialog is shown. Ten copies of the
                // 45-character sentence make 450 characters, ending in ", ".
                val message = buildString {
                    for (i in 1..10) {
                        append("This is the safeguard notice for this meter, ")
                    }
                }
                // onDismiss clears the flag, so the next composition removes the dialog and the
                // button can open it again.
                DisplaySafeguardNoticeDialog(
                    safeguardNoticeText = message,
                    onDismiss = { showDialog.value = false },
                )
            }
            
        }
    }
}

@Suppress("FunctionName", "ClassName")
internal object `ComposableSingletons$DisplaySpecialInstructionDialogKt` {
    
    @Suppress("ObjectPropertyName")
    internal val `lambda$194112600`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .border(BorderStroke(1.dp, Color.Green)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This flag is separate from the one in the safeguard lambda, so each dialog opens and
            // closes on its own.
            val showDialog = remember { mutableStateOf(false) }
            
            Buttons.BlockTextButtonPrimary(
                label = "Show Dialog",
                onClick = { showDialog.value = true },
            )
            
            if (showDialog.value) {
                val message = buildString {
                    for (i in 1..10) {
                        // Ten copies of this 48-character sentence make a 480-character message.
                        append("This is the special instruction for this meter, ")
                    }
                }
                DisplaySpecialInstructionDialog(
                    specialInstructionText = message,
                    onDismiss = { showDialog.value = false },
                )
            }
            
        }
    }
}
