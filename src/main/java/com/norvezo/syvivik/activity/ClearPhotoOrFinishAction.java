/*
 * A no-argument callback shared by two screens. It chooses its action from the id given at
 * construction and returns Unit either way.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.syvivik.viewmodel.LocateMeterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearPhotoOrFinishAction implements Function0 {
    public final int actionId;
    // a LocateMeterViewModel for id 0, otherwise a SelectReaderCodeActivity
    public final Object $finishCallback;

    public ClearPhotoOrFinishAction(Object target, int actionId) {
        this.actionId = actionId;
        this.$finishCallback = target;
    }

    @Override
    public final Object invoke() {
        // The stored target must match the id, because each branch casts it. A mismatch throws
        // ClassCastException only when invoke runs, not when the action is built.
        switch (this.actionId) {
            case 0:
                ((LocateMeterViewModel) this.$finishCallback).clearPhotoSelection();
                return Unit.INSTANCE;
            default:
                // The Companion read is not used further; this branch's effect is finishing the
                // activity.
                SelectReaderCodeActivity.Companion companion = SelectReaderCodeActivity.Companion;
                ((SelectReaderCodeActivity) this.$finishCallback).finish();
                return Unit.INSTANCE;
        }
    }
}
