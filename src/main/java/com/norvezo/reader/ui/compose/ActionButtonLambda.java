/*
 * Re-runs one of three composables when Compose asks a stored scope to recompose: an app bar
 * button drawn from a painter, the DeleteButton of a Buttons object, or the FormLabel of an
 * RdcLabels object. Each constructor fixes kind and packs its arguments into shared fields. As a
 * result, onClick may hold a Function0 or a String, and enabled may hold the required flag. invoke
 * reads kind, casts the fields back and calls the matching composable with the captured modifier
 * and masks.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.norvezo.ui.primitives.Buttons;

import composable.primitives.RdcLabels;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Recomposition callback that calls AppBarButton, DeleteButton or FormLabel again,
// depending on which constructor created it.
public final class ActionButtonLambda implements Function2 {
    /**
     * 0 means AppBarButton, 1 means DeleteButton, and any other value means FormLabel. Only 2 is
     * ever set for FormLabel. The value is fixed by whichever constructor was used.
     */
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Holds the Function0 click handler for kinds 0 and 1. For kind 2 it holds the label text as a
     * String, and invoke casts it back to String in that branch.
     */
    public final Object onClick;
    public final int changedFlags;
    public final int extraFlags;

    public ActionButtonLambda(Painter image, boolean enabled, Modifier modifier, Function0 onClick, int changedFlags, int extraFlags) {
        kind = 0;
        this.target = image;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    public ActionButtonLambda(Buttons target, Modifier modifier, boolean enabled, Function0 onClick, int changedFlags, int extraFlags) {
        kind = 1;
        this.target = target;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    public ActionButtonLambda(RdcLabels target, Modifier modifier, String text, boolean isRequired, int changedFlags, int extraFlags) {
        kind = 2;
        this.target = target;
        this.modifier = modifier;
        this.onClick = text;
        // For FormLabel the enabled field carries isRequired, which invoke passes in the same
        // argument position.
        this.enabled = isRequired;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
        case 0: {
            Composer composer = (Composer) p1;
            // Setting the low bit marks the re-run as forced before updateChangedFlags adapts the
            // caller's mask for this call. extraFlags is passed on unchanged.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            AppBarButtonKt.AppBarButton((Painter) target, enabled, modifier, (Function0) onClick, composer, updatedFlags, extraFlags);
            return Unit.INSTANCE;
        }
        case 1: {
            Composer composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ((Buttons) target).DeleteButton(modifier, enabled, (Function0) onClick, composer, updatedFlags, extraFlags);
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer) p1;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ((RdcLabels) target).FormLabel(modifier, (String) onClick, enabled, composer, updatedFlags, extraFlags);
            return Unit.INSTANCE;
        }
        }
    }
}
