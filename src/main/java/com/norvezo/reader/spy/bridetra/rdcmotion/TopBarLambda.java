/*
 * Draws a Material3 top app bar whose title is the shared textLambda from RdcMotionLambdas,
 * coloured from the current theme's primary and onPrimary colours. The colours are looked up on
 * every composition, so a theme change reaches the bar on the next pass.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Top app bar of the RDC motion spy controls, titled by {@link TextLambda}.
 */
public final class TopBarLambda implements Function2 {
    public static final TopBarLambda INSTANCE = new TopBarLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipped as a whole when the low two flag bits equal 2 and the Composer is skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(375578994, i, -1, "com.norvezo.reader.spy.bridetra.rdcmotion.ComposableSingletons$RdcMotionSpyControlsKt.lambda$375578994.<anonymous> (RdcMotionSpyControls.kt:60)");
        }
        // Fetched through the singleton, so the title is the same ComposableLambda instance that
        // RdcMotionLambdas stores.
        Function2 textLambda = RdcMotionLambdas.INSTANCE.getTextLambda();
        TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
        int i2 = TopAppBarDefaults.$stable;
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int i3 = MaterialTheme.$stable;
        // The colour scheme is queried three times with the same composer; primary becomes the
        // first colour passed to topAppBarColors_zjMxDiM, and onPrimary fills both the second and
        // fourth colour positions.
        long primary = materialTheme.getColorScheme(composer, i3).getPrimary_0d7_KjU();
        long onPrimary = materialTheme.getColorScheme(composer, i3).getOnPrimary_0d7_KjU();
        AppBarKt.TopAppBar_GHTll3U(textLambda,
                null,
                null,
                null,
                0.0f,
                null,
                topAppBarDefaults.topAppBarColors_zjMxDiM(primary, materialTheme.getColorScheme(composer, i3).getOnPrimary_0d7_KjU(), 0L, onPrimary, 0L, composer, i2 << 15, 20),
                null,
                composer,
                6, 190);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
