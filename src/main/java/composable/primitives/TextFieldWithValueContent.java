/*
 * Replays RightToLeftInputs.textInput on the captured instance with a TextFieldValue, its change
 * callback, two modifiers, and the text, keyboard, interaction and shape settings fixed at
 * construction. Unlike TextFieldContent it carries no default mask, so every parameter is passed
 * explicitly on each replay.
 */
package composable.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.f0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWithValueContent implements Function2 {
    public final boolean $enabled;
    public final Y.a_2 $shape;
    public final String $label;
    public final androidx.compose.ui.Modifier $labelModifier;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final androidx.compose.foundation.text.u_2 $keyboardActions;
    public final int $maxLines;
    public final String $placeholder;
    /**
     * This field is never reassigned, so every replay sends the same TextFieldValue object; a
     * different value needs a new instance of this class.
     */
    public final TextFieldValue $this_TextFieldWithValue;
    public final Function1 $onValueChange;
    public final androidx.compose.foundation.text.v_2 $keyboardOptions;
    public final boolean $singleLine;
    public final TextStyle $textStyle;
    public final f0_2 $visualTransformation;
    public final int $$changed;
    public final int $$changed1;
    public final RightToLeftInputs this$0;

    /**
     * The constructor order mirrors textInput's parameter order, which invoke follows, with the
     * composer inserted just before the two masks.
     */
    public TextFieldWithValueContent(RightToLeftInputs rightToLeftInputs, TextFieldValue textFieldValue, Function1 onValueChange, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier labelModifier, boolean enabled, TextStyle textStyle, String label, f0_2 visualTransformation, androidx.compose.foundation.text.v_2 keyboardOptions, androidx.compose.foundation.text.u_2 keyboardActions, boolean singleLine, int maxLines, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Y.a_2 shape, String placeholder, int changed, int changed1) {
        this.this$0 = rightToLeftInputs;
        this.$this_TextFieldWithValue = textFieldValue;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$labelModifier = labelModifier;
        this.$enabled = enabled;
        this.$textStyle = textStyle;
        this.$label = label;
        this.$visualTransformation = visualTransformation;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = singleLine;
        this.$maxLines = maxLines;
        this.$interactionSource = interactionSource;
        this.$shape = shape;
        this.$placeholder = placeholder;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The getClass call above only null-checks the second argument, and a null there throws
        // before textInput is called. Bit 0 is set on the first mask only; the second is forwarded
        // through updateChangedFlags without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        androidx.compose.foundation.text.v_2 keyboardOptions = this.$keyboardOptions;
        Y.a_2 shape = this.$shape;
        String placeholder = this.$placeholder;
        this.this$0.textInput(this.$this_TextFieldWithValue, this.$onValueChange, this.$modifier, this.$labelModifier, this.$enabled, this.$textStyle, this.$label, this.$visualTransformation, keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$interactionSource, shape, placeholder, composer, updateChangedFlags, updateChangedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
