/*
 * Connects to a SIRT meter over Bluetooth by choosing, on each connect, either a BLE link or a
 * classic link from the device name, then forwarding all stream, name and state queries to that
 * link. After a successful connect it listens for system ACL-disconnect broadcasts on the
 * application context. When such an event matches the linked device's address, it runs the same
 * disconnect path a caller would. Connect and disconnect are announced through local broadcasts,
 * so other components can react to SIRT_CONNECTED and SIRT_DISCONNECTED instead of polling
 * isConnected.
 */
package com.norvovia.sirt.android;

import connection.SirtLink;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvovia.sirt.connection.SirtConnection;
import com.norvovia.sirt.connection.SirtInputStream;
import com.norvovia.sirt.connection.SirtOutputStream;
import com.norvovia.sirt.exception.SirtConnectionException;
import com.norvovia.sirt.util.Log;

import sirt.bluetooth.BleSirtConnection;
import sirt.bluetooth.BluetoothClassicConnection;
import sirt.bluetooth.BluetoothHelper;

/**
 * Class representing connection to SIRT meter via Bluetooth adapter.
 */
public class SirtBluetoothConnection implements SirtConnection<BluetoothConnectionParams> {

    /**
     * Broadcast after SIRT connection establishes.
     */
    public static final String SIRT_CONNECTED = "SirtApi.sirt_connected";

    /**
     * Broadcast after SIRT device disconnects.
     */
    public static final String SIRT_DISCONNECTED = "SirtApi.sirt_disconnected";

    public static final String SIRT_DISCONNECT = "SirtApi.sirt_disconnect";

    /**
     * answer on SIRT_DISCONNECT
     */
    public static final String SIRT_DISCONNECT_ANSWER = "SirtApi.sirt_disconnect_answer";

    /**
     * Application context taken in the constructor; receiver registration and local broadcasts go
     * through it, so they are not tied to the lifetime of whatever context the caller passed in.
     */
    private final Context appContext;

    /**
     * Link chosen by the last connect call; it is null before the first connect, and then the
     * getters below return null or false.
     */
    private SirtLink delegate;

    /**
     * Set after the ACL receiver is registered and cleared on unregister, so unregisterReceiver
     * only calls the platform when a registration was made.
     */
    private boolean receiverRegistered;

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        appContext.registerReceiver(aclDisconnectReceiver, intentFilter);
        receiverRegistered = true;
    }

    /**
     * When the params carry no name, the name of the bonded device with the given address is used
     * instead; on Android 12 (API S) and later it is read only if BLUETOOTH_CONNECT is granted,
     * otherwise the name stays null.
     */
    @Override
    public void connect(BluetoothConnectionParams params) throws SirtConnectionException {
        String deviceName = params.getDeviceName();

        if (deviceName == null) {
            final BluetoothDevice device = BluetoothHelper.findBondedDevice(appContext, params.getMacAddress());
            if (device != null) {
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S) || (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)) {
                    deviceName = device.getName();
                }
            }
        }

        // A non-empty name that does not start with "SIRT_" selects BLE, while a null, empty or
        // "SIRT_..." name selects classic; for example "SIRT_0042" goes classic and "Meter" goes
        // BLE.
        if (deviceName != null && !deviceName.isEmpty() && !deviceName.startsWith("SIRT_")) {
            delegate = new BleSirtConnection(appContext);
        } else {
            delegate = new BluetoothClassicConnection(appContext);
        }

        // If the link's connect throws, the receiver is not registered and no SIRT_CONNECTED is
        // sent.
        delegate.connect(params);
        registerReceiver();
        if (params.getBroadcastConnect()) {
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(SIRT_CONNECTED));
        }
    }

    /**
     * Creates new instance.
     *
     * @param context Context
     */
    public SirtBluetoothConnection(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * The flag is cleared even when the receiver was already gone; the IllegalArgumentException
     * the platform throws for an unregistered receiver is swallowed.
     */
    private void unregisterReceiver() {
        if (receiverRegistered) {
            try {
                appContext.unregisterReceiver(aclDisconnectReceiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered
            }
        }
        receiverRegistered = false;
    }

    @Override
    public void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
        // SIRT_DISCONNECTED is broadcast on every call, including when there is no link or the
        // link was already closed.
        unregisterReceiver();
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(SIRT_DISCONNECTED));
    }

    @Override
    public String getConnectedDeviceName() {
        return delegate != null ? delegate.getConnectedDeviceName() : null;
    }

    @Override
    public SirtInputStream getInputStream() {
        return delegate != null ? delegate.getInputStream() : null;
    }

    @Override
    public SirtOutputStream getOutputStream() {
        return delegate != null ? delegate.getOutputStream() : null;
    }

    @Override
    public boolean isConnected() {
        return delegate != null && delegate.isConnected();
    }

    /**
     * Helper listener represents bounding of this class to the <code>ACL_DISCONNECTED</code> event of Bluetooth adapter.
     */
    protected final BroadcastReceiver aclDisconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Events that arrive with no live link are ignored, so disconnect does not run again
            // for a link that is already down.
            if (delegate == null || !delegate.isConnected()) {
                return;
            }

            final String action = intent.getAction();
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // Only an ACL disconnect for the same device address, compared ignoring case, tears
            // down the connection; disconnects of other paired devices are passed over.
            if (device != null && device.getAddress().equalsIgnoreCase(delegate.getAddress())) {
                if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    Log.d("SirtBluetoothConnection", "bluetooth adapter disconnected");
                    disconnect();
                }
            }
        }
    };
}
