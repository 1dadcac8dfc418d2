/*
 * Turns a v2r3 hyTertiary document into RawMessage entries, and reads from a stream either the
 * whole document or one of its packages. Each stream method has ReadWriteHelper read a full
 * HyTertiary using the context's zip flag and cipher key, then returns the requested part.
 * extractMeterData first walks the meter data package, then each metering point of each tour in
 * the tour protocol package. It sends every meter data list it finds through one private helper
 * that appends to the caller's collection.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeteringPoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmPDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTPP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTour;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class HyTertiaryReader {

    /**
     * Schema resource resolved from the classpath; Class.getResource gives null when the file is
     * not present.
     */
    public static final URL SCHEMA = HyTertiaryReader.class.getResource("/config/ti2/v2r3/xsd/hyTertiary.xsd");

    /**
     * Adds to the caller's collection instead of returning a new one, so messages from several
     * documents can be gathered together. Records from the meter data package are added before any
     * found in tours.
     */
    public static void extractMeterData(final HyTertiary hyTertiary, final Collection<RawMessage> rawMessageDataCollection) {

        final DmMDP meterDataPackage = hyTertiary.getMdp();
        if (meterDataPackage != null) {
            extractMeterData(meterDataPackage.getMd(), rawMessageDataCollection);
        }

        // In the tour protocol package each metering point's device carries its own meter data
        // list, walked tour by tour and then point by point.
        final DmTPP tourProtocolPackage = hyTertiary.getTpp();
        if (tourProtocolPackage != null) {
            for (final DmTour tour : tourProtocolPackage.getTours()) {
                for (final DmMeteringPoint meteringPoint : tour.getPoints()) {
                    extractMeterData(meteringPoint.getDevice().getMd(), rawMessageDataCollection);
                }
            }
        }

    }

    /**
     * A null list adds nothing. Each record whose ra text is non-empty becomes one RawMessage,
     * with bytes from HexString.getByteArray and a timestamp from Ti2TimeConverter applied to the
     * record's time. Records with null or empty ra are left out, so three records of which one has
     * an empty ra yield two messages.
     */
    private static void extractMeterData(final List<DmMeterData> meterData, final Collection<RawMessage> rawMessageCollection) {
        if (meterData != null) {
            for (final DmMeterData dmMeterData : meterData) {
                final String ra = dmMeterData.getRa();
                if (StringUtils.isNoneEmpty(ra)) {
                    rawMessageCollection.add(new RawMessage(HexString.getByteArray(ra), Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(dmMeterData.getTime())));
                }
            }
        }
    }

    /**
     * Private constructor, since the class is used only through its static members.
     */
    private HyTertiaryReader() {
        super();
    }

    /**
     * The zip flag and cipher key of the context decide how ReadWriteHelper unpacks the stream
     * before parsing it into a HyTertiary.
     */
    public static HyTertiary getHyTertiaryFromStream(final InputStream inputStream, final ImportExportContext importExportContext) throws IOException {
        return ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class);
    }

    /**
     * Parses the whole document even though only the meter data package is returned; the package
     * getter's result is passed on without a null check.
     */
    public static DmMDP getMeterDataPackageFromStream(final InputStream inputStream, final ImportExportContext importExportContext) throws IOException {
        return ReadWriteHelper
                .readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class)
                .getMdp();
    }

    /**
     * Same full read as above, keeping only the privilege data package.
     */
    public static DmPDP getPrivilegeDataPackageFromStream(final InputStream inputStream, final ImportExportContext importExportContext) throws IOException {
        return ReadWriteHelper
                .readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class)
                .getPdp();
    }

    /**
     * Same full read, keeping only the tour data package.
     */
    public static DmTDP getTourDataPackageFromStream(final InputStream inputStream, final ImportExportContext importExportContext) throws IOException {
        return ReadWriteHelper
                .readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class)
                .getTdp();
    }

    /**
     * Same full read, keeping only the tour protocol package, which extractMeterData walks for
     * per-device meter data.
     */
    public static DmTPP getTourProtocolPackageFromStream(final InputStream inputStream, final ImportExportContext importExportContext) throws IOException {
        return ReadWriteHelper
                .readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class)
                .getTpp();
    }

}
