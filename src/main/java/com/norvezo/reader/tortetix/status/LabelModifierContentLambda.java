/*
 * Calls one of four composables that take a label and a Modifier, choosing by caseIndex; two of
 * the targets live in settings and photo-detail code outside this package.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvezo.reader.screens.settings.ComposeSettingsKt;
import com.norvezo.ui.primitives.images.PhotoDetailContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelModifierContentLambda implements Function2 {
    public final int caseIndex;
    public final String label;
    public final Modifier modifier;
    public final int changedBits;

    public LabelModifierContentLambda(
            String label,
            Modifier modifier,
            int changedBits,
            int caseIndex) {
        super();

        this.caseIndex = caseIndex;
        this.label = label;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // Cases 0 to 2 pick RowText, HeaderText and the settings emptyState; any index other than
        // 0 to 2 draws PhotoDetailText.
        switch (caseIndex) {
            case 0:
                {
                    Composer c = (Composer) param1;
                    // OR-ing 1 into the captured changed bits sets bit 0 before updateChangedFlags
                    // adjusts the mask, so captured bits 6 reach it as 7; the second parameter is
                    // never read.
                    int i3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    TorteTixStatusKt.RowText(label, modifier, c, i3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer c = (Composer) param1;
                    int i3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    TorteTixStatusKt.HeaderText(label, modifier, c, i3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // param1 must be a Composer; any other object makes this cast throw
                    // ClassCastException.
                    Composer composer = (Composer) param1;
                    int rc = RecomposeScopeImplKt.updateChangedFlags(changedBits| 1);
                    ComposeSettingsKt.emptyState(label, modifier, composer, rc);
                    return Unit.INSTANCE;
                }
            default: {
                Composer c = (Composer) param1;
                int i3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                PhotoDetailContentKt.PhotoDetailText(label, modifier, c, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
