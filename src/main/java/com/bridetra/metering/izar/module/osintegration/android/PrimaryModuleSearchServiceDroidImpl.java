/*
 * Finds Bluetooth primary modules by running a blocking Android discovery and keeping devices
 * whose advertised name matches the requested module type. A search method stores the caller's
 * listener in a field, then calls scanBtDevices, which registers a Receiver for found-device
 * broadcasts, polls until discovery ends or cancelCurrentSearch clears the shared flag,
 * unregisters the receiver and copies its collected modules. The Receiver is an inner class, so it
 * reads whichever listener field was last stored. It notifies that listener as each match arrives,
 * and the full list is returned only when the scan finishes.
 */
package com.bridetra.metering.izar.module.osintegration.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumPhysicalLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.EnumPrimaryModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.EnumPrimaryPhysicalLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.IPrimaryModuleSearchService;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.PrimaryModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrimaryModuleSearchServiceDroidImpl implements IPrimaryModuleSearchService {

    private ISearchLister receiverListener;
    private ISearchLister optoListener;

    private volatile boolean continueSearch = true;

    /**
     * Collects matching modules for one scan; a new instance is created per scan, so results never
     * carry over between searches.
     */
    public class Receiver extends BroadcastReceiver {
        private final List<PrimaryModule> result;
        private final EnumPrimaryModuleType type;

        public Receiver(EnumPrimaryModuleType aType) {
            super();
            type = aType;
            result = new ArrayList<PrimaryModule>();
        }

        public List<PrimaryModule> getResult() {
            return Collections.unmodifiableList(result);
        }

        /**
         * Matching is a case-sensitive substring test on the device name, so any name containing
         * the listed text for the type qualifies; devices without a name, and types not listed,
         * never match.
         */
        public boolean isMatching(EnumPrimaryModuleType aType, String aName) {
            if (aName == null) {
                return false;
            }
            switch (aType) {
            case CONFIG_DM_BTOH:
                return aName.contains("IZAR OH BT");
            case TECHEM_OPTO_HEAD:
                return aName.contains("Techem");
            case RECEIVER_DM_BTR:
                return aName.contains("Bluetooth Rec") || aName.contains("MBWBLUE");
            case RECEIVER_DM_RDC_MOTION:
                return aName.contains("IZAR RDC Motion");
            default:
                return false;
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.i("BT-Discovery", "new device :" + device.getAddress());

            if (isMatching(type, device.getName())) {
                PrimaryModule module = new PrimaryModule();
                module.setAddress(device.getAddress());
                module.setName(device.getName());
                module.setPhysicalLayer(EnumPrimaryPhysicalLayer.BT);
                module.setType(type);

                // Only these two types push live notifications; matches for the other types are
                // only collected into the result list.
                if (type == EnumPrimaryModuleType.CONFIG_DM_BTOH) {
                    if (optoListener != null) {
                        optoListener.onModuleDiscovered(module);
                    }
                } else if (type == EnumPrimaryModuleType.RECEIVER_DM_BTR) {
                    if (receiverListener != null) {
                        receiverListener.onModuleDiscovered(module);
                    }
                }
                result.add(module);
            }
        }

    }

    @Override
    public List<PrimaryModule> searchWiredMBusCenter(EnumPhysicalLayer aLayer, ISearchLister aListener) {
        // nothing implemented yet
        return new ArrayList<PrimaryModule>();
    }

    @Override
    public List<PrimaryModule> searchConfigOverBt(Object aContext, ISearchLister aListener,
            EnumPrimaryModuleType aType) {
        List<PrimaryModule> result = new ArrayList<PrimaryModule>();

        // The listener is kept in a field because the Receiver reads it during the scan; a later
        // search call replaces it.
        optoListener = aListener;
        // Without an Activity no receiver can be registered, so the scan is skipped and an empty
        // list is returned.
        if (aContext instanceof Activity) {
            result.addAll(scanBtDevices((Activity) aContext, aType));
        }

        return result;
    }

    @Override
    public List<PrimaryModule> searchReceiverOverBt(Object aContext, ISearchLister aListener,
            EnumPrimaryModuleType aType) {
        receiverListener = aListener;
        if (aContext instanceof Activity) {
            return scanBtDevices((Activity) aContext, aType);
        }

        return Collections.emptyList();
    }

    @Override
    public void cancelCurrentSearch() {
        // The flag is volatile so a call from another thread is seen by the polling loop in
        // scanBtDevices, which stops within one sleep interval.
        continueSearch = false;
    }

    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * Reports only whether the device has a Bluetooth adapter, not whether it is switched on.
     */
    public final boolean isBluetoothAvailable() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null) {
            return true;
        }
        // Device does not support Bluetooth
        return false;
    }

    @SuppressLint("MissingPermission")
    public final void checkAndEnableBluetoothStatus(Activity activity) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // make sure, Bluetooth is enabled.
        if (!defaultAdapter.isEnabled()) {
            // The system dialog is started asynchronously; this method returns without waiting for
            // the user's choice.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    @SuppressLint("MissingPermission")
    public final List<PrimaryModule> scanBtDevices(Activity aActivity, EnumPrimaryModuleType aType) {
        final List<PrimaryModule> result = new ArrayList<PrimaryModule>();

        if (isBluetoothAvailable()) {
            checkAndEnableBluetoothStatus(aActivity);
            IntentFilter filter = new IntentFilter();

            filter.addAction(BluetoothDevice.ACTION_FOUND);

            Log.i("BT-Discovery", "Registering for BT search.");

            Receiver receiver = new Receiver(aType);
            // Registration must happen before discovery starts, or early found-device broadcasts
            // would be missed.
            aActivity.registerReceiver(receiver, filter);

            final BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();

            // Check if the Bluetooth adapter is still discovering then disable
            // discovering
            if (defaultAdapter.isDiscovering()) {
                // A discovery already in progress is cancelled so the new one starts fresh.
                defaultAdapter.cancelDiscovery();
            }

            // Start discovering
            continueSearch = true;
            defaultAdapter.startDiscovery();
            try {
                // Polls in 2.5 s steps: if discovery ends after 6 s, checks happen at 2.5, 5.0 and
                // 7.5 s, so the method returns after about 7.5 s.
                Thread.sleep(2500);
                while (defaultAdapter.isDiscovering() && continueSearch) {
                    Thread.sleep(2500);
                }
            } catch (Exception anE) {
                Log.e("BT-Discovery", anE.getMessage(), anE);
            }

            if (defaultAdapter.isDiscovering()) {
                defaultAdapter.cancelDiscovery();
            }

            aActivity.unregisterReceiver(receiver);

            for (PrimaryModule device : receiver.getResult()) {
                result.add(device);
            }
        } else {
            Log.i("BT-Discovery", "No Bluetootadapter found.");
        }

        return result;
    }

}
