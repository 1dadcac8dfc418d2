/*
 * Serves a SIRT connection over Bluetooth Low Energy through the TIOManager peripheral registry,
 * with the object acting as its own BleCallback. connectBle finds the peripheral, starts the
 * connection and blocks on this object's monitor until a connect callback calls notifyAll or a
 * timeout passes. It then builds a pipe: onDataReceived writes incoming bytes into the pipe's
 * output end, and readers consume them through the SimpleSirtInputStream that wraps the input end.
 * Writes go through a lazily created BluetoothOutputStream on the device's GATT connection. Caller
 * and callback threads share the device and stream fields, and closeStreams clears the streams on
 * local disconnect, remote disconnect or a failed pipe write.
 */
package sirt.bluetooth;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import connection.AbstractBluetoothConnection;

import ble.BleCallback;
import ble.BleConnection;
import ble.BleDevice;
import ble.BleLogger;
import app.bluetooth.BluetoothOutputStream;

import com.norvovia.sirt.android.BluetoothConnectionParams;
import com.norvovia.sirt.connection.SimpleSirtInputStream;
import com.norvovia.sirt.connection.SirtConnectionParams;
import com.norvovia.sirt.connection.SirtInputStream;
import com.norvovia.sirt.connection.SirtOutputStream;
import com.norvovia.sirt.exception.SirtConnectionException;
import com.norvovia.sirt.util.Log;
import com.garmelix.terminalio.TIOManager;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class BleSirtConnection extends AbstractBluetoothConnection implements BleCallback {
   public BleDevice device;
   public SimpleSirtInputStream inputStream;
   public BluetoothOutputStream outputStream;
   public PipedOutputStream pipeOutput;
   public PipedInputStream pipeInput;

   public BleSirtConnection(Context context) {
      super(context);
   }

   /**
    * Synchronized so wait() may be called: the lock is released while waiting, which lets
    * onConnected or onConnectFailed enter and call notifyAll. Any IOException or
    * InterruptedException is rethrown as SirtConnectionException carrying only the message.
    */
   public synchronized void connectBle(BluetoothConnectionParams btConnectionParams) throws SirtConnectionException {
      BleLogger.log("BLE5_DIA", "Connect");

      try {
         String macAddress = btConnectionParams.getMacAddress();
         TIOManager.getInstance().loadPeripheral(macAddress);
         this.device = TIOManager.getInstance().findPeripheral(macAddress);
         if (this.device == null) {
            throw new SirtConnectionException("Device not found: " + macAddress);
         } else {
            this.deviceName = this.device.getName();
            this.macAddress = this.device.getAddress();
            BleLogger.log("BLE5_DIA", "Connecting to the device " + this.macAddress + "...");
            // Registers this object as the callback, so connection events and received data arrive
            // in the methods below.
            BleConnection gatt = this.device.connect(this);
            BleLogger.log("BLE5_DIA", "Waiting for the connection...");
            int connectionWaitTime = 15000;
            // Waits up to 15000 ms; a notify ends the wait early, but success is decided only by
            // the isConnected check that follows, so a wakeup from failure or a spurious wakeup is
            // not taken as a connection.
            this.wait((long)connectionWaitTime);
            BleLogger.log("BLE5_DIA", "Done waiting for the connection...");
            // Connected means device state 2. If not yet connected but the GATT link is up, one
            // more wait of 15000 × 2 = 30000 ms is allowed, so the attempt is cancelled after at
            // most 45 s in total.
            if (!this.isConnected()) {
               if (gatt.isGattConnected()) {
                  BleLogger.log("BLE5_DIA", "GATT is connected, wait little bit more to finish the connection process...");
                  this.wait((long)(connectionWaitTime * 2));
               }

               if (!this.isConnected()) {
                  gatt.cancel();
                  BleLogger.log("BLE5_DIA", "Could not connect to the device");
                  throw new SirtConnectionException("Could not connect to the device");
               }
            }

            Thread.sleep(100L);
            BleLogger.log("BLE5_DIA", "Connection is established...");
            // Received BLE data is written into this pipe and read back through the input stream.
            this.pipeOutput = new PipedOutputStream();
            // The pipe holds 10240 bytes; if readers fall behind and it fills, the write in
            // onDataReceived blocks the callback thread until space frees.
            this.pipeInput = new PipedInputStream(this.pipeOutput, 10240);
            this.inputStream = new SimpleSirtInputStream(this.pipeInput);
         }
      } catch (IOException | InterruptedException e) {
         throw new SirtConnectionException(e.getMessage());
      }
   }

   @Override
   public void connect(SirtConnectionParams bluetoothConnectionParams) throws SirtConnectionException {
      this.connectBle((BluetoothConnectionParams)bluetoothConnectionParams);
   }

   @Override
   public synchronized void disconnect() {
      BleLogger.log("BLE5_DIA", "Disconnect");

      try {
         if (this.device != null) {
            if (this.device.getState() == 1) {
               this.device.getGatt().cancel();
            } else if (this.device.getState() == 2) {
               this.device.getGatt().disconnect();
            }
         }
      } catch (IOException e) {
         Log.e("BLE5_DIA", "Could not disconnect from the device:" + e.getMessage());
      } finally {
         this.device = null;
         this.closeStreams();
      }

   }

   @Override
   public SirtInputStream getInputStream() {
      return this.inputStream;
   }

   /**
    * Needs a device set by a successful connect; the stream is built from its GATT on the first
    * call and cached until closeStreams nulls it.
    */
   @Override
   public SirtOutputStream getOutputStream() {
      if (this.outputStream == null) {
         this.outputStream = new BluetoothOutputStream(this.device.getGatt());
      }

      BleLogger.log("BLE5_DIA", Thread.currentThread().getName() + ": get output stream");
      return this.outputStream;
   }

   @Override
   public boolean isConnected() {
      // Only state 2 counts; device is null before connect and after disconnect.
      return this.device != null && this.device.getState() == 2;
   }

   @Override
   public synchronized void onConnected(BleConnection connection) {
      BleLogger.log("BLE5_DIA", Thread.currentThread().getName() + ": connected");
      // Only wakes the thread waiting in connectBle, which then checks isConnected itself.
      this.notifyAll();
   }

   @Override
   public synchronized void onConnectFailed(BleConnection connection, String reason) {
      BleLogger.log("BLE5_DIA", Thread.currentThread().getName() + ": connection failed");
      // Failure also just wakes the waiter; connectBle sees isConnected false and cancels.
      this.notifyAll();
   }

   @Override
   public synchronized void onDisconnected(BleConnection connection, String reason) {
      BleLogger.log("BLE5_DIA", Thread.currentThread().getName() + ": disconnected");
      // Closes the streams and sends the "SirtApi.sirt_disconnected" local broadcast; the device
      // field is left set here, so isConnected follows the device's own state.
      this.closeStreams();
      LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent("SirtApi.sirt_disconnected"));
   }

   /**
    * Closes and nulls each stream separately, ignoring close failures, so one failure does not
    * stop the rest. Every caller shown holds the instance lock. onDataReceived uses pipeOutput
    * becoming null as its signal to stop writing.
    */
   public final void closeStreams() {
      try {
         if (this.inputStream != null) {
            this.inputStream.close();
         }
      } catch (IOException ignored) {
      }

      this.inputStream = null;

      try {
         if (this.outputStream != null) {
            this.outputStream.close();
         }
      } catch (IOException ignored) {
      }

      this.outputStream = null;

      try {
         if (this.pipeOutput != null) {
            this.pipeOutput.close();
         }
      } catch (IOException ignored) {
      }

      this.pipeOutput = null;
   }

   @Override
   public void onDataReceived(BleConnection connection, byte[] data) {
      PipedOutputStream out;
      PipedInputStream in;
      synchronized (this) {
         out = this.pipeOutput;
         in = this.pipeInput;
      }
      // Null means no connection has completed or the streams are closed, and the data is dropped.
      if (out != null) {
         try {
            BleLogger.log("BLE5_DIA", Thread.currentThread().getName() + ": data received (" + data.length + ", " + in.available() + "): " + BleLogger.toHex(data));
            out.write(data);
            out.flush();
         } catch (IOException e) {
            BleLogger.log("BLE5_DIA", "Could not write data to pipe");
            synchronized (this) {
               // Tears down only if the failed pipe is still the current one; a reconnect may have
               // installed a new pipe in the meantime.
               if (this.pipeOutput == out) {
                  this.closeStreams();
               }
            }
         }

      }
   }

   @Override
   public synchronized void onDataTransmitted(BleConnection connection, int length, int status) {
      BleLogger.log("BLE5_DIA", Thread.currentThread().getName() + ": data transmitted (" + length + ", " + status + ")");
   }

   /**
    * These remaining callbacks only log; RSSI and MTU reports do not change connection or stream
    * state.
    */
   @Override
   public void onRssiRead(BleConnection connection, int rssi, int status) {
      BleLogger.log("BLE5_DIA", Thread.currentThread().getName() + ": read rssi(" + rssi + ", " + status + ")");
   }

   @Override
   public void onLocalMtuChanged(BleConnection connection, int mtu) {
      BleLogger.log("BLE5_DIA", Thread.currentThread().getName() + ": local uart mtu (" + mtu + ")");
   }

   @Override
   public void onRemoteMtuChanged(BleConnection connection, int mtu) {
      BleLogger.log("BLE5_DIA", Thread.currentThread().getName() + ": remote uart mtu (" + mtu + ")");
   }
}
