package com.norvovia.sirt.android.tio;

import android.content.Context;

import terminal.DebugLog;
import terminal.ScanDevice;
import terminal.ScanListener;

import com.garmelix.terminalio.TIOManager;

import java.io.InvalidObjectException;

import sirt.bluetooth.BluetoothHelper;

/**
 * Static helper for scanning Bluetooth peripherals.
 */
public class TerminalIO {

    public static final String TAG = "TerminalIO";
    /**
     * This is replaced on every startScan call and never cleared.
     */
    private static TIOScanCallback lastScanCallback;

    /**
     * Outputs debug logs into a file.
     * @param context context
     */
    public static void debugLogsToFile(Context context) {
        DebugLog.logToFile(context);
    }

    /**
     * Finishes the terminal service.
     */
    public static void done() {
        TIOManager.getInstance().done();
    }

    /**
     * @return last {@link TIOScanCallback} of peripheral scanning
     */
    public static TIOScanCallback getLastTioScanCallback() {
        return lastScanCallback;
    }

    /**
     * Initialize terminal service.
     *
     * @param context context
     */
    public static void initialize(Context context) {
        TIOManager.initialize(context);
    }

    /**
     * Start peripheral scanning.
     * @param scanListener {@link TIOScanCallback} scanning listener
     */
    public static void startScan(TIOScanCallback scanListener) {
        TIOManager.getInstance().prepareScan();
        // Only newly found devices reach the listener, as a Peripheral with name and address.
        // Updates to devices already reported are dropped.
        TIOManager.getInstance().startScan(new ScanListener() {
            @Override
            public void onDeviceFound(ScanDevice smartBluetoothDevice) {
                Peripheral device = new Peripheral(smartBluetoothDevice.getName(), smartBluetoothDevice.getAddress());
                scanListener.onPeripheralFound(device);
            }

            @Override
            public void onDeviceUpdated(ScanDevice smartBluetoothDevice) {
            }
        });
        // This is stored after the scan has started, so a device found synchronously during
        // startScan sees the previous value through getLastTioScanCallback.
        lastScanCallback = scanListener;
    }

    /**
     * Start peripheral scanning if permissions are granted.
     * @param scanListener {@link TIOScanCallback} scanning listener
     */
    public static void startScanIfPermissionsGranted(TIOScanCallback scanListener){
        // The context is the one given to TIOManager, so initialize must already have run.
        Context context = TIOManager.getInstance().getContext();
        boolean hasPerm = BluetoothHelper.hasScanOrLocationPermission(context);
        if (hasPerm) {
            startScan(scanListener);
        } else {
            // Without permission no scan starts, the listener is never called and the last
            // callback is not replaced.
            DebugLog.write(TAG, "Permission not granted");
        }
    }

    /**
     * Deactivates debug logging.
     */
    public static void stopDebugLogs() {
        DebugLog.stopLogging();
    }

    /**
     * Stop peripheral scanning.
     */
    public static void stopScan() {
        // A failure to stop is swallowed, so callers cannot tell whether a scan was still running.
        try {
            TIOManager.getInstance().stopScan();
        } catch (InvalidObjectException ignore) {
            // ignored
        }
    }

    /**
     * Stop peripheral scanning if permissions are granted.
     */
    public static void stopScanIfPermissionsGranted(){
        Context context = TIOManager.getInstance().getContext();
        boolean hasPerm = BluetoothHelper.hasScanOrLocationPermission(context);
        if (hasPerm) {
            stopScan();
        } else {
            DebugLog.write(TAG, "Permission not granted");
        }
    }

}
