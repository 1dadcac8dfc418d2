/*
 * Composable body that draws the material Clear icon in gray, with the content description
 * "Remove". When the composer reports nothing to redraw, it skips its group instead.
 */
package com.norvezo.reader.screens.offlinemode;

import androidx.compose.material3.IconKt;
import androidx.compose.ui.graphics.Color;

/**
 * Composable content block for the gray "remove" (clear) icon shown on offline keys.
 */
public final class KeyRowRemoveIconContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int flags = (Integer) obj2;
        KeyRowComposableSingletons singletons = KeyRowComposableSingletons.INSTANCE;
        // The low flag bits decide whether the body must run. If the composer declines, the else
        // branch skips to the group end, so the earlier output is kept.
        if (composer.shouldExecute((flags & 3) != 2, 1 & flags)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1430415392, flags, -1, "com.norvezo.reader.screens.offlinemode.ComposableSingletons$KeyRowKt.lambda$-1430415392.<anonymous> (KeyRow.kt:86)");
            }
            // The icon comes from the default filled icon set. "Remove" is the accessibility text,
            // not visible text.
            IconKt.Icon_ww6aTOc(androidx.compose.material.icons.filled.ClearKt.getClear(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), "Remove", null, Color.Companion.getGray_0d7_KjU(), composer, 3120, 4);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit on both branches, as the Function2 contract requires a value.
        return kotlin.Unit.INSTANCE;
    }
}
