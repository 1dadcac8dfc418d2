/*
 * Two-argument callback taking a Composer and an int that renders, by its fixed variant, the
 * activity's main content (0), header content (1) or footer content (any other value). It returns
 * whatever the chosen static method returns.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SyviVikActivityComposable implements Function2 {
    public final int variant;
    public final SyviVikActivity activity;

    public SyviVikActivityComposable(SyviVikActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, or the cast or unboxing throws.
        int intValue = (Integer) obj2;
        SyviVikActivity syviVikActivity = this.activity;
        switch (i) {
            case 0:
                return SyviVikActivity.mainContent(syviVikActivity, composer, intValue);
            case 1:
                return SyviVikActivity.headerContent(syviVikActivity, composer, intValue);
            default:
                return SyviVikActivity.footerContent(syviVikActivity, composer, intValue);
        }
    }
}
