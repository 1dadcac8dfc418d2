package com.norvezo.workflow.activity

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

class ChallengeStepCallback(
    private val step: StepState.ChallengeState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Kinds 0, 2 and 4 expect p1 to be a String and send it as an update. Every other kind
        // expects a SemanticsScope and tags it with this step's id.
        return when (kind) {
            0 -> { step.requestUpdate(p1 as String); Unit }
            1 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ChallengeWorkflowStep, StepId(step.id))
            2 -> { step.requestUpdate(p1 as String); Unit }
            3 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ChallengeWorkflowStep, StepId(step.id))
            4 -> { step.requestUpdate(p1 as String); Unit }
            else -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ChallengeWorkflowStep, StepId(step.id))
        }
    }

}
