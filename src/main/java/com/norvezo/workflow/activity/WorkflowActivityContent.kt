/*
 * Renders one active-step state as animated content: a completed view once the workflow is at its
 * end, otherwise the current step, given the dispatcher and pane scope.
 */
package com.norvezo.workflow.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.norvezo.ui.containers.CollapsingVerticalTwoPaneLayoutScope
import com.norvezo.workflow.viewmodel.ActiveStepState
import com.norvezo.workflow.viewmodel.WorkflowIntentDispatcher

class WorkflowActivityContent(
    private val viewModel: WorkflowIntentDispatcher,
    private val container: CollapsingVerticalTwoPaneLayoutScope,
) : @Composable (AnimatedContentScope, ActiveStepState) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, state: ActiveStepState) {
        when {
            // At the end, stepState is not rendered at all.
            state.isAtEnd -> RenderCompletedState()
            else -> RenderStep(state.stepState, viewModel, container)
        }
    }
}
