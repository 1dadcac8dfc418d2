package com.norvezo.syvivik.activity.hardware;

import androidx.compose.foundation.layout.PaddingValues;
public final class LorsaRelScaffoldContent implements kotlin.jvm.functions.Function3 {
    public final int caseIndex;
    public final LorsaRelViewModel viewModel;
    public final LorsaRelActivity activity;

    public LorsaRelScaffoldContent(LorsaRelViewModel lorsaRelViewModel, LorsaRelActivity lorsaRelActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = lorsaRelViewModel;
        this.activity = lorsaRelActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The scope's required type depends on caseIndex. Index 0 needs a PaddingValues and builds the top
        // bar. Any other index needs a T_2 and builds the bottom bar. A scope of the other type
        // throws ClassCastException.
        switch (caseIndex) {
            case 0: {
                PaddingValues scope = (PaddingValues) scopeArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = (Integer) changedArg;
                return LorsaRelActivity.LorsaRelTopBar(viewModel, activity, scope, composer, intValue);
            }
            default: {
                androidx.compose.foundation.layout.T_2 scope = (androidx.compose.foundation.layout.T_2) scopeArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = (Integer) changedArg;
                return LorsaRelActivity.LorsaRelBottomBar(viewModel, activity, scope, composer, intValue);
            }
        }
    }
}
