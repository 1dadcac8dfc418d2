/*
 * Provides two callable holders for a numeric input step. One tags a node's semantics with the
 * step's id under NumericWorkflowStep. The other forwards the entered string to the step's
 * requestUpdate.
 */
package com.norvezo.workflow.activity

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

sealed class NumericStepFunction(
    val step: StepState.NumericInputState
) {
    class SemanticsFunctionHolder(step: StepState.NumericInputState): NumericStepFunction(step),
        (SemanticsScope) -> Modifier {
        override fun invoke(scope: SemanticsScope): Modifier {
            val modifier: Modifier = scope.addSemanticsKeyValue(
                semanticsPropertyKey = SemanticsKeys.NumericWorkflowStep,
                value = StepId(step.id),
            )

            return modifier
        }
    }

    class CallbackFunctionHolder(step: StepState.NumericInputState): NumericStepFunction(step),
        (String) -> Unit {
        override fun invoke(value: String) {
            // The string is forwarded exactly as typed, and no numeric parsing happens here.
            step.requestUpdate(value)
        }
    }
}
