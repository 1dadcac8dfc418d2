/*
 * Provides two callable holders for a selection step. One tags a node's semantics with the step's
 * id under SelectionWorkflowStep. The other sends the chosen option's selectionId to the step's
 * requestUpdate.
 */
package com.norvezo.workflow.activity

import androidx.compose.ui.Modifier
import com.norvezo.domain.ISelectOption
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

sealed class SelectionStepFunction(
    val step: StepState.SelectionState,
) {
    class SemanticsFunctionHolder(step: StepState.SelectionState): SelectionStepFunction(step),
        (SemanticsScope) -> Modifier {
            override fun invoke(scope: SemanticsScope): Modifier {
            val modifier: Modifier = scope.addSemanticsKeyValue(
                semanticsPropertyKey = SemanticsKeys.SelectionWorkflowStep,
                value = StepId(step.id),
            )

            return modifier
        }
    }

    class CallbackFunctionHolder(step: StepState.SelectionState): SelectionStepFunction(step),
        (ISelectOption?) -> Unit {
        override fun invoke(option: ISelectOption?) {
            // A null option is not ignored; it is forwarded as a null selectionId.
            step.requestUpdate(option?.selectionId)
        }
    }

}
