package ble;

/**
 * Stand-in for the BLE part of the TerminalIO SDK (no registry serves the SDK): the events of a
 * BLE UART connection, as the SDK reports them to its user.
 */
public interface BleCallback {
    void onConnected(BleConnection connection);

    void onConnectFailed(BleConnection connection, String reason);

    void onDisconnected(BleConnection connection, String reason);

    void onDataReceived(BleConnection connection, byte[] data);

    void onDataTransmitted(BleConnection connection, int length, int status);

    void onRssiRead(BleConnection connection, int rssi, int status);

    void onLocalMtuChanged(BleConnection connection, int mtu);

    void onRemoteMtuChanged(BleConnection connection, int mtu);
}
