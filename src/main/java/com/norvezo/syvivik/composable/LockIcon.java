/*
 * Draws the Material default lock icon in the captured tint, described as "Lock Icon" for
 * accessibility, inside its own replace group.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class LockIcon implements Function2 {
    public final long tint;

    public LockIcon(long tint) {
        this.tint = tint;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The fixed key keeps this icon's slots stable across recompositions, and the matching end
        // call must follow the icon.
        composer.startReplaceGroup(557483892);
        IconKt.Icon_ww6aTOc(LockKt.getLock(Icons.INSTANCE.getDefault()), "Lock Icon", null, tint, composer, 48, 4);
        composer.endReplaceGroup();
    }
}
