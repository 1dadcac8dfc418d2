/*
 * Composable body bound to one adapter position. It looks up the AmrGroup stored for that position
 * in the adapter's groupDataMap and, if one is found, renders it with RenviTiaListItem. The
 * adapter's groupUiStateFlow and a remembered mode-0 MeterListItemCallback, which forwards the
 * position to onGroupSelected, are passed along with it. When no group is mapped to the position,
 * nothing is drawn.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import models.AmrGroup;

public final class RenviTiaItemContent implements Function2 {
    public final MeterListRecyclerAdapter $adapter;
    public final int $position;

    public RenviTiaItemContent(MeterListRecyclerAdapter meterListRecyclerAdapter, int i) {
        this.$adapter = meterListRecyclerAdapter;
        this.$position = i;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the low two bits of i are 2 and the composer allows
        // skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1978853171, i, -1, "com.norvezo.reader.bravarix.ui.MeterListRecyclerAdapter.onBindViewHolder.<anonymous> (MeterListRecyclerAdapter.kt:121)");
            }
            MeterListRecyclerAdapter meterListRecyclerAdapter = this.$adapter;
            final int i2 = this.$position;
            AmrGroup renviTia = (AmrGroup) meterListRecyclerAdapter.groupDataMap.get(i2);
            // A position with no group entry falls through and emits nothing, but tracing is still
            // closed below.
            if (renviTia != null) {
                RenviTiaListItemComposable renviTiaListItemComposable = RenviTiaListItemComposable.INSTANCE;
                B1_2 state = meterListRecyclerAdapter.groupUiStateFlow;
                // The replace group gives the remembered callback a fixed place in the slot table,
                // so the same slot is read on each recomposition.
                composer.startReplaceGroup(-1633490746);
                // The callback is rebuilt only when the adapter instance or the position changes.
                // Otherwise the stored one is reused, so RenviTiaListItem receives the same
                // lambda.
                boolean zChangedInstance = composer.changedInstance(meterListRecyclerAdapter) | composer.changed(i2);
                Object objRememberedValue = composer.rememberedValue();
                // Composer.Companion.getEmpty() marks a slot that has never been written, which
                // covers the first composition.
                if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new MeterListItemCallback(meterListRecyclerAdapter, i2, 0);
                    composer.updateRememberedValue(objRememberedValue);
                }
                composer.endReplaceGroup();
                app.models.RenviTiaListItem(renviTia, state, (Function0) objRememberedValue, composer, 3072);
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
