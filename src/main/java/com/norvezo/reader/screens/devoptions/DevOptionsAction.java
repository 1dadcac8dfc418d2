/*
 * Wraps one of three developer-option actions as a Kotlin no-argument function. invoke picks the
 * action by actionId, calls the matching DevOptionsViewModel method, then shows a Toast on the
 * given context describing the effect, and always returns Unit.INSTANCE.
 */
package com.norvezo.reader.screens.devoptions;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DevOptionsAction implements Function0 {
    public final int actionId;
    public final DevOptionsViewModel viewModel;
    public final Context context;

    public DevOptionsAction(DevOptionsViewModel viewModel, Context context, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                viewModel.clearReads();
                Toast.makeText(context, "Clearing reads", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            case 1:
                viewModel.overflowPhotoIds();
                // LENGTH_LONG keeps this longer message on screen longer than the other two.
                Toast.makeText(context, "Next photo gets Int.MAX, the one after it overflows", Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            // Any actionId other than 0 or 1, negatives included, lands here and starts the reload
            // route notification test.
            default:
                viewModel.triggerReloadRouteNotificationTest();
                Toast.makeText(context, "Reload route notification will trigger in 10 seconds", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }
}
