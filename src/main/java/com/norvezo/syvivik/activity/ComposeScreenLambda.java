/*
 * Adapts four different three-argument composable bodies to ComposableFunction3, chosen by
 * switching_field. Each branch casts the first argument to its scope or back-stack type, casts the
 * second to a Composer and unboxes the third as the changed flags. It then calls a static helper
 * on the owning activity along with the captured argument and returns that helper's result
 * unchanged.
 */
package com.norvezo.syvivik.activity;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.A2_2;
import androidx.navigation.NavBackStackEntry;

import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;

import functions.ComposableFunction3;

public final class ComposeScreenLambda implements ComposableFunction3 {
    public final int switching_field;
    /**
     * Declared as ComponentActivity but cast in each branch to GroupSkipActivity,
     * LocateMeterActivity, MeterGpsActivity or ReviewAndSavePhotoActivity, so the activity must
     * match the index or invoke throws ClassCastException.
     */
    public final ComponentActivity activity;
    /**
     * Depending on the branch this must be an A2_2, a NavHostController, a MeterGpsState or a
     * ReviewAndSavePhotoViewModel.
     */
    public final Object argument;

    public ComposeScreenLambda(ComponentActivity activity, Object argument, int i) {
        this.switching_field = i;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int i = this.switching_field;
        // 0, 1 and 2 each pick their own branch; any other value, negative included, falls to the
        // ReviewAndSavePhotoActivity branch.
        switch (i) {
            case 0:
                androidx.compose.foundation.layout.Z_2 scope = (androidx.compose.foundation.layout.Z_2) p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return GroupSkipActivity.bottomSheetScaffoldContent$lambda$8((GroupSkipActivity) this.activity, (A2_2) this.argument, scope, composer, intValue);
            case 1:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p0;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return LocateMeterActivity.photoDetailScreen$lambda$9((LocateMeterActivity) this.activity, (androidx.navigation.NavHostController) this.argument, navBackStackEntry, composer2, intValue2);
            case 2:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p0;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                return MeterGpsActivity.confirmButton$lambda$5((MeterGpsActivity) this.activity, (com.norvezo.syvivik.state.MeterGpsState) this.argument, animatedVisibilityScope, composer3, intValue3);
            default:
                androidx.compose.foundation.layout.T_2 scope4 = (androidx.compose.foundation.layout.T_2) p0;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                return ReviewAndSavePhotoActivity.landscapeSplitLeft$lambda$0((ReviewAndSavePhotoActivity) this.activity, (ReviewAndSavePhotoViewModel) this.argument, scope4, composer4, intValue4);
        }
    }
}
