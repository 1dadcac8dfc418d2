/*
 * Wraps one of two DevOptionsActivity composable bodies as a Kotlin two-argument function, so
 * Compose can call it with a Composer and a changed-flags integer.
 */
package com.norvezo.reader.screens.devoptions;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DevOptionsContentLambda implements Function2 {
    public final int lambdaId;
    public final DevOptionsActivity activity;

    public DevOptionsContentLambda(DevOptionsActivity activity, int lambdaId) {
        this.lambdaId = lambdaId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        int i = this.lambdaId;
        Composer composer = (Composer) obj;
        // obj2 must be a boxed Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        final int changed = ((Integer) obj2).intValue();
        // lambdaId 0 selects buildThemedContent$lambda$4, and any other value selects
        // buildDevOptionsContent$lambda$12.
        switch (i) {
            case 0:
                return DevOptionsActivity.buildThemedContent$lambda$4(this.activity, composer, changed);
            default:
                return DevOptionsActivity.buildDevOptionsContent$lambda$12(this.activity, composer, changed);
        }
    }
}
