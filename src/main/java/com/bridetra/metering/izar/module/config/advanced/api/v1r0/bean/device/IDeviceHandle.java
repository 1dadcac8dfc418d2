/*
 * Pairs a device found by a scan with its identification; parameter-change listeners receive this
 * handle to learn which device a change belongs to.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;

public interface IDeviceHandle {
   /**
    * The scan result, typed by its application layer and an identifiable.
    */
   IScanResult<IApplicationLayer, Identifiable> getFoundDevice();

   IDeviceIdentification getDeviceIdentification();
}
