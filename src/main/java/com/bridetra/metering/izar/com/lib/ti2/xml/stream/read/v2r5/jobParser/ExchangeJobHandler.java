/*
 * Turns the exchange section of a job response into an IzarExchangeData and stores it on the tour
 * job response. The outcome is one of three: a reported replacement failure, a successful exchange
 * carrying the unmounted and mounted device with their decoded readings, or an INVALID_DATA
 * failure when neither applies. Readings for each device come from parseSensorData, which hands
 * every sensor record to MeterDataService.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata.MeterDataService;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.V2R5Wrappers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmExchangeData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmExchangeDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmJob;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMeteringPoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmReplacementFailedReason;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSensorData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarExchangeData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJobResponse;

import java.util.ArrayList;
import java.util.List;

public final class ExchangeJobHandler implements HyTertiaryJobIntentionHandler {

    /**
     * Collects the readings for one exchanged device. Each sensor record is wrapped with the
     * package's source UID and this device's ID, then decoded by MeterDataService. The results are
     * appended in record order, so a device with no sensor records yields an empty list.
     */
    private List<IzarMeterData> parseSensorData(IzarDataPackageInfo meterData, DmExchangeDevice exchangeDevice) {
        List<IzarMeterData> izarMeterDataList = new ArrayList<>();
        for (DmSensorData data : exchangeDevice.getSd()) {
            izarMeterDataList.addAll(MeterDataService.INSTANCE.handleSensorData(V2R5Wrappers.of(data, meterData.getSourceUid(), exchangeDevice.getDeviceId())));
        }
        return izarMeterDataList;
    }

    @Override
    public final void processFromHyTertiary(DmMeteringPoint dmMeteringPoint, DmJob dmJob, IzarTourJobResponse response, IzarDataPackageInfo pack) {
        DmExchangeData ed = dmJob.getResponse().getEd();
        IzarExchangeData izarExchangeData;
        // The replace timestamp arrives in TI2 seconds and is converted to milliseconds. It is
        // kept in all three outcomes below.
        Long replaceTime = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(ed.getReplaceTS());
        // A reported failure takes precedence, so any device data that is also present is ignored.
        if (ed.getReplacementFailure() != null) {
            DmReplacementFailedReason dmReason = ed.getReplacementFailure().getReason();
            String furtherDescription = ed.getReplacementFailure().getFurtherDescription();
            // A failure without a reason is reported as OTHER rather than being left empty.
            if (dmReason == null) {
                dmReason = DmReplacementFailedReason.OTHER;
            }
            // The reason is mapped by constant name, so each DmReplacementFailedReason needs a
            // ReplacementFailedReason with the same name. Otherwise valueOf throws
            // IllegalArgumentException.
            izarExchangeData = new IzarExchangeData(replaceTime,
                    IzarExchangeData.ReplacementFailedReason.valueOf(dmReason.name()), furtherDescription);
        } else if (ed.getUnmountedDevice() != null && ed.getMountedDevice() != null) {
            // A successful exchange needs both devices. Each device is decoded separately so that
            // the old and new readings stay attached to their own device.
            List<IzarMeterData> unmountedMeterData = parseSensorData(pack, ed.getUnmountedDevice());
            IzarExchangeData.ExchangeInfo unmountedDevice = new IzarExchangeData.ExchangeInfo(String.valueOf(ed.getUnmountedDevice().getStorageId()), ed.getUnmountedDevice().getDeviceId(), ed.getUnmountedDevice().getSerialNo(), unmountedMeterData);
            List<IzarMeterData> mountedMeterData = parseSensorData(pack, ed.getMountedDevice());
            IzarExchangeData.ExchangeInfo mountedDevice = new IzarExchangeData.ExchangeInfo(String.valueOf(ed.getMountedDevice().getStorageId()), ed.getMountedDevice().getDeviceId(), ed.getMountedDevice().getSerialNo(), mountedMeterData);
            izarExchangeData = new IzarExchangeData(replaceTime, unmountedDevice, mountedDevice);
        } else {
            // This is the fallback when there is no failure record and at least one device is
            // missing, for example when only the mounted device was sent.
            izarExchangeData = new IzarExchangeData(replaceTime, IzarExchangeData.ReplacementFailedReason.INVALID_DATA, "Missing device in data.");
        }
        response.setExchangeData(izarExchangeData);
    }
}
