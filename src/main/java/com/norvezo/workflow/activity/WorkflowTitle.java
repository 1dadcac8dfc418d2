/*
 * Composable body, shaped as a Kotlin two-argument function, that renders the current step's title
 * as a single Material3 Text. It reads ActiveStepState from the shared Compose State on every run.
 * When the state or its title is missing, it shows an empty string, so the slot is always filled.
 * Long titles are cut with an ellipsis and drawn in the theme's headlineMedium style.
 */
package com.norvezo.workflow.activity;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.style.TextOverflow;
import com.norvezo.workflow.viewmodel.ActiveStepState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WorkflowTitle implements Function2<Object, Object, Object> {
    public final State viewModelState;

    public WorkflowTitle(final State viewModelState) {
        this.viewModelState = viewModelState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final Composer $composer, final int $changed) {
        // The same skip rule written in binary: when the low bits equal 0b10 and the composer is
        // skipping, the previous output is reused and the state is not read.
        if (($changed & 0b11) == 0b10 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1650094044, $changed, -1, "com.norvezo.workflow.activity.WorkflowActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkflowActivity.kt:105)");
            }

            // The state is read during composition, so a change to viewModelState makes this body
            // run again with the new title.
            ActiveStepState state = (ActiveStepState) viewModelState.getValue();
            String title = state != null ? (state).getTitle() : null;

            // An empty string stands in for both a null state and a null title, so Text always
            // receives non-null input.
            TextKt.Text__4IGK_g(title != null ? title : "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getHeadlineMedium(), $composer, 0, 3120, 55294);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
