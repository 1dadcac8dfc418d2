/*
 * Warns that a survey is required before saving, and lets the user either take the survey or keep
 * saving, each choice through its own callback.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.window.Dialog
import com.norvezo.reader.resources.R
import com.norvezo.ui.containers.DialogContent
import theme.CoreUiSurface

@Composable
fun RequiredSurveysWarningDialog(
    onDismissRequest: () -> Unit,
    onTakeSurveyRequest: () -> Unit,
    onContinueSavingReadRequest: () -> Unit,
) {
    // There is no cancel button here, so a back press or an outside tap through onDismissRequest
    // is the only way to leave without choosing; neither button calls it.
    Dialog(onDismissRequest = onDismissRequest) {
        // Uses the secondary colour, while the hardware cancellation and skip-configuration
        // dialogs pass primary.
        DialogContent(MaterialTheme.colorScheme.secondary, stringResource(R.string.survey_required)) {
            TextButtonPrimaryInline(
                text = stringResource(R.string.take_survey_now),
                onClick = { onTakeSurveyRequest() },
            )
            TextButtonPrimaryInline(
                text = stringResource(R.string.continue_to_save),
                onClick = { onContinueSavingReadRequest() },
            )
        }
    }
}

@PreviewLightDark
@Composable
fun Preview_Required_Surveys_Warning_Dialog() {
    CoreUiSurface {
        RequiredSurveysWarningDialog(
            onDismissRequest = { },
            onTakeSurveyRequest = { },
            onContinueSavingReadRequest = { }
        )
    }
}
