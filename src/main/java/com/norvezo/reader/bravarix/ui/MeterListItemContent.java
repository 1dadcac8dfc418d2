/*
 * Composable body for one row of MeterListRecyclerAdapter. It looks up the row's MeterListItemData
 * by position in the adapter's dataMap and, when the entry is found, renders it with
 * MeterList.MeterListItem. That call receives a remembered derived state and a remembered click
 * action, both built from AdapterItemAction. It also receives a remembered MeterItemValueCallback
 * and the adapter's shared readerLocationState.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import callbacks.MeterItemValueCallback;
import com.norvezo.reader.bravarix.api.MeterListItemData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Composable content of one meter list row bound by the recycler adapter. */
public final class MeterListItemContent implements Function2 {
    public final MeterListRecyclerAdapter adapter;
    public final int position;
    /**
     * Passed unchanged into MeterItemValueCallback and also used as a remember key, so a new value
     * rebuilds that callback.
     */
    public final int changeFlags;

    @Override
    public Object invoke(Object composer, Object i) {
        invoke((Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits of i equal 2 and the composer allows skipping: i = 2
        // skips, while i = 3 or 0 recomposes.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1063490934, i, -1,
                    "com.norvezo.reader.bravarix.ui.MeterListRecyclerAdapter.onBindViewHolder.<anonymous> (MeterListRecyclerAdapter.kt:138)");
        }
        MeterListRecyclerAdapter adapter = this.adapter;
        int position = this.position;
        MeterListItemData data = (MeterListItemData) adapter.dataMap.get(position);
        // A missing entry is not an error; the row renders nothing on this pass but still opens
        // and closes its trace section.
        if (data != null) {
            MeterList list = MeterList.INSTANCE;
            composer.startReplaceGroup(1849434622);
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // This slot has no keys, so the derived state is created on the first pass and reused
            // afterwards; this lambda's position is fixed, so the reuse stays tied to one row.
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = SnapshotStateKt.derivedStateOf(new AdapterItemAction(adapter, position, 1));
                composer.updateRememberedValue(objRememberedValue);
            }
            State state = (State) objRememberedValue;
            composer.endReplaceGroup();
            MutableState mutableState = adapter.readerLocationState;
            composer.startReplaceGroup(-1746271574);
            int changeFlags = this.changeFlags;
            boolean zChanged = composer.changed(changeFlags) | composer.changed(position) | composer.changed(data);
            Object objRememberedValue1 = composer.rememberedValue();
            // Rebuilt when changeFlags, position or data differs from the last pass, so the
            // callback does not keep an old data object.
            if (zChanged || objRememberedValue1 == companion.getEmpty()) {
                objRememberedValue1 = new MeterItemValueCallback(changeFlags, position, data, 2);
                composer.updateRememberedValue(objRememberedValue1);
            }
            Function1 valueCallback = (Function1) objRememberedValue1;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            boolean zChangedInstance = composer.changedInstance(adapter) | composer.changed(position);
            Object objRememberedValue2 = composer.rememberedValue();
            // Keyed on the adapter instance and the position only; a change to the row's data
            // alone keeps the same click action.
            if (zChangedInstance || objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new AdapterItemAction(adapter, position, 2);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 clickAction = (Function0) objRememberedValue2;
            composer.endReplaceGroup();
            list.MeterListItem(data, state, mutableState, false, valueCallback, clickAction, composer, 1572912, 8);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public MeterListItemContent(MeterListRecyclerAdapter adapter, int position, int changeFlags) {
        this.adapter = adapter;
        this.position = position;
        this.changeFlags = changeFlags;
    }
}
