/*
 * Re-invokes RdcDropDown.Spinner on the captured instance with the captured modifiers, options,
 * selection, callback, and label and hint content lambdas. It forwards the captured default mask
 * so that parameters the first call left to their defaults are defaulted again.
 */
package composable.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SpinnerContent implements Function2 {
    public final Function4 $hintContent;
    public final Function4 $labelContent;
    public final Function1 $onSelect;
    public final List $options;
    /**
     * Typed as Object and passed to Spinner without a cast.
     */
    public final Object $selected;
    public final int $$changed;
    public final int $$default;
    public final RdcDropDown this$0;
    public final Modifier $modifier;
    public final Modifier $dropdownModifier;

    public SpinnerContent(RdcDropDown rdcDropDown, Modifier modifier, Modifier dropdownModifier, List options, Object selected, Function1 onSelect, Function4 labelContent, Function4 hintContent, int changed, int defaultFlags) {
        this.this$0 = rdcDropDown;
        this.$modifier = modifier;
        this.$dropdownModifier = dropdownModifier;
        this.$options = options;
        this.$selected = selected;
        this.$onSelect = onSelect;
        this.$labelContent = labelContent;
        this.$hintContent = hintContent;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the changed mask is set before updateChangedFlags. The Integer argument is
        // unboxed and its value dropped, so the mask always comes from $$changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.this$0.Spinner(this.$modifier, this.$dropdownModifier, this.$options, this.$selected, this.$onSelect, this.$labelContent, this.$hintContent, composer, updateChangedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
