/*
 * Shows the survey warning inside a platform Dialog, mapping take-survey onto the content's
 * secondary action and continue onto its primary action, with a tooling preview.
 */
package syvivik.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import theme.CoreUiSurface

@Composable
internal fun RequiredSurveysWarningDialog (
    onDismissRequest: () -> Unit,
    onTakeSurveyRequest: () -> Unit,
    onContinueSavingReadRequest: () -> Unit
) {
    Dialog( onDismissRequest ) {
        WarningDialogContent( onTakeSurveyRequest, onContinueSavingReadRequest )
    }
}

@Preview
@Composable
fun Preview_Required_Surveys_Warning_Dialog() {
    CoreUiSurface {
        RequiredSurveysWarningDialog({}, {}, {})
    }
}
