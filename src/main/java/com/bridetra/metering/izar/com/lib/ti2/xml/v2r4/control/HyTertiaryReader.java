/*
 * Reads a v2r4 hyTertiary document from a stream through ReadWriteHelper, using the context's zip
 * flag and cipher key. extractMeterData collects RawMessage entries from either the meter data
 * package or the alarm package. Both packages hold DmMeterData lists, which one private helper
 * converts and appends to the caller's collection.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmADP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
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
     * v2r4 schema resource from the classpath; null when the file is not present.
     */
    public static final URL SCHEMA = HyTertiaryReader.class.getResource("/config/ti2/v2r4/xsd/hyTertiary.xsd");

    /**
     * The alarm package is read only when the meter data package is null. If both are present,
     * only the meter data package's records are added, and if neither is present the collection is
     * left unchanged.
     */
    public static void extractMeterData(final HyTertiary hyTertiary, final Collection<RawMessage> rawMessageDataCollection) {

         DmMDP meterDataPackage = hyTertiary.getMdp();
         DmADP meterDataAlarmPackage = hyTertiary.getAdp();
        if (meterDataPackage != null) {
            extractMeterData(meterDataPackage.getMd(), rawMessageDataCollection);
        }else if (meterDataAlarmPackage != null){
            extractMeterData(meterDataAlarmPackage.getMd(), rawMessageDataCollection);
}
    }

    /**
     * Each record with a non-empty ra gives one RawMessage, with bytes from HexString.getByteArray
     * and a time converted by Ti2TimeConverter. A null list or empty ra values add nothing.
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

    private HyTertiaryReader() {
        super();
    }

    /**
     * Zip flag and cipher key come from the context; the stream is read in full into a HyTertiary.
     */
    public static HyTertiary getHyTertiaryFromStream(final InputStream inputStream, final ImportExportContext importExportContext) throws IOException {
        return ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class);
    }

    /**
     * Reads the whole document and returns only its meter data package, passed on as the getter
     * gives it.
     */
    public static DmMDP getMeterDataPackageFromStream(final InputStream inputStream, final ImportExportContext importExportContext) throws IOException {
        return ReadWriteHelper
                .readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class)
                .getMdp();
    }
}
