/*
 * Single-method callback that receives a Peripheral reported as found during scanning.
 */
package com.norvovia.sirt.android.tio;

public interface TIOScanCallback {
    void onPeripheralFound(Peripheral peripheral);
}
