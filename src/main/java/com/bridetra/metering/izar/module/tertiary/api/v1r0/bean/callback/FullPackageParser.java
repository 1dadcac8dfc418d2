/*
 * Callback set for the basic package types delivered whole: action acknowledges, action commands,
 * on-demand reading requests and mobile device status. Each callback gets the context and the
 * sender header next to the package.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action.IzarActionAcknowledge;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action.IzarActionCommand;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarOnDemandReadingRequest;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile.IzarMobileDeviceStatus;

/**
 * receives whole packages of the basic package types
 */
public interface FullPackageParser<T extends IzarDataContext> extends  Parser<T> {


    /**
     * Acknowledge and command arrive as their package beans, with action and status already filled
     * in.
     */
    void onActionAcknowledge(T  dataContext, IzarDataPackageInfo sender, IzarActionAcknowledge ackMessage);

    void onActionCommand(T  dataContext, IzarDataPackageInfo sender, IzarActionCommand cmdMessage);

    void onOnDemandReadingRequest(T  dataContext, IzarDataPackageInfo sender, IzarOnDemandReadingRequest odrRequest);

    /**
     * Same signature as the deprecated method in DeviceDataParser, so a class that implements both
     * interfaces satisfies both with one method.
     */
    void onHytertiaryDeviceStatus(T  dataContext, IzarDataPackageInfo sender, IzarMobileDeviceStatus deviceStatus);
}
