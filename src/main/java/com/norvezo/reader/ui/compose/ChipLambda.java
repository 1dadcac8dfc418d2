/*
 * Holds every argument of one Chip call so Compose can call Chip again when that call's scope is
 * invalidated. invoke takes the Composer from its first argument and ignores the second. It
 * recomputes the masks and forwards the twelve captured values in their original order.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Recomposition callback that calls Chip again with the captured arguments.
public final class ChipLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ChipType chipType;
    public final boolean selected;
    public final boolean outlined;
    public final int elevation;
    public final boolean showIcon;
    public final boolean showBadge;
    public final String badgeText;
    public final Function1 trailingContent;
    /**
     * Three int masks are captured because the call carries three. invoke rewrites changedFlags
     * and extraFlags, while flags3 is forwarded exactly as stored.
     */
    public final int changedFlags;
    public final int extraFlags;
    public final int flags3;

    public ChipLambda(
            String label, boolean enabled, Function0 onClick, Modifier modifier,
            ChipType chipType, boolean selected, boolean outlined, int elevation,
            boolean showIcon, boolean showBadge, String badgeText, Function1 trailingContent,
            int changedFlags, int extraFlags, int flags3) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.chipType = chipType;
        this.selected = selected;
        this.outlined = outlined;
        this.elevation = elevation;
        this.showIcon = showIcon;
        this.showBadge = showBadge;
        this.badgeText = badgeText;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
        this.flags3 = flags3;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        // Only the first mask gets the low bit that forces the call. The second mask is adapted by
        // updateChangedFlags without it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(extraFlags);

        // The arguments must stay in this order to match Chip's parameter list. Swapping two of
        // the booleans, such as selected and outlined, would still compile but would change what
        // is drawn.
        ChipKt.Chip(
                label, enabled, onClick, modifier, chipType, selected, outlined, elevation,
                showIcon, showBadge, badgeText, trailingContent, $composer, updatedFlags, updatedExtraFlags, flags3);

        return Unit.INSTANCE;
    }
}
