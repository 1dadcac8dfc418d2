/*
 * Lets an interpreter ask the caller for extra string details about a parsed frame, looked up by
 * the keys below.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import java.util.Map;

public interface IRequestMoreInfoCallable<T extends AbstractFrameDesc> extends IInterpretCallable {

    /**
     * These are interface fields, so each key is implicitly a public static final constant.
     */
    String DEVICE_TIME_ZONE = "TZ";
    String MIOTY_SENSOR_TYPE = "MIOTY_TYPE";
    String FORMAT_FRAME = "FORMAT_FRAME";

    /**
     * e.g. DEVICE_TIME_ZONE -> EST
     */
    Map<String, String> getMoreInformation(T frameDesc);
}
