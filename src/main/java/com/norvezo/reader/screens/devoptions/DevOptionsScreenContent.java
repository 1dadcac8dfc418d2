/*
 * Re-invokes a dev-options composable with the arguments it was first called with: kind 0 composes
 * PartialReadTimeoutDialog, any other kind composes DevOptionsScreen, both with the stored view
 * model and callback.
 */
package com.norvezo.reader.screens.devoptions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DevOptionsScreenContent implements Function2 {
    public final int changed;
    public final Function0 content;
    public final int kind;
    public final DevOptionsViewModel viewModel;

    public DevOptionsScreenContent(DevOptionsViewModel devOptionsViewModel, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.viewModel = devOptionsViewModel;
        this.content = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // The stored flags get their lowest bit set before updateChangedFlags, e.g. 4
                // becomes 5 and 5 stays 5.
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DevOptionsActivityKt.PartialReadTimeoutDialog(this.viewModel, this.content, composerImpl, dialogFlags);
                return Unit.INSTANCE;
            default:
                int screenFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DevOptionsActivityKt.DevOptionsScreen(this.viewModel, this.content, composerImpl, screenFlags);
                return Unit.INSTANCE;
        }
    }
}
