/*
 * Holds one composable lambda that shows TakeConditionalSurveyDialog behind a toggle. One
 * remembered boolean, kept across recompositions, decides whether the dialog is in the tree. The
 * button sets it true and each of the dialog's callbacks sets it false.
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
object ComposableSingletonsTakeConditionalSurveyDialog {
    // Preview content: a button that shows the dialog; any dialog callback hides it again.
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1111732188`: @Composable () -> Unit = {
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
            // Tapping sets the flag to true and triggers recomposition; tapping again while the
            // dialog is shown leaves the state unchanged.
            Buttons.BlockTextButtonPrimary(text = "Show Dialog") { setShowDialog(true) }

            // When the flag turns false, the dialog leaves composition and its internal state is
            // dropped, so the next show starts it fresh.
            if (showDialog) {
                // The three callbacks are passed by position and all do the same thing, so
                // swapping them would not change behaviour here.
                TakeConditionalSurveyDialog(
                    { setShowDialog(false) },
                    { setShowDialog(false) },
                    { setShowDialog(false) },
                )
            }
        }
    }
}
