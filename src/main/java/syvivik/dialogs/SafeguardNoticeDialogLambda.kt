/*
 * Demo composable that shows a button which opens the safeguard notice dialog with a long sample
 * text. One remembered boolean state drives the flow: the button sets it true, the dialog is
 * composed only while it is true, and the dialog's dismiss callback sets it back to false.
 */
package syvivik.dialogs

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

object SafeguardNoticeDialogLambda {
    @Composable
    operator fun invoke() {

        // Remembered so the open flag survives recomposition; it starts false, so the dialog is
        // hidden at first.
        var showDialog = remember { mutableStateOf(false) }

        Column(
            Modifier
                .fillMaxSize()
                .border(BorderStroke(1.dp, Color.Green)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Buttons.BlockTextButtonPrimary(
                text = "Show Dialog",
                onClick = {
                    showDialog.value = true
                },
            )

            if (showDialog.value) {

                //create a long safeguard text
                var longSafeguardNoticeText = ""
                // The range 0..9 is inclusive, so the sentence is appended ten times.
                for (i in 0..9) {
                    longSafeguardNoticeText += "This is the safeguard notice for this meter, "
                }

                DisplaySafeguardNoticeDialog(longSafeguardNoticeText) {
                    showDialog.value = false
                }
            }
        }
    }
}
