/*
 * Draws a 68 dp circular floating action button in the theme's primary and onPrimary colors, with
 * its icon taken from a shared lambda in BravaRixComposableLambdas. The onClick given at
 * construction is not passed directly. It is wrapped in a CallbackInvoker held in the composition
 * and rebuilt only when onClick changes.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.norvezo.reader.screens.progresstracking.CallbackInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RouteFilterFabContent implements Function2 {
    public final Function0 onClick;

    public RouteFilterFabContent(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        invoke((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2050590088, flags, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:285)");
            }

            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i1 = MaterialTheme.$stable;

            long primary_0d7_KjU = materialTheme.getColorScheme(composer, i1).getPrimary_0d7_KjU();

            long onPrimary_0d7_KjU = materialTheme.getColorScheme(composer, i1).getOnPrimary_0d7_KjU();

            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(68));

            composer.startReplaceGroup(5004770);

            Function0 o = onClick;
            // changed must be called before rememberedValue, in the same order on every pass,
            // because each call reads the group's next slot; when onClick differs from the last
            // pass the wrapper is rebuilt, so the button never calls an outdated callback.
            boolean changed = composer.changed(o);
            Object d = composer.rememberedValue();
            if (changed || d == Composer.Companion.getEmpty()) {
                d = new CallbackInvoker(o, 16);

                composer.updateRememberedValue(d);
            }

            Function0 o16 = (Function0) d;

            composer.endReplaceGroup();

            // Arguments are, in order: the click wrapper, the sized modifier, the shape, the
            // container color and the content color, then two nulls and the icon content.
            FloatingActionButtonKt.FloatingActionButton_X_z6DiA(o16, modifier, shape, primary_0d7_KjU, onPrimary_0d7_KjU, null, null, BravaRixComposableLambdas.INSTANCE.getLambda$_1930774474$bravarix_optRelease(), composer, 12582960, 96);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();

            }
        }
    }
}
