package com.norvovia.sirt.android;

import com.norvovia.sirt.connection.SirtConnectionParams;

/**
 * Params for Bluetooth connection.
 */
public class BluetoothConnectionParams implements SirtConnectionParams {

    /**
     * A null name is allowed: SirtBluetoothConnection then looks the name up from the bonded
     * device with this address, and the name decides between BLE and classic Bluetooth.
     */
    private final String macAddress;
    private final String deviceName;
    private final boolean broadcastConnect;

    /**
     * @param deviceName name of SIRT device
     * @param macAddress address of SIRT device
     */
    public BluetoothConnectionParams(String deviceName, String macAddress) {
        this.macAddress = macAddress;
        this.deviceName = deviceName;
        // The two-argument form always announces the connection with SIRT_CONNECTED.
        this.broadcastConnect = true;
    }

    /**
     * @param deviceName name of SIRT device
     * @param macAddress address of SIRT device
     * @param broadcastConnect should <code>SIRT_CONNECTED</code> be broadcasted by <code>SirtBluetoothConnection</code>?
     */
    public BluetoothConnectionParams(String deviceName, String macAddress, boolean broadcastConnect) {
        this.macAddress = macAddress;
        this.deviceName = deviceName;
        this.broadcastConnect = broadcastConnect;
    }

    /**
     * @return should <code>SIRT_CONNECTED</code> be broadcasted by <code>SirtBluetoothConnection</code>?
     */
    public boolean getBroadcastConnect() {
        return broadcastConnect;
    }

    /**
     * @return name of the SIRT device
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @return address of the SIRT device
     */
    public String getMacAddress() {
        return macAddress;
    }

}
