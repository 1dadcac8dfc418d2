/*
 * Routes a one-argument callback to one of four static LorsaRelActivity handlers on the captured
 * view model. The argument is cast to the type that the chosen handler takes.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.domain.ISelectOption;
import com.norvezo.domain.activity.ReviewNewPhotoResult;
import com.norvezo.ui.theme.semantics.SemanticsScope;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks of {@link LorsaRelActivity}; {@code index} selects which one.
 */
public final class LorsaRelCallbackLambda implements Function1 {

    @Override
    public final Object invoke(Object p) {
        // 0 saves a photo result, 1 applies index semantics, 2 updates the corrected index from a
        // string, and any other index handles a reset-history selection; an argument of the wrong
        // type throws ClassCastException.
        switch (this.index) {
            case 0:
                return LorsaRelActivity.savePhoto(this.viewModel, (ReviewNewPhotoResult) p);
            case 1:
                return LorsaRelActivity.tamperIndexSemantics(this.viewModel, (SemanticsScope) p);
            case 2:
                return LorsaRelActivity.updateCorrectedIndex(this.viewModel, (String) p);
        }
        return LorsaRelActivity.onResetHistorySelected(this.viewModel, (ISelectOption) p);
    }

    public final int index;

    public final LorsaRelViewModel viewModel;

    public LorsaRelCallbackLambda(final LorsaRelViewModel viewModel, final int index) {
        this.index = index;
        this.viewModel = viewModel;
    }
}
