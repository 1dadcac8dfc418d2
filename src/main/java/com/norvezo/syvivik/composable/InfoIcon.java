/*
 * Draws the app's info icon in the captured tint, wrapped in its own replace group.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import icons.AppIcons;
import kotlin.jvm.functions.Function2;

public final class InfoIcon implements Function2 {
    public final long tint;

    public InfoIcon(long tint) {
        this.tint = tint;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The fixed group key keeps this icon's slots apart from its neighbours' across
        // recompositions, and the end call must stay paired with it.
        composer.startReplaceGroup(726627512);
        IconKt.Icon_ww6aTOc(AppIcons.INSTANCE.getInfoIcon(), "", null, tint, composer, 48, 4);
        composer.endReplaceGroup();
    }
}
