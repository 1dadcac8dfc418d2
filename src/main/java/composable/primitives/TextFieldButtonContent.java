/*
 * Replays a TextFieldButtonKt.TextFieldButton call using only a Composer. Every argument and both
 * flag masks are captured once at construction and never changed.
 */
package composable.primitives;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldButtonContent implements Function2 {
    public final PaddingValues $contentPadding;
    public final boolean $enabled;
    public final String $hint;
    public final String $label;
    public final Function2 $leadingIcon;
    public final Function0 $onClick;
    public final String $value;
    public final float $width;
    public final int $$changed;
    /**
     * Marks which optional parameters the first call omitted. Passing it on unchanged makes the
     * replay default the same ones.
     */
    public final int $$default;

    public TextFieldButtonContent(float width, String label, String hint, String value, PaddingValues contentPadding, boolean enabled, Function2 leadingIcon, Function0 onClick, int changed, int defaultFlags) {
        this.$width = width;
        this.$label = label;
        this.$hint = hint;
        this.$value = value;
        this.$contentPadding = contentPadding;
        this.$enabled = enabled;
        this.$leadingIcon = leadingIcon;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    /**
     * Always returns Unit. A null or non-Integer second argument fails the unboxing before
     * TextFieldButton runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The forwarded mask is $$changed with bit 0 set, run through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TextFieldButtonKt.TextFieldButton(this.$width, this.$label, this.$hint, this.$value, this.$contentPadding, this.$enabled, this.$leadingIcon, this.$onClick, composer, updateChangedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
