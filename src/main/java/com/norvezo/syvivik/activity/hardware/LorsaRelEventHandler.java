/*
 * Adapts one-argument callbacks to LorsaRelViewModel handlers, with caseIndex choosing the handler
 * and the argument type it needs. Index 0 maps a RadioError, 1 takes a photo review result, 2 a
 * semantics scope, 3 a string, and any other value an option selection, and the handler's result
 * is returned.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.domain.ISelectOption;
import com.norvezo.domain.activity.ReviewNewPhotoResult;
import com.norvezo.domain.wirelessreading.RadioError;
import com.norvezo.ui.theme.semantics.SemanticsScope;

public final class LorsaRelEventHandler implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final LorsaRelViewModel viewModel;

    public LorsaRelEventHandler(LorsaRelViewModel lorsaRelViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = lorsaRelViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int index = this.caseIndex;
        LorsaRelViewModel lorsaRelViewModel = this.viewModel;
        // The argument is cast to the type the chosen case expects, so a value of the wrong type
        // throws ClassCastException.
        switch (index) {
            case 0:
                return LorsaRelViewModel$1$1.mapErrorToResult(lorsaRelViewModel, (RadioError) value);
            case 1:
                return LorsaRelActivity.onNewPhotoResult(lorsaRelViewModel, (ReviewNewPhotoResult) value);
            case 2:
                return LorsaRelActivity.applySemantics(lorsaRelViewModel, (SemanticsScope) value);
            case 3:
                return LorsaRelActivity.onStringInput(lorsaRelViewModel, (String) value);
            default:
                return LorsaRelActivity.onOptionSelected(lorsaRelViewModel, (ISelectOption) value);
        }
    }
}
