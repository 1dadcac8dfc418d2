/*
 * Adapts one of three composable bodies to the two-argument ComposeContentFunction shape, and the
 * mode fixed at construction picks which body runs. The owner and argument fields are cast to the
 * types that mode expects. A mismatched pair therefore fails with a ClassCastException only when
 * invoke is called, not when the adapter is built.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;

import functions.ComposeContentFunction;

import kotlin.Unit;

public final class ComposeLambdaAdapter implements ComposeContentFunction {
    public final int mode;
    public final Object owner;
    public final Object argument;
    public final int flags;
    public ComposeLambdaAdapter(Object owner, Object argument, int flags, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
        this.flags = flags;
    }

    @Override // functions.ComposeContentFunction
    public final Object invoke(Object composerObject, Object changedObject) {
        int changedFlags;
        Composer composer = (Composer) composerObject;
        Integer num = (Integer) changedObject;
        // Every branch unboxes the changed value, so a null second argument throws in all modes.
        // Mode 0 and the default branch forward that value, while mode 1 reads it and then
        // discards it.
        switch (this.mode) {
            case 0:
                int intValue1 = num.intValue();
                return GroupSkipActivity.GroupSkipContent((GroupSkipActivity) this.owner, (PaddingValues) this.argument, this.flags, composer, intValue1);
            case 1:
                num.intValue();
                // Mode 1 builds its changed flags from the stored flags with the low bit set,
                // passed through updateChangedFlags. For example, stored flags 4 reach the form as
                // updateChangedFlags(5).
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HardwareConfigurationFormKt.HardwareConfigurationForm((State) this.owner, (ConfigurationDispatcher) this.argument, composer, changedFlags);
                return Unit.INSTANCE;
            // Any mode other than 0 or 1 lands here and returns whatever recomposeControlButtons
            // returns.
            default:
                int intValue2 = num.intValue();
                return ReviewAndSavePhotoActivity.recomposeControlButtons((ReviewAndSavePhotoActivity) this.owner, (ReviewAndSavePhotoViewModel) this.argument, this.flags, composer, intValue2);
        }
    }
}
