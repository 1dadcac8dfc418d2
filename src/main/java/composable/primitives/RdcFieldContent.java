/*
 * Re-runs one of three field composables with arguments captured at construction, chosen by the
 * type field. Type 0 calls RdcDropDown.RdcSelect, type 1 calls RdcDropDown.RdcMultiSelect, and any
 * other value calls RdcInput.NumericInput$RDC_optRelease. The untyped fields are shared across the
 * modes, so each branch casts them back to the types its target needs.
 */
package composable.primitives;

import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.fieldwork.v2.Option;

import java.text.DecimalFormatSymbols;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RdcFieldContent implements Function2 {
    public final boolean $enabled;
    public final String $hint;
    public final String $label;
    /**
     * Called as a Function1 in modes 0 and 2, and as a Function2 in mode 1.
     */
    public final kotlin.Function $onChange;
    /**
     * Holds the options List in modes 0 and 1, but the current text value String in the
     * numeric-input mode.
     */
    public final Object $options;
    /**
     * Holds the selected Option in mode 0, a B1_2 in mode 1, and the DecimalFormatSymbols in the
     * numeric-input mode.
     */
    public final Object $selected;
    public final Object $this_RdcSelector;
    public final int $$changed;
    public final int type;

    /**
     * This constructor serves the dropdown modes, so type must be 0 or 1 with an onChange of
     * matching arity. The default branch casts $options to String and $this_RdcSelector to
     * RdcInput.
     */
    public RdcFieldContent(RdcDropDown rdcDropDown, String label, List options, Object selected, String hint, boolean enabled, kotlin.Function onChange, int changed, int type) {
        this.type = type;
        this.$this_RdcSelector = rdcDropDown;
        this.$label = label;
        this.$options = options;
        this.$selected = selected;
        this.$hint = hint;
        this.$enabled = enabled;
        this.$onChange = onChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the captured mask is set before updateChangedFlags. The Integer
                // argument is unboxed and discarded.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ((RdcDropDown)this.$this_RdcSelector).RdcSelect(this.$label, (List) this.$options, (Option)this.$selected, this.$hint, this.$enabled, (Function1) this.$onChange, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ((RdcDropDown)this.$this_RdcSelector).RdcMultiSelect(this.$label, (List) this.$options, (B1_2) this.$selected, this.$hint, this.$enabled, (Function2) this.$onChange, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ((RdcInput)this.$this_RdcSelector)
                        .NumericInput$RDC_optRelease((String) this.$options, this.$label, this.$hint, this.$enabled, (DecimalFormatSymbols) this.$selected, (Function1) this.$onChange, composer,
                        updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes type at 2 so that invoke takes the numeric-input branch, with the value stored in
     * $options and the symbols stored in $selected.
     */
    public RdcFieldContent(RdcInput rdcInput, String label, String hint, String value, boolean enabled, DecimalFormatSymbols decimalFormatSymbols, Function1 onChange, int changed) {
        this.type = 2;
        this.$this_RdcSelector = rdcInput;
        this.$label = label;
        this.$hint = hint;
        this.$options = value;
        this.$enabled = enabled;
        this.$selected = decimalFormatSymbols;
        this.$onChange = onChange;
        this.$$changed = changed;
    }
}
