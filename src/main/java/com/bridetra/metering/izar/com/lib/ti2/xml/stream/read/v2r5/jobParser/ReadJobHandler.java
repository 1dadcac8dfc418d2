/*
 * Adds the readings from a read job's response to the tour job response. Each sensor record is
 * decoded through MeterDataService and tagged with the device of the metering point whose storage
 * ID equals the job's storage ID. The readings are then appended to the response in order. When
 * the response holds no sensor records, nothing is added.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser;

import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata.MeterDataService;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.V2R5Wrappers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCompositeMeter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmJob;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMeteringPoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSensorData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJobResponse;

import java.util.List;

public final class ReadJobHandler implements HyTertiaryJobIntentionHandler {

    @Override
    public final void processFromHyTertiary(DmMeteringPoint dmMeteringPoint, DmJob dmJob, IzarTourJobResponse response, IzarDataPackageInfo pack) {
        if (dmJob.getResponse().getSd() != null) {
            for (DmSensorData data : dmJob.getResponse().getSd()) {
                DmCompositeMeter compositeMeterToRead = null;
                // Picks the first device whose non-null storage ID equals the job's. Devices
                // without a storage ID are skipped, and if none match, the wrapper gets a null
                // device ID.
                for (DmCompositeMeter device : dmMeteringPoint.getDevice()) {
                    if (device.getStorageId() == null || !device.getStorageId().equals(dmJob.getStorageId())) {
                        continue;
                    }
                    compositeMeterToRead = device;
                    break;
                }
                List<IzarMeterData> izarData = MeterDataService.INSTANCE.handleSensorData(V2R5Wrappers.of(data, pack.getSourceUid(), compositeMeterToRead == null ? null : compositeMeterToRead.getDeviceId()));

                // Finds the same first matching device again and fills its ID into any decoded
                // reading that still has none. IDs already set by the decoder are kept.
                for (DmCompositeMeter device : dmMeteringPoint.getDevice()) {
                    if (device.getStorageId() == null || !device.getStorageId().equals(dmJob.getStorageId())) {
                        continue;
                    }

                    for (IzarMeterData meterDataData : izarData) {
                        if (meterDataData.getDeviceId() == null) {
                            meterDataData.setDeviceId(device.getDeviceId());
                        }
                    }

                    break;
                }

                for (IzarMeterData meterDataData : izarData) {
                    response.addData(meterDataData);
                }
            }
        }
    }
}
