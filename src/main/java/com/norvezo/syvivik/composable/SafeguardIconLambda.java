/*
 * Draws the safeguard-notice icon as an image with no content description, through one shared
 * instance.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import ui.icons.DrawableIds;
import resources.PainterResources;
import functions.ComposeContentFunction;

import kotlin.Unit;

public final class SafeguardIconLambda implements ComposeContentFunction {
    public static final SafeguardIconLambda INSTANCE = new SafeguardIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed mask i is ignored and there is no skip check, so the image is emitted on every
     * call. The replace group's start and end must stay paired.
     */
    public final void invoke(Composer composer, int i) {
        composer.startReplaceGroup(1677692150);
        ImageKt.Image(PainterResources.painterResource(DrawableIds.ic_safeguard_notice, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
        composer.endReplaceGroup();
    }
}
