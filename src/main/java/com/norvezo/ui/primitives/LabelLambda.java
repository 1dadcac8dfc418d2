/*
 * Restart callback shared by three label composables on Labels. It keeps one call's arguments and,
 * when invoked with a Composer, calls the chosen composable again with them. Two fields are typed
 * Object because what they hold depends on classId, and invoke casts them back to the types that
 * composable expects. An instance only works if the constructor that built it matches its classId.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LabelLambda implements Function2 {
    // Selects which label composable is restarted: 0 medium, 1 large, otherwise primary.
    public final int classId;
    public final Labels $this_Label;
    /**
     * Holds a Modifier for classId 1, the x_2 value for classId 0 and a TextStyle for any other
     * classId.
     */
    public final Object $modifierOrStyle;
    public final String $text;
    public final long $fontSize;
    /**
     * Holds a FontWeight for classId 1 and a Function1 for the other two composables.
     */
    public final Object $fontWeightOrCallback;
    public final int $$changed;
    public final int $$default;

    /**
     * Always sets classId 1, so the Modifier and FontWeight stored here match the casts in the
     * large-label branch.
     */
    public LabelLambda(Labels labels, androidx.compose.ui.Modifier modifier, String text, long fontSize, androidx.compose.ui.text.font.FontWeight fontWeight, int changed, int defaultFlags) {
        this.classId = 1;
        this.$this_Label = labels;
        this.$modifierOrStyle = modifier;
        this.$text = text;
        this.$fontSize = fontSize;
        this.$fontWeightOrCallback = fontWeight;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) obj).intValue();
                // Forces the lowest bit of the saved changed mask, then normalises it with
                // updateChangedFlags; the default mask is passed through untouched.
                int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // If the stored types do not match classId, these casts throw ClassCastException,
                // for example when a TextStyle is stored with classId 0.
                this.$this_Label.LabelMedium_sW7UJKQ(this.$text, this.$fontSize, (androidx.compose.ui.text.style.x_2) this.$modifierOrStyle, (Function1) this.$fontWeightOrCallback, composer, value, this.$$default);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) obj).intValue();
                int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                this.$this_Label.LabelLarge_cf5BqRc((androidx.compose.ui.Modifier) this.$modifierOrStyle, this.$text, this.$fontSize, (androidx.compose.ui.text.font.FontWeight) this.$fontWeightOrCallback, composer, value, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) obj).intValue();
                int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                this.$this_Label.PrimaryLabel_sW7UJKQ(this.$text, this.$fontSize, (androidx.compose.ui.text.TextStyle) this.$modifierOrStyle, (Function1) this.$fontWeightOrCallback, composer, value, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes classId from the caller. With classId 1 this constructor places the Function1 where
     * the large branch casts to FontWeight, so that cast fails in invoke.
     */
    public LabelLambda(Labels labels, String text, long fontSize, Object modifierOrStyle, Function1 callback, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.$this_Label = labels;
        this.$text = text;
        this.$fontSize = fontSize;
        this.$modifierOrStyle = modifierOrStyle;
        this.$fontWeightOrCallback = callback;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }
}
