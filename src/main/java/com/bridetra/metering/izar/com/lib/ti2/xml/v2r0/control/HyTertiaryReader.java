/*
 * Reads HyTertiary documents from streams and picks out one data package, or turns meter data
 * entries into RawMessage objects. Every stream method hands the zip flag and cipher key from the
 * ImportExportContext to ReadWriteHelper, parses a whole HyTertiary and returns either that object
 * or one package from it. extractMeterData works on an already parsed document and appends to a
 * collection owned by the caller. The class is static-only, with a private constructor.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmMDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmPDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmTDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

public final class HyTertiaryReader {

    /**
     * Resolved once at class initialisation. Class.getResource yields null if the XSD is not on
     * the classpath.
     */
    public static final URL SCHEMA = HyTertiaryReader.class
            .getResource("/config/ti2/v2r0/xsd/hyTertiary.xsd");

    private HyTertiaryReader() {
    }

    /**
     * Does nothing when the document has no MDP. Entries whose ra text is null or empty are
     * skipped, so the collection can receive fewer messages than there are md entries. Each
     * remaining ra is hex-decoded to bytes and paired with its time converted by Ti2TimeConverter.
     * The collection is only added to, never cleared.
     */
    public static void extractMeterData(final HyTertiary hyTertiary, final Collection<RawMessage> collection) {
        DmMDP oMDP = hyTertiary.getMdp();
        if (oMDP != null) {
            for (DmMeterData md : oMDP.getMd()) {
                String ra = md.getRa();
                if (StringUtils.isNoneEmpty(ra)) {
                    collection.add(new RawMessage(HexString.getByteArray(ra),
                            Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(md.getTime())));
                }
            }
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static HyTertiary getHyTertiaryFromStream(final InputStream inputStream,
                                                     ImportExportContext context) throws IOException {
        // Returns the full parsed document. Decompression and decryption are decided by the two
        // context values.
        return ReadWriteHelper.readObjectFromStream(inputStream, context.isZipUnzip(), context.getCipherKey(), HyTertiary.class);
    }

    /**
     * Parses the entire document and returns only its MDP part; the rest is discarded.
     */
    public static DmMDP getMeterDataPackageFromStream(final InputStream inputStream,
                                                      ImportExportContext context) throws IOException {
        HyTertiary tertiary = ReadWriteHelper.readObjectFromStream(inputStream, context.isZipUnzip(),
                context.getCipherKey(), HyTertiary.class);
        return tertiary.getMdp();
    }

    /**
     * Parses the entire document and returns only the privilege data package.
     */
    public static DmPDP getPrivilegeDataPackageFromStream(final InputStream inputStream,
                                                          ImportExportContext context) throws IOException {
        HyTertiary tertiary = ReadWriteHelper.readObjectFromStream(inputStream, context.isZipUnzip(),
                context.getCipherKey(), HyTertiary.class);
        return tertiary.getPdp();
    }

    /**
     * Parses the entire document and returns only the tour data package.
     */
    public static DmTDP getTourDataPackageFromStream(final InputStream inputStream,
                                                     ImportExportContext context) throws IOException {
        HyTertiary tertiary = ReadWriteHelper.readObjectFromStream(inputStream, context.isZipUnzip(),
                context.getCipherKey(), HyTertiary.class);
        return tertiary.getTdp();
    }
}
