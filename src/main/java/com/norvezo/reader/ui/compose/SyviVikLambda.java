/*
 * Stores the arguments of one of seven composables: chip selection, a chart, a screen renderer, a
 * phone field, two map variants and a switch. This lets one class serve as the restart callback
 * for each of them. The constructors fill five Object slots, one boolean and two masks, and kind
 * fixes how invoke casts those slots back. Slot order differs per kind. For example, the switch
 * constructor stores its toggle callback in fourth and its disabled reason in third, and invoke
 * then reorders them to match PrimaryActionSwitch's parameters.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.A0_2;
import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import com.norvezo.syvivik.composable.ExtendedReadCharts;
import com.norvezo.syvivik.composable.SyviVik;
import com.norvezo.syvivik.composable.SyviVikAssetSection;
import com.norvezo.syvivik.state.SyviVikContent;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;
import com.norvezo.ui.maps.InitialMapParameters;
import com.norvezo.ui.maps.MapboxMapReference;
import com.norvezo.ui.maps.Maps;
import com.norvezo.ui.primitives.SwitchesComposable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;

import org.joda.time.format.DateTimeFormatter;
import org.maplibre.android.maps.MapView;

import kotlin.Unit;

// Shared recomposition callback for several composables; kind selects which one is called again.
public final class SyviVikLambda implements Function2 {
    /**
     * Picks what invoke calls again: 0 Chips, 1 StampedValueChart, 2 RenderSyviVik, 3
     * assetPhoneField, 4 MapLibreMap, 5 HoistedMapboxMap, and any other value PrimaryActionSwitch.
     * The two general constructors take kind from the caller, so it must match the stored types or
     * the casts in invoke throw ClassCastException.
     */
    public final int kind;
    /**
     * Holds the SelectionMode for Chips. For every other kind it holds the object whose composable
     * method invoke calls.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The only boolean slot, and its position differs per call. It is the fifth argument for
     * Chips, the third for assetPhoneField and both map kinds, and the fourth for RenderSyviVik.
     */
    public final boolean flag;
    /**
     * The restart mask for the captured call, whose low bit invoke sets before updateChangedFlags.
     * The second general constructor receives this value as onReading and extraFlags as
     * currentReading.
     */
    public final int changedFlags;
    public final int extraFlags;

    /**
     * General constructor used for Chips. invoke casts customLabels to Function3 and passes
     * flag between fourth and fifth.
     */
    public SyviVikLambda(Object mode, Object chipModifiers, Object items, boolean selected, Object onSelectionChange, kotlin.Function customLabels, int changedFlags, int extraFlags, int kind) {
        this.kind = kind;
        this.first = mode;
        this.second = chipModifiers;
        this.third = items;
        this.flag = selected;
        this.fourth = onSelectionChange;
        this.fifth = customLabels;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The caller supplies kind, and the five Objects must match that branch's casts. For example,
     * 2 for RenderSyviVik needs a SyviVik in label and a SyviVikContent in primaryText.
     */
    public SyviVikLambda(Object label, Object primaryText, Object secondaryText, Object onClick, boolean showReadings, Object reading, int onReading, int currentReading, int kind) {
        this.kind = kind;
        this.first = label;
        this.second = primaryText;
        this.third = secondaryText;
        this.fourth = onClick;
        this.flag = showReadings;
        this.fifth = reading;
        this.changedFlags = onReading;
        this.extraFlags = currentReading;
    }

    // Constructor for the StampedValueChart call.
    public SyviVikLambda(ExtendedReadCharts charts,
                             List reads,
                             DateTimeFormatter dateFormatter,
                             String label,
                             SemanticsPropertyKey semanticsKey,
                             boolean flag,
                             int changedFlags, int extraFlags) {
        // Fixed at 1, so these typed arguments are always routed to StampedValueChart.
        kind = 1;
        this.first = charts;
        this.second = reads;
        this.third = dateFormatter;
        this.fourth = label;
        this.fifth = semanticsKey;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
        case 0: {
            Composer $composer = (Composer) p1;
            // Every branch follows the same steps: set the low bit of the stored mask, let
            // updateChangedFlags adapt it, and pass extraFlags unchanged.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags((int) changedFlags | 1);

            // The argument order is mode, modifier, selected set, selection callback, flag, then
            // the label content. A kind that does not match the stored objects fails at the first
            // cast.
            ChipsKt.Chips(
                    (SelectionMode) first,
                    (Modifier) second,
                    (Set) third,
                    (Function1) fourth,
                    (boolean) flag,
                    (Function3) fifth,
                    $composer,
                    updatedFlags,
                    extraFlags);

            return Unit.INSTANCE;
        }
        case 1: {
            Composer $composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ((ExtendedReadCharts) first).StampedValueChart(
                    (List) second,
                    (DateTimeFormatter) third,
                    (String) fourth,
                    (SemanticsPropertyKey) fifth,
                    flag,
                    $composer, updatedFlags, extraFlags);
            return Unit.INSTANCE;
        }
        // RenderSyviVik is called on the SyviVik in first. fourth must be a B1_2 and fifth a
        // ScrollState.
        case 2: {
            Composer $composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags((int) changedFlags | 1);
            ((SyviVik) first).RenderSyviVik(
                    (SyviVikContent) second,
                    (SyviVikViewModelContract) third,
                    (B1_2) fourth,
                    (boolean) flag,
                    (ScrollState) fifth,
                    $composer,
                    updatedFlags,
                    extraFlags);

            return Unit.INSTANCE;
        }
        case 3: {
            Composer $composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags((int) changedFlags | 1);
            ((SyviVikAssetSection) first).assetPhoneField(
                    (String) second,
                    (String) third,
                    (boolean) flag,
                    (Function1) fourth,
                    (Function1) fifth,
                    $composer,
                    updatedFlags,
                    extraFlags);

            return Unit.INSTANCE;
        }
        // The MapLibreMap branch needs InitialMapParameters in second, a MapboxMapReference in
        // third, an A0_2 in fourth and a Function3 in fifth.
        case 4: {
            Composer $composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags((int) changedFlags | 1);
            ((Maps) first).MapLibreMap(
                    (InitialMapParameters) second,
                    (MapboxMapReference) third,
                    (boolean) flag,
                    (A0_2) fourth,
                    (Function3) fifth,
                    $composer,
                    updatedFlags,
                    extraFlags);

            return Unit.INSTANCE;
        }
        // Uses the same slot layout as kind 4, except that second must be a MapView rather than
        // InitialMapParameters.
        case 5: {
            Composer $composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags((int) changedFlags | 1);
            ((Maps) first).HoistedMapboxMap(
                    (MapView) second,
                    (MapboxMapReference) third,
                    (boolean) flag,
                    (A0_2) fourth,
                    (Function3) fifth,
                    $composer,
                    updatedFlags,
                    extraFlags);

            return Unit.INSTANCE;
        }
        // Reached by kind 6 from the PrimaryActionSwitch constructor and by any unlisted kind.
        // Here fourth is passed before third, matching the order in which that constructor stored
        // them.
        default: {
            Composer $composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags((int) changedFlags | 1);
            ((SwitchesComposable) first).PrimaryActionSwitch(
                    (String) second,
                    (Function1) fourth,
                    (B1_2) third,
                    (boolean) flag,
                    (Function1) fifth,
                    $composer,
                    updatedFlags,
                    extraFlags);
            return Unit.INSTANCE;
        }
        }
    }

    // Constructor for the PrimaryActionSwitch call.
    public SyviVikLambda(SwitchesComposable switches,
                             String itemIdPrefix,
                             Function1 onPrimaryActionToggled,
                             B1_2 disabledReason,
                             boolean checked,
                             Function1 onFinishToggled,
                             int changedFlags, int extraFlags) {
        // 6 has no case of its own, so it lands in invoke's default branch.
        kind = 6;
        this.first = switches;
        this.second = itemIdPrefix;
        // The toggle callback goes in fourth and disabledReason in third. invoke passes second,
        // fourth, third, so the call receives prefix, callback, reason.
        this.fourth = onPrimaryActionToggled;
        this.third = disabledReason;
        this.flag = checked;
        this.fifth = onFinishToggled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
