/*
 * Draws the captured painter as an icon, tinted with a colour read from resources, as the body of
 * an app bar button. It is called with the current Composer and a changed mask.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import resources.ColorResources;

// Content of AppBarButton: the icon tinted with a colour resource.
public final class AppBarIconLambda implements Function2 {
    public final Painter icon;

    public AppBarIconLambda(Painter icon) {
        this.icon = icon;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(Composer $composer, int $changed) {
        // The body is skipped only when the low two bits of the mask equal 2 and the composer
        // allows skipping. Otherwise the icon is emitted again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1309770875, $changed, -1,
                        "com.norvezo.reader.ui.compose.AppBarButton.<anonymous> (AppBarTab.kt:25)");
            }

            long tint = ColorResources.colorResource(2131100516, $composer, 6);
            // The content description is null, so the icon has no spoken label. The two trailing
            // ints are the changed and default masks handed to Icon.
            IconKt.Icon_ww6aTOc_3(icon, null, null, tint, $composer, 48, 4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
