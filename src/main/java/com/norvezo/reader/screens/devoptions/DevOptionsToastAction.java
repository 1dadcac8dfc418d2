/*
 * Calls one test method on the view model and then shows a toast saying what was done: kind 0
 * triggers the reload route notification test, 1 clears reads, 2 calls overflowPhotoIds, and any
 * other kind resets the tutorial auto-show.
 */
package com.norvezo.reader.screens.devoptions;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DevOptionsToastAction implements Function0 {
    public final Context context;
    public final int kind;
    public final DevOptionsViewModel viewModel;

    public DevOptionsToastAction(DevOptionsViewModel devOptionsViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = devOptionsViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.triggerReloadRouteNotificationTest();
                // The toast shows after the call returns, with Toast length 0 (short); only kind 2
                // uses 1 (long) for its longer message.
                Toast.makeText(this.context, "Reload route notification will trigger in 10 seconds", 0).show();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.clearReads();
                Toast.makeText(this.context, "Clearing reads", 0).show();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.overflowPhotoIds();
                Toast.makeText(this.context, "Next photo gets Int.MAX, the one after it overflows", 1).show();
                return Unit.INSTANCE;
            default:
                this.viewModel.resetTorteTixTutorialAutoShow();
                Toast.makeText(this.context, "Background reading tutorial auto-launch reset", 0).show();
                return Unit.INSTANCE;
        }
    }
}
