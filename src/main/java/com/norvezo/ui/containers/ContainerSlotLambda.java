/*
 * Restart block shared by two composables and selected by $kind. Kind 0 replays
 * Rows.FullWidthRow_942rkJo on a captured Rows receiver, and any other kind replays
 * PhotoGridKt.PhotoGrid_FJfuzF0. Each constructor fixes the kind and stores its arguments in the
 * same Object fields, so what a field holds depends on which constructor ran.
 */
package com.norvezo.ui.containers;

import androidx.compose.foundation.layout.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.g_2;

import com.norvezo.ui.primitives.images.PhotoGridKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContainerSlotLambda implements Function2 {
    public final int $kind;
    public final Object $rowsOrItems;
    public final int $$changed;
    public final int $$default;
    public final Object $weightOrIndicatorColor;
    public final float $state3;
    public final Object $contentOrRowsOrItems;
    public final Object $arrangementOrPhotoModifier;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only the constructors set $kind, to 0 or 1. The casts in each branch match the types
        // that constructor stored, so reading one kind's field layout as the other would throw
        // ClassCastException.
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ((Rows) this.$rowsOrItems).FullWidthRow_942rkJo((g_2) this.$arrangementOrPhotoModifier, (x_2) this.$contentOrRowsOrItems, this.$state3, (Function3) this.$weightOrIndicatorColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Kind 1 passes the photos, the photo content, the click handler, the modifier and
                // the spacing in that order, with the change flags ORed with 1 before
                // updateChangedFlags.
                PhotoGridKt.PhotoGrid_FJfuzF0((List) this.$rowsOrItems, (Function2) this.$arrangementOrPhotoModifier, (Function1) this.$contentOrRowsOrItems, (Modifier) this.$weightOrIndicatorColor, this.$state3, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
        }
    }

    public ContainerSlotLambda(Rows rows, g_2 alignment, x_2 arrangement, float spacing, Function3 content, int changed, int defaults) {
        this.$kind = 0;
        this.$rowsOrItems = rows;
        this.$arrangementOrPhotoModifier = alignment;
        this.$contentOrRowsOrItems = arrangement;
        this.$state3 = spacing;
        this.$weightOrIndicatorColor = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public ContainerSlotLambda(List photos, Function2 photoContent, Function1 onPhotoClick, Modifier modifier, float spacing, int changed, int defaults) {
        this.$kind = 1;
        this.$rowsOrItems = photos;
        this.$arrangementOrPhotoModifier = photoContent;
        this.$contentOrRowsOrItems = onPhotoClick;
        this.$weightOrIndicatorColor = modifier;
        this.$state3 = spacing;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
