/*
 * Wraps the spy content in CoreUiTheme, handing it a ComposableLambda built around
 * SpyActivityContentLambda.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme.CoreUiSurfaces;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Outer content lambda of {@link IzarSpyActivity#onCreate}, wrapping the spy controls in the app theme.
 */
public final class SpyActivityThemeLambda implements Function2 {
    public final IzarSpyActivity this$0;

    public SpyActivityThemeLambda(IzarSpyActivity izarSpyActivity) {
        this.this$0 = izarSpyActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Same skip rule as the content lambda: when the low two flag bits equal 2 on a skipping
        // Composer, the theme and everything inside it are left as last composed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1476676715, i, -1, "com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity.onCreate.<anonymous> (IzarSpyActivity.kt:58)");
        }
        // rememberComposableLambda keeps one tracked lambda at this position and updates its
        // block, so the SpyActivityContentLambda built on each pass replaces the previous block.
        // Its key is the value SpyActivityContentLambda uses for its trace event.
        CoreUiSurfaces.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(
                -477645792, true, new SpyActivityContentLambda(this.this$0), composer, 54), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
