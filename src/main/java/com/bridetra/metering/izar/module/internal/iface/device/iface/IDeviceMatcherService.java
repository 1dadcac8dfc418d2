/*
 * Finds the static data for a device from a MeterDevice, an IDeviceIdentification or a scan
 * result.
 */
package com.bridetra.metering.izar.module.internal.iface.device.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.internal.iface.device.common.MeterDevice;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceStaticData;

import java.util.List;

public interface IDeviceMatcherService {

     IDeviceStaticData searchDeviceProperties(final MeterDevice meterDevice);

     IDeviceStaticData searchDeviceProperties(final IDeviceIdentification deviceIdentification);

     IDeviceStaticData searchDeviceProperties(final IScanResult<?, ?> genericMbusScanResult);

     /**
      * Unlike the three overloads above, this returns a list, so a single scan result can yield
      * several candidates.
      */
     List<IDeviceStaticData> searchDevicePropertiesNoFirmware(final IScanResult<?, ?> handle);

}
