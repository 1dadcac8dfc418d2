/*
 * Shows ConditionalSurveyDialog inside a platform Dialog window, routing dismissal to the window
 * and cancel and take-survey to the inner content.
 */
package syvivik.dialogs

import androidx.compose.runtime.Composable
import theme.CoreUiSurface

@Composable
internal fun Preview_Take_Conditional_Surveys_Dialog() = CoreUiSurface {
}

@Composable
internal fun TakeConditionalSurveyDialog(
    onDismissRequest: () -> Unit,
    onCancelRequest: () -> Unit,
    onTakeConditionalSurveyRequest: () -> Unit
) {
  androidx.compose.ui.window.Dialog(onDismissRequest = onDismissRequest) {
  // ConditionalSurveyDialog returns a composable function, and the trailing () invokes it as the
  // window content.
  ConditionalSurveyDialog(
    onCancel = onCancelRequest,
    onTakeSurvey = onTakeConditionalSurveyRequest
  )()
}
}
