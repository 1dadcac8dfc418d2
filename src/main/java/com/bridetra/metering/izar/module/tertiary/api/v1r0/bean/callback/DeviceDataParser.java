/*
 * Callback set for device-related packages: event lists, reception statistics, system diagnostics,
 * default and per-device keys, meter install requests, and a deprecated mobile device status. Each
 * callback receives the shared context and the sending package's header. The before, after and
 * context hooks come from Parser.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarEventListPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarMeterInstallRequest;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarReceptionStatistics;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarSystemDiagnostics;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn.IzarDefaultKeys;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn.IzarDeviceKey;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile.IzarMobileDeviceStatus;

/**
 * Generic over the context type, so every callback receives the same context type that the stream
 * callback uses.
 */
public interface DeviceDataParser<T extends IzarDataContext> extends Parser<T> {

    /**
     * will be called once a mobile device status package has been received
     */
    @Deprecated
    void onHytertiaryDeviceStatus(T  dataContext,
                                  IzarDataPackageInfo                 sender,
                                  IzarMobileDeviceStatus deviceStatus);


    /**
     * will be called once a event list package has been received
     */
    void onHytertiaryEventList(T  dataContext, IzarDataPackageInfo                 sender , IzarEventListPackage eventListPackage);

    /**
     * will be called once statistics package has been received
     */
    void onHytertiaryReceptionStatistics(T  dataContext, IzarDataPackageInfo                 sender , IzarReceptionStatistics headEndStatistics);

    /**
     * Receives a system diagnostics package together with the header of the package it came in.
     */
    void onHytertiarySystemDiagnostics(T  dataContext, IzarDataPackageInfo                 sender, IzarSystemDiagnostics diagnostics);
    
    /**
     * Key callbacks receive default key sets and single device keys as separate package types.
     */
    void onHytertiaryDefaultKey(T  dataContext, IzarDataPackageInfo sender, IzarDefaultKeys defaultKeys);
    void onHytertiaryDeviceKey(T  dataContext, IzarDataPackageInfo sender, IzarDeviceKey deviceKey);

    /**
     * Default body does nothing, so implementers may ignore install requests; only this method
     * here can be left out.
     */
    default void onMeterInstallRequest(T dataContext, IzarDataPackageInfo sender, IzarMeterInstallRequest meterInstallRequest) {
    }

}
