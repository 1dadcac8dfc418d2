/*
 * One-argument callback that casts its argument and routes it to a static WorkflowActivity handler
 * chosen by kind.
 */
package com.norvezo.workflow.activity;

import androidx.activity.OnBackPressedCallback;

import com.norvezo.domain.activity.EditPhotoResult;
import com.norvezo.domain.activity.PhotoFlowResult;

import kotlin.jvm.functions.Function1;

public final class WorkflowActivityResultHandler implements Function1 {
    /**
     * 0 expects an OnBackPressedCallback, 1 an EditPhotoResult, and any other value a
     * PhotoFlowResult; a mismatched argument throws ClassCastException.
     */
    public final int kind;
    public final WorkflowActivity activity;

    public WorkflowActivityResultHandler(WorkflowActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return WorkflowActivity.onBackPressedCallback$lambda$8(activity, (OnBackPressedCallback) obj);
            case 1:
                return WorkflowActivity.removeImageCallback$lambda$7(activity, (EditPhotoResult) obj);
            default:
                return WorkflowActivity.takePhotoCallback$lambda$6(activity, (PhotoFlowResult) obj);
        }
    }
}
