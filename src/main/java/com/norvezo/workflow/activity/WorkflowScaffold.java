/*
 * Composable body written as a Kotlin two-argument function that takes the Composer and the
 * changed flags and lays out a Material3 Scaffold. WorkflowBoxContent and WorkflowContentLambda
 * each get wrapped in a remembered composable lambda, and both receive the same Compose state and
 * activity. As a result, the two slots read one shared source of step data, and each lambda keeps
 * its identity across recompositions.
 */
package com.norvezo.workflow.activity;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WorkflowScaffold implements Function2<Object, Object, Object> {
    public final State composeState;
    public final WorkflowActivity workflowActivity;

    public WorkflowScaffold(final State composeState, final WorkflowActivity workflowActivity) {
        this.composeState = composeState;
        this.workflowActivity = workflowActivity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags and returns Unit, so Kotlin callers of the generic Function2
        // form get a result.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final Composer $composer, final int $changed) {
        // Skips only when the two low bits of changed equal 2 and the composer allows skipping:
        // changed 6 gives 6 & 3 = 2 and may skip, while changed 1 gives 1 and always runs the
        // body.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace start and end are both guarded by the same check, so they stay paired whenever
            // tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1549147169, $changed, -1, "com.norvezo.workflow.activity.WorkflowActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (WorkflowActivity.kt:71)");
            }

            // Top bar and content slots; the remaining Scaffold slots use their defaults.
            ScaffoldKt.Scaffold_TvnljyQ(null,
                    ComposableLambdaKt.rememberComposableLambda(1001381019, true, new WorkflowBoxContent(composeState, workflowActivity), $composer, 54),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-2100255504, true, new WorkflowContentLambda(composeState, workflowActivity), $composer, 54),
                    $composer, 805306416, 509);

            // Closes the trace section opened above, and it has to run after Scaffold so the
            // traced span covers the whole layout.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
