/*
 * Connects to a BLE device and exposes it as a pair of telegram streams. connectBle starts a GATT
 * connection with this object as listener and blocks in wait() until onConnected or
 * onConnectionFailed calls notifyAll or a timeout passes. It then creates a pipe: onDataReceived
 * feeds the write end, and the input stream reads the other end. Writes go out through a
 * BluetoothOutputStream made on demand over the GATT connection. The object's monitor guards the
 * device and stream fields that the caller thread and the callbacks share.
 */
package app.bluetooth;

import connection.BluetoothBase;

import android.content.Context;
import android.content.Intent;

import app.uri.LocalBroadcaster;

import ble.BleConnectionListener;
import ble.BleDevice;
import ble.BleGattConnection;
import ble.BleLog;

import com.norvovia.sirt.android.BluetoothConnectionParams;
import com.norvovia.sirt.connection.SimpleSirtInputStream;
import com.norvovia.sirt.connection.SirtConnectionParams;
import com.norvovia.sirt.connection.SirtInputStream;
import com.norvovia.sirt.connection.SirtOutputStream;
import com.norvovia.sirt.exception.SirtConnectionException;
import com.norvovia.sirt.util.Log;
import com.garmelix.terminalio.f_2;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class BleSirtConnection extends BluetoothBase implements BleConnectionListener {
    public BluetoothOutputStream outputStream;
    public BleDevice bleDevice;
    public SimpleSirtInputStream inputStream;
    public PipedOutputStream pipeOut;
    public PipedInputStream pipeIn;

    public BleSirtConnection(Context context) {
        super(context);
    }


    @Override
    public void connect(SirtConnectionParams params) throws SirtConnectionException {
        // A params object of any other type fails this cast with ClassCastException.
        connectBle((BluetoothConnectionParams) params);
    }

    public synchronized void connectBle(BluetoothConnectionParams params)
            throws SirtConnectionException {
        BleLog.log("BLE5_DIA", "Connect");
        try
        {
            String macAddress = params.getMacAddress();
            f_2.c().a(macAddress);
            this.bleDevice = f_2.c().b(macAddress);
            // A null device skips the whole connect path and ends in the "Device not found"
            // exception below.
            if (this.bleDevice != null) {
                this.deviceName = this.bleDevice.getName();
                this.macAddress = this.bleDevice.getAddress();
                BleLog.log("BLE5_DIA", "Connecting to the device " + this.macAddress + "...");
                BleGattConnection gatt = this.bleDevice.connect(this);
                BleLog.log("BLE5_DIA", "Waiting for the connection...");
                // wait releases this monitor so the synchronized onConnected or onConnectionFailed
                // can run and call notifyAll. After 15 s it returns anyway, so the state is
                // checked again rather than assumed.
                wait(15000L);
                BleLog.log("BLE5_DIA", "Done waiting for the connection...");
                if (!isConnected())
                {
                    // If the GATT link is up but isConnected is still false, a second wait of 3000
                    // * 10 = 30000 ms (30 s) gives it more time. Otherwise there is no extra wait.
                    if (gatt.isGattConnected())
                    {
                        BleLog.log("BLE5_DIA", "GATT is connected, wait little bit more to finish the connection process...");
                        wait(3000 * 10L);
                    }
                    if (!isConnected())
                    {
                        // The pending attempt is cancelled before throwing, so no connection
                        // attempt stays active after the failure is reported.
                        gatt.cancel();
                        BleLog.log("BLE5_DIA", "Could not connect to the device");
                        throw new SirtConnectionException("Could not connect to the device");
                    }
                }
                Thread.sleep(100L);
                BleLog.log("BLE5_DIA", "Connection is established...");
                // The pipe exists only after a successful connect; until then onDataReceived finds
                // pipeOut null and drops data. Its 10240-byte buffer holds received bytes until
                // the reader takes them, and a full buffer blocks the writer.
                this.pipeOut = new PipedOutputStream();
                this.pipeIn = new PipedInputStream(this.pipeOut, 10240);
                this.inputStream = new SimpleSirtInputStream(this.pipeIn);
                return;
            }
            throw new SirtConnectionException("Device not found: " + macAddress);
        }
        catch (IOException | InterruptedException ex)
        {
            // Only the message is kept. An interrupt during wait or sleep also ends up here.
            throw new SirtConnectionException(ex.getMessage());
        }
    }

    @Override
    public synchronized void disconnect()
    {
        BleLog.log("BLE5_DIA", "Disconnect");
        try
        {
            // State 1 gets cancel() and state 2 gets disconnect(). Any other state sends nothing
            // to the device.
            if (this.bleDevice != null) {
                if (this.bleDevice.getState() == 1) {
                    this.bleDevice.getGattConnection().cancel();
                } else if (this.bleDevice.getState() == 2) {
                    this.bleDevice.getGattConnection().disconnect();
                }
            }
        }
        catch (IOException ex)
        {
            Log.e("BLE5_DIA", "Could not disconnect from the device" + ":" + ex.getMessage());
        }
        finally
        {
            // This runs even when cancel or disconnect throws, so the device and streams are
            // always dropped and isConnected turns false.
            this.bleDevice = null;
            closeStreams();
        }
    }

    @Override
    public SirtInputStream getInputStream()
    {
        return this.inputStream;
    }

    @Override
    public SirtOutputStream getOutputStream()
    {
        // Built on the first call from the current device's GATT connection and reused until
        // closeStreams clears it. It needs bleDevice set, that is, a prior successful connectBle.
        if (this.outputStream == null) {
            this.outputStream = new BluetoothOutputStream(this.bleDevice.getGattConnection());
        }
        BleLog.log("BLE5_DIA", Thread.currentThread().getName() + ": " + "get output stream");
        return this.outputStream;
    }

    @Override
    public boolean isConnected()
    {
        // State 2 is the only state treated as connected, the same check BluetoothOutputStream
        // uses before writing.
        return (this.bleDevice != null) && (this.bleDevice.getState() == 2);
    }

    @Override
    public synchronized void onConnectionFailed(BleGattConnection gatt, String error)
    {
        BleLog.log("BLE5_DIA", Thread.currentThread().getName() + ": " + "connection failed");
        // Wakes connectBle early; it then decides from isConnected and the GATT state whether to
        // fail or wait longer.
        notifyAll();
    }

    @Override
    public synchronized void onConnected(BleGattConnection gatt)
    {
        BleLog.log("BLE5_DIA", Thread.currentThread().getName() + ": " + "connected");
        // Wakes the waiting connectBle without using up the rest of its timeout.
        notifyAll();
    }

    @Override
    public synchronized void onDisconnected(BleGattConnection gatt, String error)
    {
        BleLog.log("BLE5_DIA", Thread.currentThread().getName() + ": " + "disconnected");
        // Streams are closed first so readers reach end of stream. A local broadcast with action
        // SirtApi.sirt_disconnected then informs listeners in the app.
        closeStreams();
        LocalBroadcaster.getInstance(this.context).sendBroadcast(new Intent("SirtApi.sirt_disconnected"));
    }

    @Override
    public void onDataReceived(BleGattConnection gatt, byte[] data)
    {
        PipedOutputStream out;
        PipedInputStream in;
        // Both pipe ends are read under the monitor, but the write happens outside it. A write
        // blocked on a full pipe therefore does not hold up disconnect or the synchronized
        // callbacks.
        synchronized (this) {
            out = this.pipeOut;
            in = this.pipeIn;
        }
        if (out != null) {
            try
            {
                BleLog.log("BLE5_DIA", Thread.currentThread().getName() + ": " + "data received" + " (" + data.length + ", " + in.available() + "): " + BleLog.toHex(data));
                out.write(data);
                out.flush();
            }
            catch (IOException e)
            {
                BleLog.log("BLE5_DIA", "Could not write data to pipe");
                synchronized (this) {
                    // Streams are closed only if the failed pipe is still the current one, so a
                    // pipe from a newer connectBle is left alone.
                    if (this.pipeOut == out) {
                        closeStreams();
                    }
                }
            }
        }
    }

    @Override
    public synchronized void onDataTransmitted(BleGattConnection gatt, int written, int remaining)
    {
        BleLog.log("BLE5_DIA", Thread.currentThread().getName() + ": " + "data transmitted" + " (" + written + ", " + remaining + ")");
    }

    @Override
    public void onRssiRead(BleGattConnection gatt, int rssi, int status)
    {
        BleLog.log("BLE5_DIA", Thread.currentThread().getName() + ": " + "read rssi" + "(" + rssi + ", " + status + ")");
    }

    @Override
    public void onRemoteMtuChanged(BleGattConnection gatt, int mtu)
    {
        BleLog.log("BLE5_DIA", Thread.currentThread().getName() + ": " + "remote uart mtu" + " (" + mtu + ")");
    }

    @Override
    public void onLocalMtuChanged(BleGattConnection gatt, int mtu)
    {
        BleLog.log("BLE5_DIA", Thread.currentThread().getName() + ": " + "local uart mtu" + " (" + mtu + ")");
    }

    public final void closeStreams()
    {
        // Each close is tried on its own and its error ignored, so one failure does not stop the
        // others, and every field is nulled. Closing outputStream disconnects the GATT link when
        // its state is 2. Closing pipeOut lets readers of the pipe reach end of stream once
        // buffered bytes are read.
        try
        {
            if (this.inputStream != null) {
                this.inputStream.close();
            }
        }
        catch (IOException localIOException1)
        {
        }
        this.inputStream = null;
        try
        {
            if (this.outputStream != null) {
                this.outputStream.close();
            }
        }
        catch (IOException localIOException2)
        {
        }
        this.outputStream = null;
        try
        {
            if (this.pipeOut != null) {
                this.pipeOut.close();
            }
        }
        catch (IOException localIOException3)
        {
        }
        this.pipeOut = null;
    }
}
