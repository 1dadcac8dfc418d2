package com.norvezo.workflow.activity

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

class ChallengeStepCallback(
    private val step: StepState.ChallengeState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // Kinds 0, 2 and 4 expect arg to be a String and send it as an update. Every other kind
        // expects a SemanticsScope and tags it with this step's id.
        return when (kind) {
            0 -> { step.requestUpdate(arg as String); Unit }
            1 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ChallengeWorkflowStep, StepId(step.id))
            2 -> { step.requestUpdate(arg as String); Unit }
            3 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ChallengeWorkflowStep, StepId(step.id))
            4 -> { step.requestUpdate(arg as String); Unit }
            else -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ChallengeWorkflowStep, StepId(step.id))
        }
    }

}
