package ble;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * Stand-in for the TerminalIO SDK's BLE UART connection (no registry serves the SDK). Instead of
 * a GATT link it joins the app to a {@link BleDevice.Peer} running on this machine: bytes the app
 * writes reach the peer's input, bytes the peer writes are handed to the callback's
 * onDataReceived. States: 0 disconnected, 1 connecting, 2 connected.
 */
public class BleConnection {
    private final BleCallback callback;
    private volatile int state = 1;
    private final PipedOutputStream toPeer = new PipedOutputStream();
    private final PipedInputStream peerInput;
    private final PipedInputStream fromPeer = new PipedInputStream(10240);
    private final PipedOutputStream peerOutput;

    BleConnection(BleDevice.Peer peer, BleCallback callback) throws IOException {
        this.callback = callback;
        this.peerInput = new PipedInputStream(toPeer, 10240);
        this.peerOutput = new PipedOutputStream(fromPeer);
        Thread link = new Thread(() -> {
            if (state != 1)
                return;
            state = 2;
            callback.onConnected(this);
            Thread peerThread = new Thread(() -> serve(peer, peerInput, peerOutput), "ble-peer");
            peerThread.setDaemon(true);
            peerThread.start();
            pump();
        }, "ble-link");
        link.setDaemon(true);
        link.start();
    }

    private static void serve(BleDevice.Peer peer, InputStream in, OutputStream out) {
        try {
            peer.serve(in, out);
        } catch (IOException e) {
            // the link was closed
        }
    }

    private void pump() {
        byte[] buffer = new byte[244];
        try {
            int n;
            while (state == 2 && (n = fromPeer.read(buffer)) > 0) {
                byte[] data = new byte[n];
                System.arraycopy(buffer, 0, data, 0, n);
                callback.onDataReceived(this, data);
            }
        } catch (IOException e) {
            // the link was closed
        }
    }

    public int getState() {
        return state;
    }

    public boolean isGattConnected() {
        return state == 2;
    }

    public void write(byte[] data) throws IOException {
        if (state != 2)
            throw new IOException("not connected");
        toPeer.write(data);
        toPeer.flush();
        callback.onDataTransmitted(this, data.length, 0);
    }

    public void cancel() throws IOException {
        state = 0;
        toPeer.close();
    }

    public void disconnect() throws IOException {
        if (state == 0)
            return;
        state = 0;
        toPeer.close();
        peerOutput.close();
        callback.onDisconnected(this, "disconnected");
    }
}
