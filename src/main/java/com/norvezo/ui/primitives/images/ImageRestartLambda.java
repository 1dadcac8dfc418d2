/*
 * Replays a CoreIcons image call on restart: ImageAny and ImageVector store their resolved
 * modifier, resource id, color filter and flag masks here through updateScope, and invoke passes
 * them straight back to the chosen method with the composer supplied by the restart.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart scope for {@link CoreIcons}: class id 0 recomposes ImageVector, any other id ImageAny.
 */
public final class ImageRestartLambda implements Function2 {
    public final int classId;
    public final CoreIcons owner;
    public final Modifier modifier;
    public final int resId;
    /**
     * May be null: when the filter was omitted and the body ran, null is what gets stored.
     */
    public final ColorFilter colorFilter;
    public final int changed;
    public final int defaults;

    public ImageRestartLambda(CoreIcons owner, Modifier modifier, int resId, ColorFilter colorFilter, int changed, int defaults, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.modifier = modifier;
        this.resId = resId;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Bit 0 is set on the stored flags before updateChangedFlags; in the callee
                    // that bit is part of mask 147, while the stored default mask goes through
                    // unchanged, so omitted arguments stay marked as omitted.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.ImageVector(modifier, resId, colorFilter, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.ImageAny(modifier, resId, colorFilter, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
