/*
 * Receives section callbacks from the binary stream reader and turns them into meter data reports
 * and data package notifications. Wireless M-Bus raw messages are converted and reported as they
 * arrive. A static section fills the shared IzarDataPackageInfo with source uid, schema and device
 * type, then announces it through the stream callback. For the two RDC device types, the static
 * segment's data is reported as well. Reporting, the stream context and the package info come from
 * MeterDataReporter, which the constructor sets up.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin.stream;

import com.bridetra.metering.izar.com.lib.codec.MeterDataReporter;
import com.bridetra.metering.izar.com.lib.hexkey.mbus.MBusMeterDataFactory;
import com.bridetra.metering.izar.com.lib.ti2.bin.IBinData;
import com.bridetra.metering.izar.com.lib.ti2.bin.SectionCallable;
import com.bridetra.metering.izar.com.lib.ti2.bin.stream.rdcbatteryvehicle.RdcBatteryVehicleDataProcessor;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.MeterDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarSystemDevices;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A parser listening on section callbacks which is also reporting extracted meter data.
 */
public class BinaryMeterDataNotifier<T extends IzarDataContext> extends MeterDataReporter<T> implements
SectionCallable {
    private static final Logger LOG = LoggerFactory.getLogger(BinaryMeterDataNotifier.class);

    /**
     * Receives the data package announcement each time a static section is parsed.
     */
    private final IDataStreamCallback<T> dataStreamCallback;
    /**
     * Passed unchanged with every onHytertiaryData call; StreamReadService chooses it from whether
     * a cipher key was used.
     */
    private final EnumDataSecurityLevel securityLevel;

    public BinaryMeterDataNotifier(final MeterDataParser<T> parser,
            final IDataStreamCallback<T> dataStreamCallback, final EnumDataSecurityLevel securityLevel,
            final T streamContext, final IzarDataPackageInfo dpi, int meterDataChunkSize) {
        // The parser, context, package info and chunk size go to MeterDataReporter, which provides
        // report() and the streamContext and dataPackageInfo fields used below.
        super(parser, streamContext, dpi, meterDataChunkSize);
        this.dataStreamCallback = dataStreamCallback;
        this.securityLevel = securityLevel;
    }

    /**
     * Header sections are ignored; nothing is reported or set from them.
     */
    @Override
    public void onHeaderParsed(IBinData data) {
    }

    /**
     * Notification of a callback received when a new wM-Bus message could be extracted.
     */
    @Override
    public void onRawMessage(final RawMessage message) {
        LOG.debug("Processing mBus radio data.");
        // Each message becomes one meter data object tagged with the binary schema version and
        // wireless M-Bus media, and is handed to the inherited report(...).
        report(MBusMeterDataFactory.createMeterData(message, EnumTi2Schema.VERSION_BIN,
                EnumMediaType.Wireless_M_Bus));
    }

    /**
     * Notification of a callback received when a new {@link IBinData} got extracted.
     *
     * @param binData
     *            the callback data object
     */
    @Override
    public void onStaticParsed(IBinData binData) {
        // The uid is taken from the receiver identification address; when that address is absent,
        // the source uid is set to null.
        final String senderUid = binData.getReceiverIdentificationAddress() == null ? null : binData
                .getReceiverIdentificationAddress().getUid();
        dataPackageInfo.setSourceUid(senderUid);
        dataPackageInfo.setDataSchema(binData.getDataSchema());
        dataPackageInfo.setSourceType(binData.getDeviceType());
        // The package info must be filled before this call, since the callback receives that same
        // object.
        dataStreamCallback.onHytertiaryData(this.streamContext, this.dataPackageInfo,
                this.securityLevel);
        EnumIzarSystemDevices deviceType = EnumIzarSystemDevices.getFromTypeId(binData.getDeviceType());
        // Only RDC_BAT and RDC_VEHICLE devices get their static segment processed into extra meter
        // data; any other type, including a null one, stops after the notification.
        if (isRdcBatteryOrVehicle(deviceType)) {
            // RDC specific content
            this.report(RdcBatteryVehicleDataProcessor.processStaticDataSegment(binData, this.streamContext,
                    deviceType));
        }
    }

    /**
     * @return <code>true</code> if the given device is RDC - <code>false</code> otherwise.
     */
    private static boolean isRdcBatteryOrVehicle(final EnumIzarSystemDevices deviceType) {
        return EnumIzarSystemDevices.RDC_BAT == deviceType || EnumIzarSystemDevices.RDC_VEHICLE == deviceType;
    }
}
