/*
 * Draws the white check drawable as an image with the content description "Check", scaled to fill
 * the available height. The class holds no state, so the single shared instance is what
 * ComposableSingletons wraps into its check-icon composable lambda. Compose calls the untyped
 * invoke, which unboxes the change flags and hands off to the typed invoke that does the drawing.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.Drawables;

public final class CheckIconContent implements Function2 {
    /**
     * One shared object serves every composition because nothing is captured per use.
     */
    public static final CheckIconContent instance = new CheckIconContent();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Redraws unless the low two bits of $changed are 2 and the composer reports it may skip;
        // for example, $changed = 2 while skipping jumps straight to skipToGroupEnd.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key is the same -1936334596 that ComposableSingletons uses to register
                // this body, so trace events line up with that lambda.
                ComposerKt.traceEventStart(-1936334596, $changed, -1, "com.norvezo.reader.rdc.activity.ComposableSingletons$RdcActivityKt.lambda$-1936334596.<anonymous> (RdcActivity.kt:216)");
            }

            ImageKt.Image(
                    PainterResources_androidKt.painterResource(Drawables.ic_check_white_24dp, $composer, 0),
                    "Check",
                    null,
                    null,
                    ContentScale.Companion.getFillHeight(),
                    0.0F,
                    null,
                    $composer,
                    24624,
                    108
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }
}
