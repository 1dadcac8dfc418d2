/*
 * Replays RdcInput.TextInput on the captured instance, passing the value, change callback,
 * styling, keyboard, interaction and shape settings that were fixed at construction. It carries
 * two changed masks and one default mask, and passes each back in the slot TextInput expects it
 * in.
 */
package composable.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.f0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final boolean $enabled;
    public final Y.a_2 $shape;
    public final String $label;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final androidx.compose.foundation.text.u_2 $keyboardActions;
    public final int $maxLines;
    public final String $placeholder;
    public final String $value;
    public final Function1 $onValueChange;
    public final androidx.compose.foundation.text.v_2 $keyboardOptions;
    public final boolean $singleLine;
    public final TextStyle $textStyle;
    public final f0_2 $visualTransformation;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Forwarded unchanged, so parameters the first call left to their defaults are defaulted
     * again.
     */
    public final int $$default;
    public final RdcInput this$0;

    /**
     * Parameters arrive in the order TextInput takes them, with the three masks last, so the
     * positional forwarding in invoke can be checked one to one.
     */
    public TextFieldContent(RdcInput rdcInput, String value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, TextStyle textStyle, boolean enabled, String label, f0_2 visualTransformation, androidx.compose.foundation.text.v_2 keyboardOptions, androidx.compose.foundation.text.u_2 keyboardActions, boolean singleLine, int maxLines, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Y.a_2 shape, String placeholder, int changed, int changed1, int defaultFlags) {
        this.this$0 = rdcInput;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$enabled = enabled;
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
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The getClass call above only forces a null check on the second argument; its number is
        // never read. Only the first mask gets bit 0 set, and the second goes through
        // updateChangedFlags as it is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        String placeholder = this.$placeholder;
        int defaultFlags = this.$$default;
        this.this$0.TextInput(this.$value, this.$onValueChange, this.$modifier, this.$textStyle, this.$enabled, this.$label, this.$visualTransformation, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$interactionSource, this.$shape, placeholder, composer, updateChangedFlags, updateChangedFlags1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
