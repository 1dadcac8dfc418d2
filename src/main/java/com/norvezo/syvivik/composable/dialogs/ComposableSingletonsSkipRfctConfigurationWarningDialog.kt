/*
 * Holds one composable lambda that shows SkipRfctConfigurationWarningDialog behind a toggle. A
 * single remembered boolean decides whether the dialog is composed, so the button and the dialog's
 * callbacks only ever flip that flag.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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

/**
 * These lint suppressions cover the whole object, so they also apply to the lambda stored in it.
 */
@Suppress("remember", "ClassName")
object ComposableSingletonsSkipRfctConfigurationWarningDialog {
    // Preview content: a button that shows the dialog; either dialog callback hides it again.
    internal val `lambda$-1976998727`: @Composable () -> Unit = {
        val (showDialog, setShowDialog) = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    border = BorderStroke(width = 1.dp, color = Color.Green)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping sets the flag to true, which recomposes the column and enters the branch
            // below; further taps while it is shown change nothing.
            Buttons.BlockTextButtonPrimary(text = "Show Dialog") { setShowDialog(true) }

            // The dialog is composed only while the flag is true; setting it false removes it from
            // composition rather than hiding it in place.
            if (showDialog) {
                // Both callbacks are identical, so their positional order does not change
                // behaviour here.
                SkipRfctConfigurationWarningDialog(
                    { setShowDialog(false) },
                    { setShowDialog(false) },
                )
            }
        }
    }
}
