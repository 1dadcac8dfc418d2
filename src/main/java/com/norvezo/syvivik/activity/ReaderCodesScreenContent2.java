/*
 * Composes the reader-code screen as a Material3 Scaffold. Its top bar is a shared lambda from
 * SelectReaderCodeComposables, and its body is ReaderCodesScreenContent. The status provider and
 * selection callbacks given at construction are passed to that body each time it composes.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import functions.ComposeContentFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ReaderCodesScreenContent2 implements ComposeContentFunction 
{
    public final ReaderCodeStatusProvider callbacks;
    public final SelectionCallbacks actions;

    public ReaderCodesScreenContent2(ReaderCodeStatusProvider callbacks, SelectionCallbacks actions) {
        this.callbacks = callbacks;
        this.actions = actions;
    }

    public final void invoke(Composer composer, int flag) {
        // Skips the scaffold entirely when nothing changed and the composer allows skipping.
        if ((flag & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(967108166, flag, -1, "com.norvezo.syvivik.activity.SelectReaderCodeActivity.ReaderCodesScreen.<anonymous> (SelectReaderCodeActivity.kt:76)");
        }

        // Only the top bar and body slots are supplied, and the trailing mask leaves the remaining
        // nulls and zeros to the Scaffold's defaults.
        ScaffoldKt.Scaffold_TvnljyQ(null,
                SelectReaderCodeComposables.INSTANCE.getLambda$278196746$syvivik_optRelease(),
                null, null, null, 0, 0L, 0L, null,
                ComposableLambdaKt.rememberComposableLambda(-1398146027, true,
                        (Function3<PaddingValues, Composer, Integer, Unit>) (padding, bodyComposer, bodyChanged) -> {
                            // A new ReaderCodesScreenContent is built on every body composition
                            // and receives the scaffold's padding and changed flags as given. The
                            // lambda around it is kept by rememberComposableLambda.
                            new ReaderCodesScreenContent(callbacks, actions).invoke(padding, bodyComposer, bodyChanged);
                            return Unit.INSTANCE;
                        }, composer, 54),
                composer, 805306416, 509);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // functions.ComposeContentFunction
    public Object invoke(Object receiver, Object flags) {
        invoke((Composer) receiver, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
