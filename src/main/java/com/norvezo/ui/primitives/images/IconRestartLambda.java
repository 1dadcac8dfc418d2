/*
 * Replays a CoreIcons icon call when Compose restarts its group: the fields hold the arguments
 * that IconAny or IconVector passed to updateScope, and invoke hands them back to the chosen
 * method together with the composer it receives.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart scope for {@link CoreIcons}: class id 0 recomposes IconVector, any other id IconAny.
 */
public final class IconRestartLambda implements Function2 {
    public final int classId;
    public final CoreIcons owner;
    public final Modifier modifier;
    public final int resId;
    /**
     * Packed Color value; when tint was omitted and the body ran, this already holds the resolved
     * content color rather than a default marker.
     */
    public final long tint;
    public final int changed;
    public final int defaults;

    public IconRestartLambda(CoreIcons owner, Modifier modifier, int resId, long tint, int $changed, int $default, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.modifier = modifier;
        this.resId = resId;
        this.tint = tint;
        this.changed = $changed;
        this.defaults = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Bit 0 is set on the stored flags before updateChangedFlags; in the callee
                    // that bit sits inside mask 147 and also decides whether stored defaults are
                    // reused, while the original $default mask is passed unchanged.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.IconVector_FNF3uiM(modifier, resId, tint, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.IconAny_FNF3uiM(modifier, resId, tint, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
