/*
 * Restarts one of two composables: the top-level TextChip for kind 0 or ReaderCodeRow for kind 1.
 * The two constructors map their different parameter lists onto the same fields. invoke reads the
 * fields back in each callee's order.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.activity.ChildCodeSelectionKt;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Recomposition callback that calls TextChip or ReaderCodeRow again,
// depending on which constructor created it.
public final class TextChipOrReaderCodeLambda implements Function2 {
    public final int kind;
    public final Object first;
    /**
     * Holds the secondary text String for kind 0 and the onReading Function1 for kind 1.
     */
    public final Object second;
    /**
     * For kind 0 this is the reading flag, passed as TextChip's third argument. For kind 1 it is
     * discrete, passed first to ReaderCodeRow.
     */
    public final boolean flag;
    public final Function0 onClick;
    /**
     * For kind 1 this field stores showReadings, and the selected field stores currentReading.
     */
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final int extraFlags;

    public TextChipOrReaderCodeLambda(String primaryText, String secondaryText, boolean reading, Function0 onClick, boolean enabled, boolean selected, int changedFlags, int extraFlags) {
        kind = 0;
        this.first = primaryText;
        this.second = secondaryText;
        this.flag = reading;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    public TextChipOrReaderCodeLambda(boolean discrete, ReaderCodeData readerCodeData, boolean showReadings, boolean currentReading, Function1 onReading, Function0 onClick, int changedFlags, int extraFlags) {
        kind = 1;
        this.flag = discrete;
        this.first = readerCodeData;
        this.enabled = showReadings;
        this.selected = currentReading;
        this.second = onReading;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
        case 0: {
            Composer $composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

            // The String casts hold only for kind 0, where the first constructor stored Strings in
            // first and second.
            ChipKt.TextChip(
                    (String) first, (String) second, flag, onClick, enabled, selected, $composer, updatedFlags, extraFlags);
            return Unit.INSTANCE;
        }
        default: {
            Composer $composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            // ReaderCodeRow receives flag, data, the two booleans, onReading and onClick, in that
            // order.
            ChildCodeSelectionKt.ReaderCodeRow(
                    flag, (ReaderCodeData) first, enabled, selected, (Function1) second, onClick, $composer, updatedFlags, extraFlags);
            return Unit.INSTANCE;
        }
        }
    }
}
