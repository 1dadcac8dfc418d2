/*
 * Builds IDeviceRuntimeData either from a scan result plus communication settings, or from any
 * source object paired with an IDeviceIdentification.
 */
package com.bridetra.metering.izar.module.internal.iface.device.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;

public interface IDeviceMetaDataFactory {

     <L extends IApplicationLayer, I extends Identifiable> IDeviceRuntimeData<L, IScanResult<L, I>, I> createDeviceRuntimeData(
             final IScanResult<L, I> scanResult, final ConfigurationCommunicationSettings configurationCommunicationSettings);

     <L extends IApplicationLayer, I extends Identifiable> IDeviceRuntimeData<L, IScanResult<L, I>, I> createDeviceRuntimeData(
             final IScanResult<L, I> scanResult, final boolean keepScanResult, final ConfigurationCommunicationSettings configurationCommunicationSettings);

     <L extends IApplicationLayer, T, I extends Identifiable> IDeviceRuntimeData<L, T, I> createDeviceRuntimeData(
             final T source, final IDeviceIdentification deviceIdentification);

}
