package ble;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import terminal.ScanDevice;

/**
 * Stand-in for a BLE peripheral of the TerminalIO SDK (no registry serves the SDK). A device
 * made with a {@link Peer} connects to that peer on this machine; one made without a peer fails
 * to connect.
 */
public class BleDevice implements ScanDevice {

    /** The other end of the link: reads what the app sends and writes what the app receives. */
    public interface Peer {
        void serve(InputStream fromApp, OutputStream toApp) throws IOException;
    }

    private final String name;
    private final String address;
    private final Peer peer;
    private BleConnection gatt;

    public BleDevice(String name, String address, Peer peer) {
        this.name = name;
        this.address = address;
        this.peer = peer;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public BleConnection connect(BleCallback callback) throws IOException {
        if (peer == null)
            throw new IOException("no peripheral in range: " + address);
        gatt = new BleConnection(peer, callback);
        return gatt;
    }

    public BleConnection getGatt() {
        return gatt;
    }

    /** @return 0 disconnected, 1 connecting, 2 connected */
    public int getState() {
        return gatt == null ? 0 : gatt.getState();
    }
}
