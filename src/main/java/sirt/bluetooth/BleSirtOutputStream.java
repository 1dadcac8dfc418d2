package sirt.bluetooth;

import ble.BleConnection;

import com.norvovia.sirt.connection.SirtOutputStream;

import java.io.IOException;

/**
 * Sends telegrams over the BLE connection to the SIRT; while the connection is not in state 2
 * (connected), writes and close do nothing.
 */
public class BleSirtOutputStream implements SirtOutputStream {
    public final BleConnection connection;

    public BleSirtOutputStream(BleConnection connection) {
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
