/*
 * Label body for a single tab that shows the captured text with default styling. SpyTabsRow wraps
 * one of these per tab and remembers it under the same key this class traces.
 */
package com.norvezo.reader.spy;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SpyActivity.kt */
public final class SpyTabLabel implements Function2 {
    public final String text;

    public SpyTabLabel(String str) {
        // The string is stored as given, with no check, and reaches Text unchanged when the label
        // draws.
        this.text = str;
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(105349709, i, -1, "com.norvezo.reader.spy.SpyActivity.SpyTabs.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpyActivity.kt:254)");
            }
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
