/*
 * Draws a Material3 Text holding the string resource spy_izar_controls_main_title, resolved
 * through StringResources on each composition.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.R;

import kotlin.Unit;

import resources.StringResources;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    /**
     * Single shared instance; it holds no state, so RdcMotionLambdas can wrap it once for all
     * callers.
     */
    public static final TextLambda INSTANCE = new TextLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two flag bits are 2 and the Composer is skipping, the text is left as last
        // composed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(591096366, i, -1, "com.norvezo.reader.spy.bridetra.rdcmotion.ComposableSingletons$RdcMotionSpyControlsKt.lambda$591096366.<anonymous> (RdcMotionSpyControls.kt:62)");
        }
        // Only the text is supplied; every other parameter is passed as null, 0, 0L or false.
        TextKt.Text__4IGK_g(StringResources.stringResource(R.string.spy_izar_controls_main_title, composer, 6),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0, false, 0, 0,
                null,
                null,
                composer,
                0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
