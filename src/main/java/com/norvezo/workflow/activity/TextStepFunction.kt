/*
 * Provides two callable holders for a text input step. One tags a node's semantics with the step's
 * id under TextWorkflowStep. The other forwards each entered string to the step's requestUpdate.
 */
package com.norvezo.workflow.activity

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

sealed class TextStepFunction(
    val step: StepState.TextInputState
) {
    class SemanticsFunctionHolder(step: StepState.TextInputState): TextStepFunction(step),
        (SemanticsScope) -> Modifier {
        override fun invoke(scope: SemanticsScope): Modifier {
            val modifier: Modifier = scope.addSemanticsKeyValue(
                semanticsPropertyKey = SemanticsKeys.TextWorkflowStep,
                value = StepId(step.id),
            )

            return modifier
        }
    }

    class CallbackFunctionHolder(step: StepState.TextInputState): TextStepFunction(step),
    (String) -> Unit {
        override fun invoke(value: String) {
            // Each call forwards the whole current text unchanged, with no trimming here.
            step.requestUpdate(value)
        }
    }
}
