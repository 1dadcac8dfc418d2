package com.norvezo.reader.screens.transponders.wizard;

import android.bluetooth.BluetoothDevice;

/**
 * Callbacks for the outcome of a BLE device scan.
 */
public interface ScanCallback2 {
    /**
     * Called once per device seen; rssi is the received signal strength at discovery.
     */
    void onDeviceFound(BluetoothDevice device, String macAddress, boolean isConnectable, int rssi);

    void onScanFailed(String message);

    void onScanFinished();
}
