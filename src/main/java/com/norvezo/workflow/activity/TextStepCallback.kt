package com.norvezo.workflow.activity

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

class TextStepCallback(
    private val step: StepState.TextInputState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Kind 0 tags a SemanticsScope with the step id; any other kind casts p1 to String,
        // throwing if it is not one.
        return when (kind) {
            0 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.TextWorkflowStep, StepId(step.id))
            else -> { step.requestUpdate(p1 as String); Unit }
        }
    }

}
