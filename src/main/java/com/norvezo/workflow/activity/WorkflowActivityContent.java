/*
 * Composable content lambda that passes the composer and change flags, together with the held
 * State and WorkflowActivity, to one of three static WorkflowActivity functions. Kind 0 calls
 * composeSurface. Kind 1 and any other value each call a different onCreate lambda.
 */
package com.norvezo.workflow.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class WorkflowActivityContent implements Function2 {
    /**
     * Only 0 and 1 have their own branches; every other value takes the default.
     */
    public final int kind;
    public final WorkflowActivity activity;
    public final State state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // This local shadows the field but holds the same activity.
                WorkflowActivity activity = this.activity;
                Composer c = (Composer) obj;
                int changed = (Integer) obj2;
                return WorkflowActivity.composeSurface(state, activity, c, changed);
            }
            case 1:
                return WorkflowActivity.onCreate$lambda$3$lambda$2$lambda$1$lambda$0(state, activity, (Composer) obj, (Integer) obj2);
            default:
                return WorkflowActivity.onCreate$lambda$5$lambda$4(state, activity, (Composer) obj, (Integer) obj2);
        }
    }

    public WorkflowActivityContent(State readableState, WorkflowActivity workflowActivity, int kind) {
        this.kind = kind;
        this.state = readableState;
        this.activity = workflowActivity;
    }
}
