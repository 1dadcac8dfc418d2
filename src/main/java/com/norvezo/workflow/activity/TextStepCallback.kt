package com.norvezo.workflow.activity

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

class TextStepCallback(
    private val step: StepState.TextInputState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // Kind 0 tags a SemanticsScope with the step id; any other kind casts arg to String,
        // throwing if it is not one.
        return when (kind) {
            0 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.TextWorkflowStep, StepId(step.id))
            else -> { step.requestUpdate(arg as String); Unit }
        }
    }

}
