/*
 * Draws the icon for the toggle button between the meter list and the map. When showMap is true it
 * shows a location pin labelled "open map"; otherwise it shows an auto-mirrored list icon labelled
 * "open list". The untyped invoke unboxes the Composer and flags, then calls the typed one.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ListKt;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeterListAndMapToggleIcon implements Function2 {
    public final boolean $showMap;

    public MeterListAndMapToggleIcon(boolean z) {
        this.$showMap = z;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1138158061, i, -1, "com.norvezo.reader.bravarix.ui.MeterListAndMapToggleButton.<anonymous> (BravaRixScreens.kt:560)");
            }
            if (this.$showMap) {
                // Each branch has its own replace group with a distinct key, so flipping showMap
                // replaces the icon's slot contents instead of reusing the other branch's.
                composer.startReplaceGroup(-1899975202);
                // The string argument is the icon's accessibility content description.
                IconKt.Icon_ww6aTOc(LocationOnKt.getLocationOn(Icons.INSTANCE.getDefault()), "open map", null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1899882729);
                IconKt.Icon_ww6aTOc(ListKt.getList(Icons.AutoMirrored.Filled.INSTANCE), "open list", null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
