/*
 * Composable content that shows the current step title as headline-medium text, limited to two
 * lines with an ellipsis. It uses an empty string when the state or its title is null, and is
 * skipped when Compose reports unchanged inputs.
 */
package com.norvezo.workflow.activity;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.style.TextOverflow;

import com.norvezo.workflow.viewmodel.ActiveStepState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkflowTitleText implements Function2 {
    /**
     * Read on every composition of this lambda, so a change to it recomposes the title.
     */
    public final State titleState;

    public WorkflowTitleText(State readableState) {
        this.titleState = readableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        String title;
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1650094044, i, -1, "com.norvezo.workflow.activity.WorkflowActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkflowActivity.kt:106)");
        }
        ActiveStepState value = (ActiveStepState) this.titleState.getValue();
        // The assignment inside the condition reads the title once, and both the null-state and
        // null-title cases land on the empty string.
        if (value == null || (title = value.getTitle()) == null) {
            title = "";
        }
        // Unlike the header row, this reads only the step title, not the entity title or the
        // redaction flag.
        TextKt.Text_Nvy7gAk(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 6).getHeadlineMedium(), composer, 0, 24960, 110590);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
