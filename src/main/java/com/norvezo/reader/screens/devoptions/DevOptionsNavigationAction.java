/*
 * Runs one of two navigation steps on invoke: kind 0 opens DbViewActivity from the stored context,
 * and any other kind sends a back press to it.
 */
package com.norvezo.reader.screens.devoptions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvezo.reader.screens.database.DbViewActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DevOptionsNavigationAction implements Function0 {
    public final Context context;
    public final int kind;

    public DevOptionsNavigationAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Activity activity;
        switch (this.kind) {
            case 0:
                Context context = this.context;
                context.startActivity(new Intent(context, DbViewActivity.class));
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                // A back press needs an Activity; for any other context, such as an application
                // context, nothing happens and Unit is still returned.
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
        }
    }
}
