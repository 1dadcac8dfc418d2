/*
 * Binds a challenge step state to callable objects that Compose code can pass where lambdas are
 * expected. Each nested class does one of two things. Text callbacks forward the entered string to
 * the step's requestUpdate. Semantics functions tag a node with the step's id under the
 * ChallengeWorkflowStep key. The Initial, Status, Result and Index pairs behave the same way and
 * differ only by type.
 */
package com.norvezo.workflow.activity

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

/**
 * The step is fixed at construction, so a holder keeps pointing at the state it was built with. A
 * new instance is needed when the step state object changes.
 */
sealed class ChallengeStepFunction(
    val step: StepState.ChallengeState,
) {
    /**
     * Each call passes the full text straight to the step, with no trimming or validation here.
     */
    class Initial1Function(step: StepState.ChallengeState): ChallengeStepFunction(step), (String) -> Unit {
        override fun invoke(text: String) {
            step.requestUpdate(text)
        }
    }

    /**
     * Wrapping step.id in StepId gives nodes of the same step equal semantics values, because
     * StepId compares by its string.
     */
    class Initial2Function(step: StepState.ChallengeState): ChallengeStepFunction(step), (SemanticsScope) -> Modifier {
        override fun invoke(scope: SemanticsScope): Modifier {
            val modifier: Modifier = scope.addSemanticsKeyValue(
                semanticsPropertyKey = SemanticsKeys.ChallengeWorkflowStep,
                value = StepId(step.id),
            )

            return modifier
        }
    }

    class Status1Function(step: StepState.ChallengeState): ChallengeStepFunction(step), (String) -> Unit {
        override fun invoke(text: String) {
            step.requestUpdate(text)
        }
    }

    class Status2Function(step: StepState.ChallengeState): ChallengeStepFunction(step), (SemanticsScope) -> Modifier {
        override fun invoke(scope: SemanticsScope): Modifier {
            val modifier: Modifier = scope.addSemanticsKeyValue(
                semanticsPropertyKey = SemanticsKeys.ChallengeWorkflowStep,
                value = StepId(step.id),
            )

            return modifier
        }
    }

    class Result1Function(step: StepState.ChallengeState): ChallengeStepFunction(step), (String) -> Unit {
        override fun invoke(text: String) {
            step.requestUpdate(text)
        }
    }

    class Result2Function(step: StepState.ChallengeState): ChallengeStepFunction(step), (SemanticsScope) -> Modifier {
        override fun invoke(scope: SemanticsScope): Modifier {
            val modifier: Modifier = scope.addSemanticsKeyValue(
                semanticsPropertyKey = SemanticsKeys.ChallengeWorkflowStep,
                value = StepId(step.id),
            )

            return modifier
        }
    }

    class Index1Function(step: StepState.ChallengeState): ChallengeStepFunction(step), (String) -> Unit {
        override fun invoke(text: String) {
            step.requestUpdate(text)
        }
    }

    class Index2Function(step: StepState.ChallengeState): ChallengeStepFunction(step), (SemanticsScope) -> Modifier {
        override fun invoke(scope: SemanticsScope): Modifier {
            val modifier: Modifier = scope.addSemanticsKeyValue(
                semanticsPropertyKey = SemanticsKeys.ChallengeWorkflowStep,
                value = StepId(step.id),
            )

            return modifier
        }
    }
}
