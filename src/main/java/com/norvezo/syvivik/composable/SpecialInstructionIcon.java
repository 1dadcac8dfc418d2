/*
 * Draws the special-instruction drawable as an Image inside a replace group, with no content
 * description. Unlike the other icon slots here, it has no skip check and no tracing, so its body
 * runs on every invocation whatever the changed flags hold.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import ui.icons.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpecialInstructionIcon implements Function2 {

    public static final SpecialInstructionIcon INSTANCE = new SpecialInstructionIcon();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        composer.startReplaceGroup(2092676490);
        // The painter is resolved from the drawable id through the composer on each run of this
        // body.
        ImageKt.Image(PainterResources_androidKt.painterResource(DrawableIds.ic_special_instruction, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
        composer.endReplaceGroup();
    }
}
