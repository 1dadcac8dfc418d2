/*
 * Opens an RFCOMM socket to an already bonded classic Bluetooth device and exposes its streams as
 * telegram streams. connectBluetooth first tears down any previous socket through disconnect, then
 * looks up the bonded device and checks the connect permission. connectSocket does the blocking
 * connect and sets socket, inputStream and outputStream together. Failures surface as connection
 * exceptions; null-pointer errors are logged and rewrapped.
 */
package app.bluetooth;

import compat.ColorResources;

import connection.BluetoothBase;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.norvovia.sirt.android.BluetoothConnectionParams;
import com.norvovia.sirt.connection.SimpleSirtInputStream;
import com.norvovia.sirt.connection.SimpleSirtOutputStream;
import com.norvovia.sirt.connection.SirtConnectionParams;
import com.norvovia.sirt.connection.SirtInputStream;
import com.norvovia.sirt.connection.SirtOutputStream;
import com.norvovia.sirt.exception.SirtConnectionException;
import com.norvovia.sirt.exception.UnpairedSirtAsInputException;
import com.norvovia.sirt.util.Log;

import java.io.IOException;
import java.util.UUID;

public class BluetoothClassicConnection extends BluetoothBase {
    /**
     * The standard Bluetooth Serial Port Profile UUID, used to select the RFCOMM service on the
     * remote device.
     */
    public static final UUID SERIAL_PORT_UUID =
            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public SimpleSirtOutputStream outputStream;
    public BluetoothSocket socket;
    public SimpleSirtInputStream inputStream;

    public BluetoothClassicConnection(Context context) {
        super(context);
    }

    @Override
    public void connect(SirtConnectionParams params) throws SirtConnectionException {
        connectBluetooth((BluetoothConnectionParams) params);
    }

    public void connectBluetooth(BluetoothConnectionParams params)
            throws SirtConnectionException {
        Log.d("SirtBluetooth4Connection", "Connect");
        // Closing any earlier socket first means a repeated connect does not keep the previous
        // streams open.
        disconnect();

        BluetoothDevice device = BluetoothUtils.getBondedDevice(context, params.getMacAddress());
        // On API level S and above, a missing BLUETOOTH_CONNECT grant raises the unpaired
        // exception, just as an unbonded or unknown address does, rather than a plain connection
        // failure.
        if (device == null
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && ColorResources.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                                != PackageManager.PERMISSION_GRANTED)) {
            throw new UnpairedSirtAsInputException(params.getMacAddress());
        }
        try {
            connectSocket(device);
            // The name is read only after the socket connects, so after a failure deviceName stays
            // null as disconnect left it.
            deviceName = device.getName();
        }
        catch(NullPointerException ex) {
            Log.errorOrThrowInDebug("SirtBluetooth4Connection", ex);
            throw new SirtConnectionException("Cannot connect to Bluetooth device because of Null pointer exception");
        }
    }

    public final void connectSocket(BluetoothDevice device) throws SirtConnectionException {
        // connectSocket is public and can be called without connectBluetooth, so the permission is
        // checked here as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ColorResources.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
            throw new SirtConnectionException(
                    "Cannot connect to Bluetooth device because of missing BLUETOOTH_CONNECT permission.");
        }
        try {
            Log.d("SirtBluetooth4Connection", "Connect to SIRT " + device.getName());
            // Fields are cleared before the attempt so a failure partway never leaves streams from
            // an older socket visible.
            macAddress = null;
            socket = null;
            inputStream = null;
            outputStream = null;

            BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter(context);
            if (adapter == null) {
                throw new SirtConnectionException("Could not access bluetooth adapter.");
            }

            if (BluetoothUtils.hasScanPermission(context)) {
                // cancelDiscovery() always requires the same permission as scan
                adapter.cancelDiscovery();
            }

            try {
                socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
            } catch (IOException e) {
                socket = null;
                throw new SirtConnectionException("Unable to create bluetooth socket", e);
            }
            try {

                if (socket == null) {
                    throw new SirtConnectionException("Bluetooth socket is null");
                }
                // connect() blocks until the link is up or throws, and the streams are wrapped
                // only after it succeeds.
                socket.connect();
                inputStream = new SimpleSirtInputStream(socket.getInputStream());
                outputStream = new SimpleSirtOutputStream(socket.getOutputStream());
            } catch (IOException e) {
                try {
                    // On connect failure the half-open socket is closed and all three fields are
                    // reset, so isConnected reports false.
                    socket.close();
                } catch (IOException ex) {
                    Log.e("SirtBluetooth4Connection", "Unable to close BT socket", ex);
                }
                socket = null;
                inputStream = null;
                outputStream = null;
                throw new SirtConnectionException("Unable to connect to bluetooth socket", e);
            }
            if (socket == null) {
                throw new SirtConnectionException("Bluetooth socket is null");
            }
            Log.d("SirtBluetooth4Connection", "Bluetooth socket connected: " + socket.isConnected());

            // macAddress is set last, so it is non-null only after a connect that succeeded.
            macAddress = device.getAddress();
        }
        catch(NullPointerException ex) {
            Log.errorOrThrowInDebug("SirtBluetooth4Connection", ex);
            throw new SirtConnectionException("Cannot connect to Bluetooth device because of Null pointer exception");
        }
    }

    @Override
    public void disconnect() {
        Log.d("SirtBluetooth4Connection", "Disconnect");
        // Only a connected socket is closed, but the fields are reset in every case, so the object
        // is ready for a new connect.
        if (socket != null && socket.isConnected()) {
            try {
                socket.close();
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                Log.e("SirtBluetooth4Connection", "Unable to close BT socket", e);
            } catch (NullPointerException ex) {
                Log.errorOrThrowInDebug("SirtBluetooth4Connection", ex);
            }
        }
        socket = null;
        inputStream = null;
        outputStream = null;
        deviceName = null;
        macAddress = null;
    }

    @Override
    public SirtInputStream getInputStream() {
        return inputStream;
    }

    @Override
    public SirtOutputStream getOutputStream() {
        return outputStream;
    }

    @Override
    public boolean isConnected() {
        // True only between a successful connectSocket and the next disconnect, and only while the
        // socket stays connected.
        return socket != null && socket.isConnected();
    }
}
