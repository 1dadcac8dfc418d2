/*
 * Two-argument composable content callback for SyviVikActivity. It unpacks the Composer and the
 * changed flags and, by variant, renders the top bar, the screen body or the bottom bar, returning
 * whatever the activity function returns.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SyviVikActivityContent implements Function2 {
    // Selects which of the merged composable bodies runs.
    public final int variant;
    public final SyviVikActivity this$0;

    public SyviVikActivityContent(SyviVikActivity syviVikActivity, int variant) {
        this.variant = variant;
        this.this$0 = syviVikActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The second argument is unboxed to int, so it must be a non-null Integer.
        int changed = (Integer) o1;
        SyviVikActivity activity = this.this$0;
        switch (this.variant) {
            case 0:
                return SyviVikActivity.topBarContent(activity, composer, changed);
            case 1:
                return SyviVikActivity.screenContent(activity, composer, changed);
            default:
                return SyviVikActivity.bottomBarContent(activity, composer, changed);
        }
    }
}
