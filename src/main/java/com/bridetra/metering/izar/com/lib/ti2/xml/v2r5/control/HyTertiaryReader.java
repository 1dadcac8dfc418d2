package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmJob;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMeteringPoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSensorData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSensorDataList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTPP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTour;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * reader which is able to unmarshall, unzip and decrypt a stream into a HyTertiary
 */
public final class HyTertiaryReader {
    /**
     * xsd validation schema
     */
    public static final URL SCHEMA = HyTertiaryReader.class.getResource("/config/ti2/v2r5/xsd/hyTertiary.xsd");

    /**
     * Fills the given collection with contained meter observations
     *
     * @param hyTertiary the source for meter observations
     * @param messages   the collection which will be extended with extracted meter observations
     */
    public static void extractMeterData(final HyTertiary hyTertiary, final Collection<RawMessage> messages) {

        // The meter data package is optional. When it or its sensor data list is missing, it adds
        // nothing and the tour protocol package is still read.
        final DmMDP meterDataPackage = hyTertiary.getMdp();
        if (meterDataPackage != null) {
            final List<DmSensorDataList> sensorDataList = meterDataPackage.getSdl();
            if (sensorDataList != null) {
                for (DmSensorDataList sensor : sensorDataList) {
                    extractMeterData(sensor.getSd(), messages);
                }
            }
        }

        // Observations from the tour protocol package come after those of the meter data package,
        // so the collection gets them in that order. Each job adds the sensor data of its
        // response.
        final DmTPP tourProtocolPackage = hyTertiary.getTpp();
        if (tourProtocolPackage != null) {
            for (DmTour tour : tourProtocolPackage.getTours()) {
                for (DmMeteringPoint point : tour.getPoints()) {
                    for (DmJob job : point.getJobs()) {
                        extractMeterData(job.getResponse().getSd(), messages);
                    }
                }
            }
        }

    }


    /**
     * Adds one RawMessage per sensor data entry that carries data. Entries with null or empty data
     * are skipped, and duplicates are kept.
     */
    private static void extractMeterData(List<DmSensorData> sensorDatas,
            final Collection<RawMessage> messages) {
        // extract the meter observations from raw observations
        for (DmSensorData sd : sensorDatas) {
            final String data = sd.getData();
            if (StringUtils.isNoneEmpty(data)) {

                // The data string is decoded from hex into bytes, and the entry's time stamp in
                // TI2 seconds becomes milliseconds for the message.
                RawMessage meterData = new RawMessage(HexString.getByteArray(data),
                        Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(sd.getTs()));
                messages.add(meterData);
            }
        }
    }

    /**
     * Holds only static methods, so no instance is ever created.
     */
    private HyTertiaryReader() {
        // nothing to do here
    }

    /**
     * Unmarshall the given InputStream into a HyTertiary, do unzip and decrypt if necessary
     */
    public static HyTertiary getHyTertiaryFromStream(final InputStream inputStream,
            final ImportExportContext context)
            throws IOException {
        // The zip flag and the cipher key come from the context and go to the helper unchanged,
        // which unzips and decrypts before unmarshalling.
        final boolean unzip = context.isZipUnzip();
        final byte[] cipherKey = context.getCipherKey();
        return ReadWriteHelper.readObjectFromStream(inputStream, unzip, cipherKey, HyTertiary.class);
    }

    /**
     * Unmarshall the given InputStream into a DmMDP, do unzip and decrypt if necessary
     */
    public static DmMDP getMeterDataPackageFromStream(final InputStream inputStream, final ImportExportContext context)
            throws IOException {
        final boolean unzip = context.isZipUnzip();
        final byte[] cipherKey = context.getCipherKey();
        // The stream is always read as a full HyTertiary document. Only its meter data package is
        // returned and the rest is dropped.
        return ReadWriteHelper.readObjectFromStream(inputStream, unzip, cipherKey, HyTertiary.class).getMdp();
    }

    /**
     * Unmarshall the given InputStream into a DmTDP, do unzip and decrypt if necessary
     */
    public static DmTDP getTourDataPackageFromStream(final InputStream inputStream, final ImportExportContext context)
            throws IOException {
        final boolean unzip = context.isZipUnzip();
        final byte[] cipherKey = context.getCipherKey();
        // As above, the full document is read and only the tour data package is kept.
        return ReadWriteHelper.readObjectFromStream(inputStream, unzip, cipherKey, HyTertiary.class).getTdp();
    }

    /**
     * Unmarshall the given InputStream into a DmTPP, do unzip and decrypt if necessary
     */
    public static DmTPP getTourProtocolPackageFromStream(final InputStream inputStream,
            final ImportExportContext context) throws IOException {
        final boolean unzip = context.isZipUnzip();
        final byte[] cipherKey = context.getCipherKey();
        // As above, the full document is read and only the tour protocol package is kept.
        return ReadWriteHelper.readObjectFromStream(inputStream, unzip, cipherKey, HyTertiary.class).getTpp();
    }
}
