/*
 * Keeps a fixed, read-only table from M-Bus device filters to interpreter instances, built once in
 * the static initializer, and serves two kinds of lookup. findByDeviceFilter rebuilds a filter
 * from manufacturer, version and type hex strings and returns the shared instance registered under
 * an equal key. findByMeterName maps a meter-name string from device information to a newly
 * created interpreter. The filter keys are exposed as a list for the plugin's initialize method,
 * and several filters share one interpreter instance.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.AbstractReadingInterpreter;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.DeviceFilters;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.SignatureValue2;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.EnergySubDevicePlugin;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.ExtendedDeviceFilters;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.FilterSetAlpha;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.FilterSetBeta;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.FilterSetGamma;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.HeatMeterPlugin;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.KamstrupCombinationResolver;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.MC402MeasurementPlugin;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.MC602MeasurementPlugin;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.ConfigProfile;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides the device interpretation rules for Kamstrup devices.
 */
public class KamstrupDeviceRegistry {

    /**
     * These are shared instances: every filter registered for the same class maps to the same
     * object, and findByDeviceFilter hands these objects out directly.
     */
    private static final ExtendedDeviceFilters extendedFilters = new ExtendedDeviceFilters();
    private static final DeviceFilters filters = new DeviceFilters();
    private static final KamstrupCombinationResolver combinationResolver = new KamstrupCombinationResolver();

    private static final MC402MeasurementPlugin mc402Plugin = new MC402MeasurementPlugin();

    private static final EnergySubDevicePlugin energySubDevicePlugin = new EnergySubDevicePlugin();
    private static final SignatureValue2 energyMaxMerger = new SignatureValue2();

    private static final HeatMeterPlugin heatMeterPlugin = new HeatMeterPlugin();
    private static final MC602MeasurementPlugin mc602Plugin = new MC602MeasurementPlugin();
    private static final ConfigProfile postProcessor = new ConfigProfile();

    private static final Logger logger = LoggerFactory.getLogger(KamstrupDeviceRegistry.class);

    /**
     * Keyed by filter value; a lookup succeeds only for a filter equal to one put in the static
     * block.
     */
    private static final Map<IMBusDevicePluginSPI.DeviceFilterMBus, AbstractReadingInterpreter> devicesByFilter;

    /**
     * Holds the same keys as devicesByFilter, so each listed filter has an interpreter; the order
     * is whatever HashMap iteration gives.
     */
    public static final List<IMBusDevicePluginSPI.DeviceFilterMBus> deviceFilters;

    /**
     * No instances are created; every member is static.
     */
    private KamstrupDeviceRegistry() { }

    static {

        // *** Map each supported device filter to its interpreter.

        final Map<IMBusDevicePluginSPI.DeviceFilterMBus, AbstractReadingInterpreter> deviceMap = new HashMap<>();
        // The static field initializers above run first in text order, so all instances already
        // exist here. If two filter constants were equal, the later put would replace the earlier
        // mapping and the key would appear only once in deviceFilters.
        deviceMap.put(ExtendedDeviceFilters.extendedPrimaryFilter, extendedFilters);
        deviceMap.put(ExtendedDeviceFilters.extendedSecondaryFilter, extendedFilters);
        deviceMap.put(DeviceFilters.primaryFilter, filters);
        deviceMap.put(DeviceFilters.secondaryFilter, filters);
        deviceMap.put(KamstrupCombinationResolver.typeFilter, combinationResolver);

        deviceMap.put(MC402MeasurementPlugin.primaryFilter, mc402Plugin);
        deviceMap.put(MC402MeasurementPlugin.secondaryFilter, mc402Plugin);

        deviceMap.put(EnergySubDevicePlugin.energyFilter, energySubDevicePlugin);
        // Five module filters share the single energyMaxMerger instance.
        deviceMap.put(SignatureValue2.filterDevice7Module4, energyMaxMerger);
        deviceMap.put(SignatureValue2.filterDevice7Module12, energyMaxMerger);
        deviceMap.put(SignatureValue2.filterDevice15Module4, energyMaxMerger);
        deviceMap.put(SignatureValue2.filterDevice15Module11, energyMaxMerger);
        deviceMap.put(SignatureValue2.filterDevice15Module10, energyMaxMerger);

        deviceMap.put(HeatMeterPlugin.primaryFilter, heatMeterPlugin);
        deviceMap.put(HeatMeterPlugin.secondaryFilter, heatMeterPlugin);

        deviceMap.put(MC602MeasurementPlugin.primaryFilter, mc602Plugin);
        deviceMap.put(MC602MeasurementPlugin.secondaryFilter, mc602Plugin);
        deviceMap.put(ConfigProfile.filterModule4, postProcessor);
        deviceMap.put(ConfigProfile.filterModule12, postProcessor);

        // Made read-only so the table cannot change after class initialization.
        devicesByFilter = Collections.unmodifiableMap(deviceMap);

        // Copied into an ArrayList because keySet is a Set, then wrapped read-only.
        deviceFilters = Collections.unmodifiableList(new ArrayList<>(deviceMap.keySet()));
    }

    /**
     * Find the Kamstrup device by the passed meter name.
     *
     * @param meterName
     *         the meter name
     * @return a new instance of the meter device.
     * @throws KamstrupDeviceException
     *         if the name is missing or unknown
     */
    public static AbstractReadingInterpreter findByMeterName(final String meterName) throws KamstrupDeviceException {
        // Checked first because a switch on a null String throws NullPointerException.
        if (meterName == null) {
            throw new KamstrupDeviceException("The meter name is not specified.");
        }
        // Names must match exactly, including case and spaces, and each branch builds a new
        // instance rather than returning one of the shared fields.
        switch (meterName) {

            case "FLOWIQ 2101":
                return new FilterSetAlpha();
            case "FLOWIQ 2102":
                return new FilterSetBeta();
            case "FLOWIQ 2103":
                return new FilterSetGamma();
            case "FLOWIQ 21XX":
                // Some names map to classes that are also registered by filter, but as new
                // objects; for example, this branch gives a new DeviceFilters, not the shared
                // filters field.
                return new DeviceFilters();
            case "FLOWIQ 31XX":
                return new KamstrupCombinationResolver();
            case "MC21":
                return new ExtendedDeviceFilters();
            case "MC402":
                return new MC402MeasurementPlugin();
            case "MC403":
                return new HeatMeterPlugin();
            case "MC602":
                return new MC602MeasurementPlugin();
            case "MC603":
                return new ConfigProfile();
            default:
                // Unknown names are logged at error level before the exception is thrown, even
                // though KamstrupDataInterpreter catches it and logs only at debug.
                final String errorMessage = "There is no Kamstrup device implemented for the passed meterName"
                        + " (" + meterName + ").";
                logger.error(errorMessage);
                throw new KamstrupDeviceException(errorMessage);
        }
    }

    public static AbstractReadingInterpreter findByDeviceFilter(final HexString manufacturer, final HexString version,
                                                                final HexString type) throws KamstrupDeviceException {
        // A temporary filter built from the three values serves only as the lookup key.
        final IMBusDevicePluginSPI.DeviceFilterMBus deviceFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturer, version, type);
        final AbstractReadingInterpreter device = devicesByFilter.get(deviceFilter);
        // A miss is logged at error level and thrown; the data interpreter and status checker
        // catch it and skip their device-specific step.
        if (device == null) {
            final String errorMessage = "There is no Kamstrup device definition for the passed"
                    + "  (" + deviceFilter + ").";
            logger.error(errorMessage);
            throw new KamstrupDeviceException(errorMessage);
        }
        return device;
    }
}
