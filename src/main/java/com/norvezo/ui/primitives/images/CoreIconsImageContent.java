/*
 * Holds the arguments of one of three composable calls so Compose can replay them: ImageVector or
 * ImageAny on a CoreIcons receiver, or InfoLabelLarge on a PrimitiveLabels receiver. The receiver,
 * modifier and colorFilter slots are typed Object so they can carry either a Modifier and a
 * ColorFilter or a String and a FontWeight. The constructor used decides which they hold. invoke
 * casts them back according to kind, so the contents of each slot must match the branch that kind
 * selects.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.text.font.FontWeight;

import com.norvezo.ui.primitives.PrimitiveLabels;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CoreIconsImageContent implements Function2 {
    /**
     * A CoreIcons for kinds 0 and 1, and a PrimitiveLabels for any other kind.
     */
    public final Object receiver;
    public final Object modifier;
    public final Object colorFilter;
    public final int resId;
    public final int changedFlags;
    public final int defaultFlags;
    // 0 restarts ImageVector, 1 restarts ImageAny, any other value restarts InfoLabelLarge
    public final int kind;

    /**
     * Label form: kind is fixed at 2, modifier holds the label text, colorFilter holds the FontWeight
     * value and resId holds the int argument.
     */
    public CoreIconsImageContent(PrimitiveLabels primitiveLabels, String label, FontWeight font, int value, int changedFlags, int defaultFlags) {
        kind = 2;
        receiver = primitiveLabels;
        modifier = label;
        colorFilter = font;
        resId = value;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Callers must pass a kind of 0 or 1 here. Any other value reaches the label branch, where
     * casting a CoreIcons receiver to PrimitiveLabels throws ClassCastException.
     */
    public CoreIconsImageContent(CoreIcons coreIcons, Modifier modifier, int resId, ColorFilter colorFilter, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        receiver = coreIcons;
        this.modifier = modifier;
        this.resId = resId;
        this.colorFilter = colorFilter;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing in 1 sets the force bit, so stored flags of 6 become 7.
                // updateChangedFlags then adjusts them for the restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CoreIcons coreIcons = (CoreIcons) receiver;
                coreIcons.ImageVector((Modifier) modifier, resId, (ColorFilter) colorFilter, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Same arguments as kind 0, but routed to ImageAny instead of ImageVector.
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CoreIcons coreIcons = (CoreIcons) receiver;
                coreIcons.ImageAny((Modifier) modifier, resId, (ColorFilter) colorFilter, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Reached for kind 2 from the label constructor. Here the modifier slot is cast to
            // String and colorFilter to FontWeight, and resId is passed through as the int
            // argument.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PrimitiveLabels primitiveLabels = (PrimitiveLabels) receiver;
                primitiveLabels.InfoLabelLarge((String) modifier, (FontWeight) colorFilter, resId, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
