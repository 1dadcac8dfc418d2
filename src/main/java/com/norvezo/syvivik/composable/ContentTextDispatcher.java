/*
 * Sends the current content text to the controller asynchronously: kind 0 sends it as
 * ContentTextSubmitted, and any other kind sends it as ContentTextChanged.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

public final class ContentTextDispatcher implements kotlin.jvm.functions.Function0 {
    // Selects which content action is dispatched.
    public final int $r8$classId;
    public final com.norvezo.syvivik.viewmodel.SyviVikController viewModel;
    public final androidx.compose.runtime.State contentState;

    public ContentTextDispatcher(com.norvezo.syvivik.viewmodel.SyviVikController syviVikController, androidx.compose.runtime.State state, int i) {
        this.$r8$classId = i;
        this.viewModel = syviVikController;
        this.contentState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                {
                    // The state is read when invoke runs, so the text sent is whatever the state
                    // holds at that moment; the value is cast to String, so the state must hold a
                    // String or null.
                    SyviVikAction.FormContentAction.ContentTextSubmitted contentTextSubmitted = new SyviVikAction.FormContentAction.ContentTextSubmitted((String) this.contentState.getValue());
                    this.viewModel.asynchronouslyDispatch(contentTextSubmitted);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Every kind other than 0, including negative values, lands here and reports
                    // an edit rather than a submission.
                    SyviVikAction.FormContentAction.ContentTextChanged contentTextChanged = new SyviVikAction.FormContentAction.ContentTextChanged((String) this.contentState.getValue());
                    this.viewModel.asynchronouslyDispatch(contentTextChanged);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
