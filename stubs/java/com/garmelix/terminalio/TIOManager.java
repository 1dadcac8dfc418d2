package com.garmelix.terminalio;

import android.content.Context;

import java.io.InvalidObjectException;

import java.util.LinkedHashMap;
import java.util.Map;

import ble.BleDevice;
import terminal.ScanListener;

/**
 * Stand-in for the TerminalIO SDK's manager (no registry serves the SDK). It knows the
 * peripherals put "in range" with {@link #addPeripheral} (each a {@link BleDevice}, which may
 * carry a peer on this machine), reports them to a running scan and hands them out by address.
 */
public class TIOManager {
    private static TIOManager instance;

    private final Map<String, BleDevice> inRange = new LinkedHashMap<>();
    private final Map<String, BleDevice> known = new LinkedHashMap<>();
    private ScanListener scanListener;
    private Context context;

    public static synchronized void initialize(Context context) {
        if (instance == null)
            instance = new TIOManager();
        instance.context = context.getApplicationContext();
    }

    public synchronized Context getContext() {
        return context;
    }

    public static synchronized TIOManager getInstance() {
        if (instance == null)
            instance = new TIOManager();
        return instance;
    }

    public synchronized void done() {
        scanListener = null;
        known.clear();
    }

    public synchronized void prepareScan() {
        scanListener = null;
    }

    public synchronized void startScan(ScanListener listener) {
        scanListener = listener;
        for (BleDevice device : inRange.values())
            listener.onDeviceFound(device);
    }

    public synchronized void stopScan() throws InvalidObjectException {
        if (scanListener == null)
            throw new InvalidObjectException("no scan running");
        scanListener = null;
    }

    /** Stand-in only: a peripheral comes in range. */
    public synchronized void addPeripheral(BleDevice device) {
        boolean found = inRange.put(device.getAddress(), device) == null;
        if (scanListener != null) {
            if (found)
                scanListener.onDeviceFound(device);
            else
                scanListener.onDeviceUpdated(device);
        }
    }

    /** Makes the peripheral with this address known, as a scan that found it would. */
    public synchronized void loadPeripheral(String address) {
        BleDevice device = inRange.get(address);
        known.put(address, device != null ? device : new BleDevice(null, address, null));
    }

    /** @return the known peripheral with this address, or null */
    public synchronized BleDevice findPeripheral(String address) {
        return known.get(address);
    }
}
