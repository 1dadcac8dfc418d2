/*
 * Puts the workflow's collapsable app bar section inside a BoxWithConstraints so the bar can
 * follow the available height. invoke builds a CollapsableSectionContent from a fixed height
 * threshold and the shared titleState and activity, then hands it to the box as its content.
 */
package com.norvezo.workflow.activity

import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.workflow.viewmodel.ActiveStepState

public class WorkflowBoxContent(
    val titleState: State<ActiveStepState?>,
    val activity: WorkflowActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the flags show no change and the composer allows skipping, the box and its bar stay
        // as they were.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1001381019,
                changed,
                -1,
                "com.norvezo.workflow.activity.WorkflowActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkflowActivity.kt:73)"
            )
        }

        // height above which the large app bar is shown
        val f = 600.dp
        composer.startReplaceGroup(769263118)
        // Zero padding on every side leaves the maxHeight seen by the section equal to the height
        // the parent allows.
        val paddingValues = PaddingValues(0.dp)
        // titleState and activity are each passed twice, so whichever bar the section picks reads
        // the same step.
        BoxWithConstraintsKt.BoxWithConstraints(
            Modifier.padding(paddingValues),
            null,
            false,
            ComposableLambdaKt.rememberComposableLambda(
                1534914404,
                true,
                CollapsableSectionContent(
                    f,
                    titleState,
                    activity,
                    activity,
                    titleState
                ),
                composer,
                54
            ),
            composer,
            3072,
            6
        )
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
