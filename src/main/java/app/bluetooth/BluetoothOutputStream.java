/*
 * Adapts a BLE connection to the telegram output interface; writes and close act on the connection
 * only while its state is 2 and otherwise do nothing.
 */
package app.bluetooth;

import ble.BleConnection;

import com.norvovia.sirt.connection.SirtOutputStream;

import java.io.IOException;

public class BluetoothOutputStream implements SirtOutputStream {
    public final BleConnection connection;

    public BluetoothOutputStream(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        if (this.connection.getState() == 2) {
            this.connection.disconnect();
        }
    }

    @Override
    public void writeTelegram(byte[] telegram) throws IOException {
        if (this.connection.getState() == 2) {
            this.connection.write(telegram);
        }
    }
}
