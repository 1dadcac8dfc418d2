package sirt.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import connection.AbstractBluetoothConnection;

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

public class BluetoothClassicConnection extends AbstractBluetoothConnection {
   /**
    * Every RFCOMM socket is opened against this fixed service UUID.
    */
   public static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
   public BluetoothSocket socket;
   public SimpleSirtInputStream inputStream;
   public SimpleSirtOutputStream outputStream;

   public BluetoothClassicConnection(Context context) {
      super(context);
   }

   /**
    * Closes any previous link first, so each call starts with no socket or streams.
    */
   public void connectBluetooth(BluetoothConnectionParams connParams) throws SirtConnectionException {
      Log.d("SirtBluetooth4Connection", "Connect");
      this.disconnect();
      String macAddress = connParams.getMacAddress();
      BluetoothDevice btDevice = BluetoothHelper.findBondedDevice(this.context, macAddress);
      // Throws the unpaired exception both when the device is not bonded and when the connect
      // permission is missing.
      if (btDevice == null || Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(this.context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
         throw new UnpairedSirtAsInputException(connParams.getMacAddress());
      } else {
         try {
            this.connectSocket(btDevice);
            this.deviceName = btDevice.getName();
         } catch (NullPointerException e) {
            Log.errorOrThrowInDebug("SirtBluetooth4Connection", e);
            throw new SirtConnectionException("Cannot connect to Bluetooth device because of Null pointer exception");
         }
      }
   }

   /**
    * On any failure, the socket, the streams and macAddress stay null. macAddress is set only
    * after a successful connect.
    */
   public final void connectSocket(BluetoothDevice btDevice) throws SirtConnectionException {
      if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(this.context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
         throw new SirtConnectionException("Cannot connect to Bluetooth device because of missing BLUETOOTH_CONNECT permission.");
      } else {
         try {
            Log.d("SirtBluetooth4Connection", "Connect to SIRT " + btDevice.getName());
            this.macAddress = null;
            this.socket = null;
            this.inputStream = null;
            this.outputStream = null;
            BluetoothAdapter bluetoothAdapter = BluetoothHelper.getBluetoothAdapter(this.context);
            if (bluetoothAdapter == null) {
               throw new SirtConnectionException("Could not access bluetooth adapter.");
            }

            // An active discovery slows RFCOMM connects. On API 31 and above, cancelling discovery
            // needs the scan permission, so the call is skipped without it.
            if (BluetoothHelper.hasScanPermission(this.context)) {
               bluetoothAdapter.cancelDiscovery();
            }

            try {
               this.socket = btDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
            } catch (IOException e) {
               this.socket = null;
               throw new SirtConnectionException("Unable to create bluetooth socket", e);
            }

            try {
               if (this.socket == null) {
                  throw new SirtConnectionException("Bluetooth socket is null");
               }

               // connect blocks until the link is up or fails with an IOException.
               this.socket.connect();
               this.inputStream = new SimpleSirtInputStream(this.socket.getInputStream());
               this.outputStream = new SimpleSirtOutputStream(this.socket.getOutputStream());
            } catch (IOException e) {
               // A partly opened socket is closed before the exception is rethrown, so it does not
               // hold the channel.
               try {
                  this.socket.close();
               } catch (IOException closeException) {
                  Log.e("SirtBluetooth4Connection", "Unable to close BT socket", closeException);
               }

               this.socket = null;
               this.inputStream = null;
               this.outputStream = null;
               throw new SirtConnectionException("Unable to connect to bluetooth socket", e);
            }

            if (this.socket == null) {
               throw new SirtConnectionException("Bluetooth socket is null");
            }

            Log.d("SirtBluetooth4Connection", "Bluetooth socket connected: " + this.socket.isConnected());
            this.macAddress = btDevice.getAddress();
         } catch (NullPointerException e) {
            Log.errorOrThrowInDebug("SirtBluetooth4Connection", e);
            throw new SirtConnectionException("Cannot connect to Bluetooth device because of Null pointer exception");
         }
      }
   }

   @Override
   public void connect(SirtConnectionParams bluetoothConnectionParams) throws SirtConnectionException {
      this.connectBluetooth((BluetoothConnectionParams)bluetoothConnectionParams);
   }

   @Override
   public void disconnect() {
      Log.d("SirtBluetooth4Connection", "Disconnect");
      // Streams are closed only when the socket is still connected, but every field is cleared
      // regardless.
      if (this.socket != null && this.socket.isConnected()) {
         try {
            this.socket.close();
            this.inputStream.close();
            this.outputStream.close();
         } catch (IOException e) {
            Log.e("SirtBluetooth4Connection", "Unable to close BT socket", e);
         } catch (NullPointerException e) {
            Log.errorOrThrowInDebug("SirtBluetooth4Connection", e);
         }
      }

      this.socket = null;
      this.inputStream = null;
      this.outputStream = null;
      this.deviceName = null;
      this.macAddress = null;
   }

   @Override
   public SirtInputStream getInputStream() {
      return this.inputStream;
   }

   @Override
   public SirtOutputStream getOutputStream() {
      return this.outputStream;
   }

   @Override
   public boolean isConnected() {
      return this.socket != null && this.socket.isConnected();
   }
}
