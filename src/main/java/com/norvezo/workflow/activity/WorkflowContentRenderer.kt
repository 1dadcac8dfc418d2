/*
 * Composes the current workflow step inside an animated content slot: the completion screen when
 * the state is at its end, otherwise RenderStep with the step state, view model and collapsing
 * pane scope. The call is skipped when the change mask shows nothing to redraw.
 */
package com.norvezo.workflow.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norvezo.ui.containers.CollapsingPaneLayoutScope
import com.norvezo.workflow.viewmodel.ActiveStepState
import com.norvezo.workflow.viewmodel.StepState
import com.norvezo.workflow.viewmodel.WorkflowViewModel

class WorkflowContentRenderer(
    private val viewModel: WorkflowViewModel,
    private val container: CollapsingPaneLayoutScope
) : (AnimatedContentScope, ActiveStepState, Composer, Int) -> Unit {
    override fun invoke(
        animatedContent: AnimatedContentScope,
        state: ActiveStepState,
        composer: Composer,
        changed: Int
    ) {
        // Marks whether the state argument changed since the last composition
        val resolved = if (changed and 48 == 0) changed or (if (composer.changed(state)) 32 else 16) else changed
        // The first argument is true unless the resolved mask matches 0x90 under 0x91; e.g.
        // changed 0 with an unchanged state resolves to 16, and 16 and 0x91 is 16, so it is true.
        if (composer.shouldExecute(resolved and 0x91 != 0x90, resolved and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    482557027,
                    resolved,
                    -1,
                    "com.norvezo.workflow.activity.WorkflowActivityContent.<anonymous>.<anonymous>.<anonymous> (WorkflowActivityContent.kt:79)"
                )
            }
            if (state.isAtEnd) {
                // Each branch has its own group key, so switching between completed and step
                // content replaces the old content instead of reusing its slots.
                composer.startReplaceGroup(600907633)
                RenderCompletedState(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(600998339)
                RenderStep(state.stepState, viewModel, container, composer, StepState.`$stable`)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
