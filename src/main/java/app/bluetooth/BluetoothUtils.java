/*
 * Static helpers that fetch the Bluetooth adapter, find a bonded device by address, and pick and
 * check the permission name for the running API level. Below API level S they use the older
 * BLUETOOTH, BLUETOOTH_ADMIN and ACCESS_FINE_LOCATION permissions; from S on they use
 * BLUETOOTH_CONNECT and BLUETOOTH_SCAN.
 */
package app.bluetooth;

import compat.ColorResources;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class BluetoothUtils {
    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on hardware without Bluetooth, which callers here check for.
        return bluetoothManager.getAdapter();
    }

    public static String getScanPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Manifest.permission.BLUETOOTH_SCAN;
        } else {
            return Manifest.permission.BLUETOOTH_ADMIN;
        }
    }

    public static String getConnectPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Manifest.permission.BLUETOOTH_CONNECT;
        } else {
            return Manifest.permission.BLUETOOTH;
        }
    }

    public static boolean hasConnectPermission(Context context) {
        return ColorResources.checkSelfPermission(context, getConnectPermission())
                == PackageManager.PERMISSION_GRANTED;
    }

    public static BluetoothDevice getBondedDevice(Context context, String macAddress) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        if (adapter != null) {
            // From S on, listing bonded devices needs BLUETOOTH_CONNECT. Without it the method
            // returns null, as if no device matched.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    || ColorResources.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                               == PackageManager.PERMISSION_GRANTED) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    // This is an exact string comparison, so the address must match getAddress in
                    // letter case and separators.
                    if (macAddress.equals(device.getAddress())) {
                        return device;
                    }
                }
            }
        }
        return null;
    }

    public static String getLocationPermission() {
        // On S and later this returns the same permission as getScanPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Manifest.permission.BLUETOOTH_SCAN;
        } else {
            return Manifest.permission.ACCESS_FINE_LOCATION;
        }
    }

    public static boolean hasLocationPermission(Context context) {
        return ColorResources.checkSelfPermission(context, getLocationPermission())
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasScanPermission(Context context) {
        return ColorResources.checkSelfPermission(context, getScanPermission())
                == PackageManager.PERMISSION_GRANTED;
    }
}
