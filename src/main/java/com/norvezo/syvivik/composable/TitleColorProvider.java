/*
 * Chooses one of three packed colour values from two text states and two flag states, checking the
 * texts first. The result is also offered boxed as a Color through the plain no-argument invoke.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.ui.graphics.Color;
import kotlin.text.StringsKt;

public final class TitleColorProvider implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.A2_2 titleState;
    public final androidx.compose.runtime.A2_2 valueState;
    public final long normalColor;
    public final long highlightColor;
    public final long defaultColor;
    public final androidx.compose.runtime.MutableState titleSource;
    public final androidx.compose.runtime.MutableState valueSource;

    /**
     * j, j2 and j3 become the normal, highlight and default colours in that order. Swapping them
     * at a call site swaps the colours without any error.
     */
    public TitleColorProvider(androidx.compose.runtime.A2_2 state, androidx.compose.runtime.A2_2 state2, long j, long j2, long j3, androidx.compose.runtime.MutableState c1_2, androidx.compose.runtime.MutableState c1_22) {
        this.titleState = state;
        this.valueState = state2;
        this.normalColor = j;
        this.highlightColor = j2;
        this.defaultColor = j3;
        this.titleSource = c1_2;
        this.valueSource = c1_22;
    }

    @Override
    public Object invoke() {
        return Color.box_impl(invoke_0d7_KjU());
    }

    // Normal colour once either text is filled in, highlight colour while either flag is set, default colour otherwise
    public final long invoke_0d7_KjU() {
        // The texts take priority over the flags. For example, a whitespace-only title with value
        // 12 returns normalColor whatever the flags hold. Both state values are cast to
        // CharSequence, so each state must hold text.
        if (!StringsKt.isBlank((CharSequence) this.titleState.getValue()) || !StringsKt.isBlank((CharSequence) this.valueState.getValue())) {
            return this.normalColor;
        }
        // This point is reached only when both texts are blank. The flags are read from
        // titleSource and valueSource through RegisterSectionHost accessors.
        if (RegisterSectionHost._access$RegisterSection$lambda$1$1(this.titleSource) || RegisterSectionHost._access$RegisterSection$lambda$1$4(this.valueSource)) {
            return this.highlightColor;
        }
        // Both texts are blank and neither flag is set.
        return this.defaultColor;
    }
}
