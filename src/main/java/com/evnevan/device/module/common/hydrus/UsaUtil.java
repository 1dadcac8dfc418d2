/*
 * Classifies a device model as a MID bulk, USA bulk or USA variant by reading its device module
 * and the generation and firmware version numbers from its runtime data, and converts temperatures
 * between Celsius and Fahrenheit. isBulkVariant combines the two bulk checks. Each variant check
 * reads the runtime data first, then rejects every module other than HYDRUS_V2 by logging an error
 * and throwing DeviceRuntimeException; the one exception is the HYDRUS_R4 branch in isUsaVariant,
 * which returns before that guard. The class holds no state beyond its logger.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UsaUtil {

    private static final Logger LOG = LoggerFactory.getLogger(UsaUtil.class);

    /**
     * Linear conversion, for example 20 °C gives 20 * 1.8 + 32 = 68 °F.
     */
    public double convertCelsiusToFahrenheit(double celsius) {
        return celsius * 1.8 + 32.0;
    }

    /**
     * Inverse of the Celsius conversion, for example 68 °F gives (68 - 32) / 1.8 = 20 °C.
     */
    public double convertFahrenheitToCelsius(double fahrenheit) {
        return (fahrenheit - 32.0) / 1.8;
    }

    public boolean isBulkVariant(IDeviceModel model) {
        // Short-circuits: when the MID check is true the USA bulk check is not run, and for a
        // non-HYDRUS_V2 module the MID check throws before the USA check is reached.
        return this.isMidBulkVariant(model) || this.isUsaBulkVariant(model);
    }

    public boolean isMidBulkVariant(IDeviceModel model) {
        // The runtime data is fetched before the module check, so the fetch happens even for a
        // module that is then rejected.
        final IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntime = model.<IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable>>getDeviceRuntimeData();
        EnumDeviceModule deviceId = model.getDeviceModule();
        if (deviceId != EnumDeviceModule.HYDRUS_V2) {
            LOG.error("Meter model {} does not support MID or BULK variants", deviceId);
            throw new DeviceRuntimeException(EnumDeviceErrorMessage.DEVICE_HANDLE_NULL, deviceId);
        }

        // intValue() unboxes the generation, so a null generation raises NullPointerException
        // here.
        final int generation = deviceRuntime.getDeviceGeneration().intValue();

        // Only the generation decides this case; firmware versions are not consulted.
        final boolean isMidBulk = generation == 117;

        //MID
        return isMidBulk;
    }

    public boolean isUsaBulkVariant(IDeviceModel model) {
        final IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntime = model.<IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable>>getDeviceRuntimeData();
        EnumDeviceModule deviceId = model.getDeviceModule();
        if (deviceId != EnumDeviceModule.HYDRUS_V2) {
            LOG.error("Meter model {} does not have support for USA variants", deviceId);
            throw new DeviceRuntimeException(EnumDeviceErrorMessage.DEVICE_HANDLE_NULL, deviceId);
        }

        final Integer generation = deviceRuntime.getDeviceGeneration();
        final Integer firmwareVersionMain = deviceRuntime.getDeviceFirmwareVersionMain();
        final Integer firmwareVersionSub = deviceRuntime.getDeviceFirmwareVersionSub();
        final Integer firmwareVersionPatch = deviceRuntime.getDeviceFirmwareVersionPatch();

        // The Integer is compared with an int literal, so it is unboxed and compared by value
        // rather than by reference.
        final boolean isUsaBulkGeneration = generation == 119;//Versions 1.2.4 and 1.2.5 are USA-Bulk

        // For example, generation 119 with firmware 1.2.4 gives true, while firmware 1.2.6 or
        // 1.3.4 gives false.
        return isUsaBulkGeneration && (firmwareVersionMain == 1) && (firmwareVersionSub == 2)
               && ((firmwareVersionPatch == 4) || (firmwareVersionPatch == 5));
    }

    public boolean isUsaVariant(IDeviceModel model) {
        final IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntime = model.<IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable>>getDeviceRuntimeData();
        EnumDeviceModule deviceId = model.getDeviceModule();

        // HYDRUS_R4 is checked before the HYDRUS_V2 guard, so it never throws, and any patch
        // number of main 6, sub 1 counts.
        if (deviceId == EnumDeviceModule.HYDRUS_R4) {
            // firmware 6.1.x is the USA variant
            return deviceRuntime.getDeviceFirmwareVersionMain().intValue() == 6 && deviceRuntime.getDeviceFirmwareVersionSub().intValue() == 1;
        }
        if (deviceId != EnumDeviceModule.HYDRUS_V2) {
            LOG.error("Meter model {} does not have support for USA variants", deviceId);
            throw new DeviceRuntimeException(EnumDeviceErrorMessage.DEVICE_HANDLE_NULL, deviceId);
        }

        // Generation 119 qualifies with any firmware, so every device that isUsaBulkVariant
        // accepts is also reported here.
        final boolean isUsaGeneration = deviceRuntime.getDeviceGeneration().intValue() == 119;

        // Generation 118 qualifies only with firmware exactly 1.1.3.
        final boolean isUsaGeneration2 = deviceRuntime.getDeviceGeneration().intValue() == 118
                                                              && deviceRuntime.getDeviceFirmwareVersionMain().intValue() == 1
                                                              && deviceRuntime.getDeviceFirmwareVersionSub().intValue() == 1
                                                              && deviceRuntime.getDeviceFirmwareVersionPatch().intValue() == 3;

        return isUsaGeneration || isUsaGeneration2;
    }

}
