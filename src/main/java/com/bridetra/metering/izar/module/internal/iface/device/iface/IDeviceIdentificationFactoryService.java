/*
 * Turns runtime data of any layer, creation item and identifier type into an IDeviceIdentification
 * through its single method.
 */
package com.bridetra.metering.izar.module.internal.iface.device.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;

public interface IDeviceIdentificationFactoryService {

     IDeviceIdentification createDeviceData(final IDeviceRuntimeData<?, ?, ? extends Identifiable> runtimeData);

}
