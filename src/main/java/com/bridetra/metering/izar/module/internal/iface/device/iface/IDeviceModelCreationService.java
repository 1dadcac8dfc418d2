/*
 * Creates device models from runtime data, after being set up through init with the device modules
 * it should handle.
 */
package com.bridetra.metering.izar.module.internal.iface.device.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.exception.DeviceServiceInitialisationException;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;

public interface IDeviceModelCreationService {
     /**
      * Takes the modules as varargs, so it can be called with one, several or none.
      */
     void init(final EnumDeviceModule... deviceModules);

     /**
      * Accepts runtime data of any layer, creation item and identifier type, and may throw
      * DeviceServiceInitialisationException.
      */
     IDeviceModel createDeviceModel(
             final IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> runtimeData)
             throws DeviceServiceInitialisationException;
}
