/*
 * Wraps one of two composable bodies of BravaRixActivity as a Function2 that Compose calls with
 * its Composer and an int of change flags. Kind 0 composes the main content, and any other kind
 * composes the arrival and ping content.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BravaRixActivityContent implements Function2 {
    public final int kind;
    public final BravaRixActivity activity;

    public BravaRixActivityContent(BravaRixActivity bravaRixActivity, int kind) {
        this.kind=kind;
        this.activity = bravaRixActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case (0):
                return BravaRixActivity.composeMainContent(this.activity, composer, intValue);
            default:
                return BravaRixActivity.composeArrivalAndPingContent(this.activity, composer, intValue);
        }
    }
}
