/*
 * Packs a composable restart call into one ComposableFunction2, where kind selects which
 * composable runs again with the captured subject and argument. invoke receives the Composer and
 * an Integer and casts subject and argument to the types that branch needs. It returns that call's
 * result, or Unit. ParentCodeTopBar registers an instance with kind 3, so its recompose scope
 * calls ParentCodeTopBar again with the same title and callback.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;

import functions.ActionCallback;
import functions.ComposableFunction2;

import kotlin.Unit;

public final class ComposableUpdateLambda implements ComposableFunction2 {
    /**
     * Selects the branch: 0, 1 and 2 each have their own case, and any other value runs the
     * ParentCodeTopBar case.
     */
    public final int kind;
    public final Object argument;
    public final int changedFlags;
    /**
     * Its runtime type must match the branch (GroupSkipActivity, A2_2 or String); a mismatch
     * throws ClassCastException.
     */
    public final Object subject;

    public ComposableUpdateLambda(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.subject = obj;
        this.argument = obj2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int $changed;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p0;
                $changed = ((Integer) p1).intValue();
                // Unlike the other branches, this one passes the stored flags and the incoming int
                // through unchanged, leaving them for groupSkipContentRestart to handle.
                return GroupSkipActivity.groupSkipContentRestart((GroupSkipActivity) this.subject, (PaddingValues) this.argument, this.changedFlags, $composer, $changed);
            case 1:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                // The incoming int is read but discarded, and bit 0 is set on the stored flags
                // before updateChangedFlags; for example, stored 6 becomes 7.
                int mutablesChangedBitmask = this.changedFlags | 1;
                $changed = RecomposeScopeImplKt.updateChangedFlags(mutablesChangedBitmask);
                GarraLinComposables.HardwareButtonContent((A2_2) this.subject, (ConfigurationDispatcher) this.argument, $composer2, $changed);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                int mutablesChangedBitmask2 = this.changedFlags | 1;
                $changed = RecomposeScopeImplKt.updateChangedFlags(mutablesChangedBitmask2);
                LocateMeterMapOverlayKt.PhotoMetadataLoadingIndicator((A2_2) this.subject, (androidx.compose.ui.Modifier) this.argument, $composer3, $changed);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer $composer4 = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                int mutablesChangedBitmask3 = this.changedFlags | 1;
                $changed = RecomposeScopeImplKt.updateChangedFlags(mutablesChangedBitmask3);
                SelectReaderCodeComposablesKt.ParentCodeTopBar((String) this.subject, (ActionCallback) this.argument, $composer4, $changed);
                return Unit.INSTANCE;
        }
    }
}
