/*
 * Composes the reader-code top scaffold, titled with the localized read_codes string. It is a
 * stateless singleton that SelectReaderCodeComposables wraps under key 278196746.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.ui.containers.TopScaffolds;

import app.ids.StringIds;
import kotlin.Unit;

public final class ReaderCodeTopBarLambda implements kotlin.jvm.functions.Function2 {
    public static final ReaderCodeTopBarLambda INSTANCE = new ReaderCodeTopBarLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // If the low two bits of the changed flags are 2 and the composer is skipping, the
        // previous scaffold is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(278196746, i, -1, "com.norvezo.syvivik.activity.ComposableSingletons$SelectReaderCodeActivityKt.lambda$278196746.<anonymous> (SelectReaderCodeActivity.kt:78)");
        }
        // Unlike the other scaffolds in these files, this one also gets a second argument: the
        // Function3 wrapper keyed 93188778, whose body is ScaffoldContent.instance. That wrapper
        // is read through the getter on every pass.
        TopScaffolds.INSTANCE.DefaultTopScaffold(v0.h_2.stringResource(StringIds.read_codes, composer, 0), SelectReaderCodeComposables.INSTANCE.getLambda$93188778$syvivik_optRelease(), null, composer, TopScaffolds.$stable << 9 | 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
