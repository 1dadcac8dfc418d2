/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. Variant 0 calls ProgressTrackingRenderer.RenderProgressTrackingScreen, and any other
 * variant calls ChipColors.TileIconChip. Each constructor fixes the variant and fills the shared
 * generic slots receiver, argument, detail and callback with the types its branch later casts them
 * to. The meaning of each slot therefore depends on the variant.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.ui.primitives.ChipColors;
import com.norvezo.ui.primitives.Chips$ChipType;
import kotlin.Unit;
import model.ProgressTrackingEvent;

public final class ChipContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object receiver;
    public final int index;
    public final Object argument;
    public final Object detail;
    public final boolean flag;
    public final Object callback;
    public final kotlin.jvm.functions.Function0 action;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the slots back to the types stored by its matching constructor. Only
        // the two constructors set the variant, to 0 or 1, so the casts line up with what was
        // stored.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Bit 0 of the stored changed mask is set before updateChangedFlags, and
                    // defaults is passed through as stored. The Integer argument is unboxed, so a
                    // null value throws even though the value is unused.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ((ProgressTrackingRenderer) receiver)
                            .RenderProgressTrackingScreen(index, (ProgressTrackingEvent) argument, (com.norvezo.syvivik.viewmodel.SyviVikDispatcher) detail, flag,
                            (androidx.compose.runtime.A2_2) callback, action, composer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ((ChipColors) receiver)
                            .TileIconChip(flag, (Chips$ChipType) argument, index, (String) detail, (kotlin.jvm.functions.Function1) callback, action, composer, updatedFlags,
                            defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the TileIconChip variant. labelText is kept in detail, onSelect in callback and
     * enabled in flag.
     */
    public ChipContentLambda(ChipColors chipColors, boolean enabled, Chips$ChipType chipType, int index, String labelText, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.variant = 1;
        this.receiver = chipColors;
        this.flag = enabled;
        this.argument = chipType;
        this.index = index;
        this.detail = labelText;
        this.callback = onSelect;
        this.action = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the RenderProgressTrackingScreen variant. dispatcher is kept in detail, dialogOpen in
     * flag and showClearHistoryDialog in callback.
     */
    public ChipContentLambda(ProgressTrackingRenderer renderer, int index, ProgressTrackingEvent progressEvent, com.norvezo.syvivik.viewmodel.SyviVikDispatcher dispatcher, boolean dialogOpen, androidx.compose.runtime.A2_2 showClearHistoryDialog, kotlin.jvm.functions.Function0 showDialog, int changed, int defaults) {
        this.variant = 0;
        this.receiver = renderer;
        this.index = index;
        this.argument = progressEvent;
        this.detail = dispatcher;
        this.flag = dialogOpen;
        this.callback = showClearHistoryDialog;
        this.action = showDialog;
        this.changed = changed;
        this.defaults = defaults;
    }
}
