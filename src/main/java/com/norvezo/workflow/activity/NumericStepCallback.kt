package com.norvezo.workflow.activity

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

class NumericStepCallback(
    private val decimalStep: StepState.NumericInputState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // Kind 0 tags a SemanticsScope with the step id; any other kind sends arg, cast to String,
        // as the update.
        return when (kind) {
            0 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.NumericWorkflowStep, StepId(decimalStep.id))
            else -> { decimalStep.requestUpdate(arg as String); Unit }
        }
    }

}
