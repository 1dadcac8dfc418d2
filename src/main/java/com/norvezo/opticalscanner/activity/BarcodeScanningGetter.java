/*
 * Adapts three static BarcodeScanningActivity helpers to a no-argument function, choosing one by
 * the index set at construction.
 */
package com.norvezo.opticalscanner.activity;

import kotlin.jvm.functions.Function0;

public final class BarcodeScanningGetter implements Function0 {
    public final BarcodeScanningActivity activity;
    public final int index;

    public BarcodeScanningGetter(BarcodeScanningActivity barcodeScanningActivity, int i) {
        this.index = i;
        this.activity = barcodeScanningActivity;
    }

    @Override
    public final Object invoke() {
        // 0 selects the app-settings helper and 1 the back-handler helper. Any other value selects
        // the permission-dialog helper. Each receives the stored activity, and its result is
        // returned unchanged.
        switch (this.index) {
            case 0:
                return BarcodeScanningActivity.openAppSettings$lambda$7$lambda$6(this.activity);
            case 1:
                return BarcodeScanningActivity.setupBackHandler$lambda$3(this.activity);
            default:
                return BarcodeScanningActivity.renderPermissionDialog$lambda$1$lambda$0(this.activity);
        }
    }
}
