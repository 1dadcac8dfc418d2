package com.norvezo.reader.screens.transponders.wizard;

import android.bluetooth.BluetoothDevice;

/**
 * Receives the results of a Bluetooth transponder scan: each device as it is found, then one call
 * when the scan ends.
 */
public interface TransponderScanCallback {

    /**
     * Is triggered when a new device has been found during a scan.
     */
    void onDeviceFound(BluetoothDevice device);

    /**
     * Is triggered once the scan has finished.
     */
    void onScanFinished();
}
