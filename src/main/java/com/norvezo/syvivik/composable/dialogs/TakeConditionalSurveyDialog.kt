/*
 * Shows a modal confirmation asking whether to take a conditional survey, with a title and
 * right-aligned cancel and take buttons. It holds no state and forwards each outcome through one
 * of three callbacks, so the caller decides when to stop showing it. Window dismissal is reported
 * separately from the cancel button, so a caller can treat a back press or outside tap
 * differently.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.window.Dialog
import com.norvezo.reader.resources.R
import com.norvezo.ui.primitives.Buttons
import theme.CoreUiSurface
import com.norvezo.ui.theme.semantics.SemanticsKeys

@Composable
fun TakeConditionalSurveyDialog(
    onDismissRequest: () -> Unit,
    onCancelRequest: () -> Unit,
    onTakeConditionalSurveyRequest: () -> Unit
) {
    // Compose's Dialog calls onDismissRequest on a back press or a tap outside its window; the two
    // buttons report through their own callbacks instead.
    Dialog(onDismissRequest = onDismissRequest) {
        val highlightTextColor = MaterialTheme.colorScheme.secondary
        val titleText = stringResource(id = R.string.conditional_survey_title)
        CoreUiSurface(
            modifier = Modifier
        ) {
            Column {
                Text(
                    text = titleText,
                    color = highlightTextColor,
                    style = MaterialTheme.typography.titleMedium
                )
                // The row takes the full width so Arrangement.End can push both buttons to the
                // right edge, with cancel placed before confirm.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    Buttons.TextButtonPrimaryInline(
                        text = stringResource(id = R.string.cancel),
                        onClick = onCancelRequest
                    )
                    // Tagged so the confirm button can be located through its semantics key
                    Buttons.TextButtonPrimaryInline(
                        text = stringResource(id = R.string.conditional_survey_take),
                        onClick = onTakeConditionalSurveyRequest,
                        onValueChange = { set(SemanticsKeys.TakeConditionalSurvey, Unit) }
                    )
                }
            }
        }
    }
}

@Preview
@PreviewScreenSizes
@Composable
fun Preview_Take_Conditional_Surveys_Dialog() {
    CoreUiSurface {
        TakeConditionalSurveyDialog(
            onDismissRequest = {},
            onCancelRequest = {},
            onTakeConditionalSurveyRequest = {}
        )
    }
}
