/*
 * Composable lambda that renders the activity's top bar by handing a shared MutableState to
 * SyviVikActivityTopBar. It keeps no state of its own beyond the two captured references. Besides
 * skipping when nothing changed and optional tracing, its whole work is that single call.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyviVikTopBarHost implements Function2 {
    public final SyviVikActivity activity;
    /**
     * Passed through unchanged on every composition, so the top bar and the creator of this host
     * share one state instance.
     */
    public final MutableState topBarState;

    public SyviVikTopBarHost(MutableState mutableState, SyviVikActivity syviVikActivity) {
        this.activity = syviVikActivity;
        this.topBarState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Flags with low bits equal to 2 mean unchanged inputs, and if the composer can skip, the
        // top bar call is not repeated.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-276526461, i, -1, "com.norvezo.syvivik.composable.SyviVikActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (SyviVikActivity.kt:65)");
        }
        MutableState mutableState = this.topBarState;
        this.activity.SyviVikActivityTopBar(mutableState, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
