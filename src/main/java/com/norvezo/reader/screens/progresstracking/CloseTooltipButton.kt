/*
 * Renders a full-width, square-cornered text button that calls the supplied onClose lambda when
 * tapped, with its label built from string resources and drawn in upper case through
 * UpperCaseButtonLabel.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R

class CloseTooltipButton(private val onClose: () -> Unit) {
    @Composable
    operator fun invoke() {
        // The label is get_started_button_label formatted with the close_button_label text as its
        // argument, the content lambda's RowScope is passed on to UpperCaseButtonLabel, and the
        // test tag lets UI tests find the button.
        TextButton(
            onClick = { onClose() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp, 5.dp, 12.dp, 5.dp)
                .testTag("close_tooltip"),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                // button background colour resource
                containerColor = colorResource(2131099702),
                contentColor   = Color.White
            ),
            content = {
                val buttonLabel = stringResource(
                    id = R.string.get_started_button_label,
                    stringResource(R.string.close_button_label)
                )
                UpperCaseButtonLabel(buttonLabel)(this)
            }
        )
    }
}
