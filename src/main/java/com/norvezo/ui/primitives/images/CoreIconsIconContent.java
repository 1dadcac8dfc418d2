/*
 * Captures the arguments of a CoreIcons icon call so Compose can re-run it later with a new
 * Composer. The kind field picks IconVector or IconAny, and both get the same stored modifier,
 * resId, tint and default flags.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CoreIconsIconContent implements Function2 {
    public final CoreIcons owner;
    public final Modifier modifier;
    public final long tint;
    public final int resId;
    public final int changedFlags;
    public final int defaultFlags;
    // 0 restarts IconVector, any other value restarts IconAny
    public final int kind;

    public CoreIconsIconContent(CoreIcons this_IconVector, Modifier modifier, int resId, long tint, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        owner = this_IconVector;
        this.modifier = modifier;
        this.resId = resId;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the lowest bit marks the rerun as forced, so a stored 4 becomes 5 before
                // updateChangedFlags adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                owner.IconVector_FNF3uiM(modifier, resId, tint, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, so 1, 2 or -1 all call IconAny.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                owner.IconAny_FNF3uiM(modifier, resId, tint, composer, updateChangedFlags2, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
