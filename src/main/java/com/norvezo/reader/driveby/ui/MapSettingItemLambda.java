/*
 * Holds the eleven values captured from one call of
 * GisSettingsSheetComposeKt.MapSettingItem_3pnDO4k and passes them back unchanged, taking only the
 * Composer from the caller. The arguments in that call follow constructor order, not field
 * declaration order.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a map setting item with the arguments it was first called with.
 */
public final class MapSettingItemLambda implements Function2 {
    public final float $paddingDp;
    public final long $durationA;
    public final long $durationB;
    public final int $flagsA;
    public final int $flagsB;
    public final Function0 $onClick;
    public final Function1 $onChange;
    public final Modifier $modifier;
    public final String $label;
    public final int $intA;
    public final String $text;

    public MapSettingItemLambda(Modifier modifier, float paddingDp, long durationA, long durationB, String label, int intA, String text, Function0 onClick, Function1 onChange, int flagsA, int flagsB) {
        this.$modifier = modifier;
        this.$paddingDp = paddingDp;
        this.$durationA = durationA;
        this.$durationB = durationB;
        this.$label = label;
        this.$intA = intA;
        this.$text = text;
        this.$onClick = onClick;
        this.$onChange = onChange;
        this.$flagsA = flagsA;
        this.$flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the captured flagsA before passing it through updateChangedFlags.
        // flagsB goes through untouched as the final argument.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$flagsA | 1);
        // The first argument must be a Composer. The caller's own flag word is unboxed only to be
        // discarded, and the captured flags are used instead.
        GisSettingsSheetComposeKt.MapSettingItem_3pnDO4k(this.$modifier, this.$paddingDp, this.$durationA, this.$durationB, this.$label, this.$intA, this.$text, this.$onClick, this.$onChange, (Composer) obj, $dirty, this.$flagsB);
        return Unit.INSTANCE;
    }
}
