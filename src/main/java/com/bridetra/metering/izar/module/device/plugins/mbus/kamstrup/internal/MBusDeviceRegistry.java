/*
 * Maps Kamstrup M-Bus meters to KamstrupDevice handlers in two ways: by the manufacturer, version
 * and device-type triple from a meter's address, and by a meter name string. A static initializer
 * builds a fixed filter-to-handler table once at class load, with several filters pointing at one
 * shared handler instance, and publishes both the read-only table and the list of its keys.
 * Lookups by filter return those shared instances, while lookups by name create a new handler on
 * every call. Both lookups log and throw CommunicationModuleException when nothing matches.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.FlowIq2101Device;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.FlowIq2102Device;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.FlowIq2103Device;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.FlowIq21xxDevice;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.HeatCommunicationPlugin;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.KamstrupDevice;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.KamstrupDeviceCombinations;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.KamstrupMC402Interpreter;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.MC602CommunicationPlugin;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.MC603CommunicationPlugin;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.Mc21Device;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.Mc401Device;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.MultiFilterDevice;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI.DeviceFilterMBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MBusDeviceRegistry {
    /**
     * One handler per device family, shared by every filter mapped to it and returned from each
     * matching getDeviceByDefinition call.
     */
    private static final Mc21Device mc21Device = new Mc21Device();
    private static final FlowIq21xxDevice flowIq21xxDevice = new FlowIq21xxDevice();
    private static final KamstrupDeviceCombinations flowIq31xxDevice = new KamstrupDeviceCombinations();
    private static final KamstrupMC402Interpreter mc402Device = new KamstrupMC402Interpreter();
    private static final Mc401Device mc401Device = new Mc401Device();
    private static final MultiFilterDevice multiFilterDevice = new MultiFilterDevice();

    private static final HeatCommunicationPlugin mc403Device = new HeatCommunicationPlugin();
    private static final MC602CommunicationPlugin mc602Device = new MC602CommunicationPlugin();
    private static final MC603CommunicationPlugin mc603Device = new MC603CommunicationPlugin();
    private static final Logger logger = LoggerFactory.getLogger(MBusDeviceRegistry.class);

    private static final Map<DeviceFilterMBus, KamstrupDevice> deviceByFilter;
    /**
     * The table is filled in a local map and wrapped only when complete, so no reader sees a
     * partial map; if two filters were equal, the later put would replace the earlier entry.
     */
    static
    {
        // The handler fields above come before this block in the source, so they are already set
        // here and no value in the table is null.
        Map<DeviceFilterMBus, KamstrupDevice> deviceMap = new HashMap<>();
        deviceMap.put(Mc21Device.filter2, mc21Device);
        deviceMap.put(Mc21Device.filter1, mc21Device);

        deviceMap.put(FlowIq21xxDevice.filter2, flowIq21xxDevice);
        deviceMap.put(FlowIq21xxDevice.filter1, flowIq21xxDevice);

        deviceMap.put(KamstrupDeviceCombinations.deviceFilter, flowIq31xxDevice);

        deviceMap.put(KamstrupMC402Interpreter.inletFilter, mc402Device);
        deviceMap.put(KamstrupMC402Interpreter.outletFilter, mc402Device);

        deviceMap.put(Mc401Device.filter, mc401Device);

        deviceMap.put(MultiFilterDevice.filter1, multiFilterDevice);
        deviceMap.put(MultiFilterDevice.filter2, multiFilterDevice);
        deviceMap.put(MultiFilterDevice.filter3, multiFilterDevice);
        deviceMap.put(MultiFilterDevice.filter4, multiFilterDevice);
        deviceMap.put(MultiFilterDevice.filter5, multiFilterDevice);

        deviceMap.put(HeatCommunicationPlugin.filterShort, mc403Device);
        deviceMap.put(HeatCommunicationPlugin.filterLong, mc403Device);

        deviceMap.put(MC602CommunicationPlugin.filterShort, mc602Device);
        deviceMap.put(MC602CommunicationPlugin.filterLong, mc602Device);

        deviceMap.put(MC603CommunicationPlugin.filterShort, mc603Device);
        deviceMap.put(MC603CommunicationPlugin.filterLong, mc603Device);
        deviceByFilter = Collections.unmodifiableMap(deviceMap);

        // supportedFilters is assigned before its declaration below, which Java allows for a plain
        // assignment in a static initializer; its order follows HashMap iteration, not
        // registration order.
        supportedFilters = Collections.unmodifiableList(new ArrayList<>(deviceMap.keySet()));
    }

    public static final List<DeviceFilterMBus> supportedFilters;

    /**
     * Matching is exact and case-sensitive, so "MC21" matches but "mc21" or " MC21" reach the
     * error below; FLOWIQ 2101 to 2103 are reachable only by name, while Mc401Device and
     * MultiFilterDevice are reachable only by filter.
     */
    public static KamstrupDevice getDeviceByMeterName(String meterName) throws CommunicationModuleException {
        // Checked first because a switch on a null String throws NullPointerException instead of
        // reaching the error below.
        if (meterName == null) {
            throw new CommunicationModuleException("The meter name is not specified.");
        }

        switch (meterName) {
            case "FLOWIQ 2101":
                return new FlowIq2101Device();

            case "FLOWIQ 2102":
                return new FlowIq2102Device();

            case "FLOWIQ 2103":
                return new FlowIq2103Device();

            case "FLOWIQ 21XX":
                return new FlowIq21xxDevice();

            case "FLOWIQ 31XX":
                return new KamstrupDeviceCombinations();

            case "MC21":
                return new Mc21Device();

            case "MC402":
                return new KamstrupMC402Interpreter();

            case "MC403":
                return new HeatCommunicationPlugin();

            case "MC602":
                return new MC602CommunicationPlugin();

            case "MC603":
                return new MC603CommunicationPlugin();
        }

        String message = "There is no Kamstrup device implemented for the passed meterName (" +
                meterName + ").";
        logger.error(message);
        throw new CommunicationModuleException(message);
    }

    /**
     * Wraps the three values in a new DeviceFilterMBus and looks it up, so a match needs that
     * filter to equal a registered key by equals and hashCode; the result is a shared instance,
     * not a new one.
     */
    public static KamstrupDevice getDeviceByDefinition(final HexString manufacturer, final HexString version, final HexString deviceType)
            throws CommunicationModuleException {
        final DeviceFilterMBus filter = new DeviceFilterMBus(manufacturer, version, deviceType);

        KamstrupDevice device = deviceByFilter.get(filter);
        // Null here can only mean no registered filter equals the given triple, since the table
        // holds no null values.
        if (device == null) {
            String message = "There is no Kamstrup device definition for the passed  (" + filter + ").";
            logger.error(message);
            throw new CommunicationModuleException(message);
        }
        return device;
    }

    /**
     * Not instantiable; every member is static.
     */
    private MBusDeviceRegistry() {
    }
}
