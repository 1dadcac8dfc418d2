/*
 * Renders a full-size, green-bordered column with a primary button that opens
 * RequiredSurveysWarningDialog, so the dialog can be opened and closed by hand. One remembered
 * boolean drives it: the button sets it true, and each of the dialog's three callbacks sets it
 * false.
 */
package syvivik.dialogs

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

private object RequiredSurveysWarningPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, Color.Green),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Remembered inside the column, so the flag survives recomposition but starts at false
            // again whenever this content re-enters the composition.
            var showDialog by remember { mutableStateOf(false) }

            Buttons.BlockTextButtonPrimary(text = "Show Dialog", onClick = { showDialog = true })

            // The dialog is composed only while the flag is true, so resetting the flag removes it
            // on the next recomposition.
            if (showDialog) {
                RequiredSurveysWarningDialog(
                    onDismissRequest = { showDialog = false },
                    onCancelRequest = { showDialog = false },
                    onTakeSurveyRequest = { showDialog = false }
                )
            }
        }
    }
}
