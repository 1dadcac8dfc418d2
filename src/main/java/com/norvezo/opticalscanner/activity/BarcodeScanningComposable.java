/*
 * Routes a two-argument Compose callback to one of three static render methods of
 * BarcodeScanningActivity. The method is picked by the index fixed at construction, and each
 * receives the stored activity, the Composer and the unboxed integer argument.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BarcodeScanningComposable implements Function2 {

    public final BarcodeScanningActivity activity;
    public final int index;

    public BarcodeScanningComposable(BarcodeScanningActivity barcodeScanningActivity, int i) {
        this.index = i;
        this.activity = barcodeScanningActivity;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 renders the settings button and 1 the dismiss button. Any other value, including
        // a negative one, falls through to the permission dialog.
        switch (index) {
            case 0:
                return BarcodeScanningActivity.renderDialogSettingsButton(
                        this.activity, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BarcodeScanningActivity.renderDismissButton(
                        this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BarcodeScanningActivity.renderPermissionDialog(
                        this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
