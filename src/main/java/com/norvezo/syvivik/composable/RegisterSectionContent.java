/*
 * Replays a call to RegisterSectionHost.RegisterSection when invoked with a Composer. The call
 * passes sixteen captured arguments followed by two changed masks and a defaults mask. The
 * constructor takes its parameters in the same order the call later passes them, so the two must
 * stay aligned when a parameter is added or moved.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.text.DecimalFormatSymbols;
import kotlin.Unit;

public final class RegisterSectionContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.A2_2 textState;
    public final androidx.compose.runtime.A2_2 valueState;
    public final boolean enabled;
    public final String label;
    public final DecimalFormatSymbols symbols;
    public final model.RegisterSettings settings;
    public final boolean readOnly;
    public final int maxLength;
    public final String placeholder;
    public final options.OptionList theme;
    public final boolean clickable;
    public final boolean focused;
    public final androidx.compose.runtime.A2_2 errorState;
    public final androidx.compose.runtime.A2_2 hintState;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int changed;
    public final int changed1;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first changed mask gets bit 0 set; the second goes through updateChangedFlags
        // as stored, and defaults is passed unchanged. For example, with both masks 0 the call
        // receives updateChangedFlags(1) and updateChangedFlags(0).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        RegisterSectionHost.RegisterSection(textState, valueState, enabled, label, symbols, settings, readOnly, maxLength, placeholder, theme, clickable, focused, errorState, hintState, onChange, onAction, composer, updatedFlags, updatedFlags1, defaults);
        return Unit.INSTANCE;
    }

    /**
     * Parameters map one-to-one onto the fields. z, z2, z3 and z4 become enabled, readOnly,
     * clickable and focused, state3 and state4 become errorState and hintState, and changed2
     * becomes changed1.
     */
    public RegisterSectionContent(androidx.compose.runtime.A2_2 state, androidx.compose.runtime.A2_2 state2, boolean z, String string, DecimalFormatSymbols decimalFormatSymbols, model.RegisterSettings registerSettings, boolean z2, int i, String string2, options.OptionList optionList, boolean z3, boolean z4, androidx.compose.runtime.A2_2 state3, androidx.compose.runtime.A2_2 state4, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int changed, int changed2, int i2) {
        this.textState = state;
        this.valueState = state2;
        this.enabled = z;
        this.label = string;
        this.symbols = decimalFormatSymbols;
        this.settings = registerSettings;
        this.readOnly = z2;
        this.maxLength = i;
        this.placeholder = string2;
        this.theme = optionList;
        this.clickable = z3;
        this.focused = z4;
        this.errorState = state3;
        this.hintState = state4;
        this.onChange = function1;
        this.onAction = function12;
        this.changed = changed;
        this.changed1 = changed2;
        this.defaults = i2;
    }
}
