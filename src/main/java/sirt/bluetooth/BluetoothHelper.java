package sirt.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.Iterator;

public abstract class BluetoothHelper {
   /**
    * getAdapter returns null on hardware without Bluetooth, so callers must check for null.
    */
   public static BluetoothAdapter getBluetoothAdapter(Context context) {
      BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService("bluetooth");
      return bluetoothManager.getAdapter();
   }

   /**
    * API 31 introduced runtime Bluetooth permissions, and older releases fall back to the legacy
    * permissions.
    */
   public static String getScanPermission() {
      return Build.VERSION.SDK_INT >= 31 ? "android.permission.BLUETOOTH_SCAN" : "android.permission.BLUETOOTH_ADMIN";
   }

   public static String getConnectPermission() {
      return Build.VERSION.SDK_INT >= 31 ? "android.permission.BLUETOOTH_CONNECT" : "android.permission.BLUETOOTH";
   }

   /**
    * Returns null when there is no adapter, when BLUETOOTH_CONNECT is not granted on API 31 and
    * above, or when no bonded device has this address. The address must match exactly and
    * case-sensitively.
    */
   public static BluetoothDevice findBondedDevice(Context context, String macAddress) {
      BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
      // Only a result of 0 passes this check. Below API 31, listing bonded devices needs no
      // runtime grant.
      if (bluetoothAdapter != null && (Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED)) {
         Iterator iterator = bluetoothAdapter.getBondedDevices().iterator();

         BluetoothDevice device;
         do {
            if (!iterator.hasNext()) {
               return null;
            }

            device = (BluetoothDevice)iterator.next();
         } while(!macAddress.equals(device.getAddress()));

         return device;
      } else {
         return null;
      }
   }

   public static boolean hasScanOrLocationPermission(Context context) {
      return ContextCompat.checkSelfPermission(context, getScanOrLocationPermission()) == PackageManager.PERMISSION_GRANTED;
   }

   public static boolean hasScanPermission(Context context) {
      return ContextCompat.checkSelfPermission(context, getScanPermission()) == PackageManager.PERMISSION_GRANTED;
   }

   /**
    * Below API 31, scanning required fine location rather than a Bluetooth permission.
    */
   public static String getScanOrLocationPermission() {
      return Build.VERSION.SDK_INT >= 31 ? "android.permission.BLUETOOTH_SCAN" : "android.permission.ACCESS_FINE_LOCATION";
   }

   public static boolean hasConnectPermission(Context context) {
      return ContextCompat.checkSelfPermission(context, getConnectPermission()) == PackageManager.PERMISSION_GRANTED;
   }
}
