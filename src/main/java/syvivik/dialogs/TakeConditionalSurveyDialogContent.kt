/*
 * Renders a full-size, green-bordered column with a button that opens TakeConditionalSurveyDialog.
 * One remembered flag drives it: the button sets it, the dialog shows while it holds, and each of
 * the dialog's three callbacks clears it, so every choice just closes the dialog.
 */
package syvivik.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.Buttons

object TakeConditionalSurveyDialogContent {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .border(BorderStroke(1.dp, Color.Green)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Starts false so the dialog is hidden on first composition; remember keeps the value
            // across recompositions of this column.
            var showDialog by remember { mutableStateOf(false) }

            Buttons.BlockTextButtonPrimary(
                text = "Show Dialog",
                onClick = { showDialog = true }
            )

            if (showDialog) {
                // Composed only while showDialog is true; clearing the flag removes it on the next
                // recomposition, and the button can set it again.
                TakeConditionalSurveyDialog(
                    onTakeSurvey = { showDialog = false },
                    onNotNow = { showDialog = false },
                    onDoNotShowAgain = { showDialog = false }
                )
            }
        }
    }
}
