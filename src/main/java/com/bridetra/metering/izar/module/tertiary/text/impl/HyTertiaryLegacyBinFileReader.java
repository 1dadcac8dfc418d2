package com.bridetra.metering.izar.module.tertiary.text.impl;

import com.bridetra.metering.izar.com.lib.ti2.bin.ReadWriteService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.text.impl.RadioInterpret;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.ISynchroneReadService;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Reads the legacy binary format through the binary ReadWriteService and renders each raw message
 * as text; use INSTANCE.
 */
public final class HyTertiaryLegacyBinFileReader {

    private static final Logger LOG = LoggerFactory.getLogger(HyTertiaryLegacyBinFileReader.class.getName());

    public static final HyTertiaryLegacyBinFileReader INSTANCE = new HyTertiaryLegacyBinFileReader();

    /**
     * @param content the private file
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContent(final String content) {
        // With neither an id nor a key, the default context is used and frames are interpreted
        // without an id.
        return parseContent(HexString.getByteArray(content), null);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings including the timestamp
     */
    public String readContent(final String content) {
        return readContent(HexString.getByteArray(content));
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContent(final String content, final String uniqueMeteringPointId) {
        // A null id stays null; parseContent later treats null and an empty array the same way.
        return parseContent(HexString.getByteArray(content), uniqueMeteringPointId == null ? null : HexString.getByteArray(uniqueMeteringPointId));
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as hex strings including the timestamp
     */
    public String readContent(String content, String uniqueMeteringPointId) {
        return readContent(HexString.getByteArray(content), uniqueMeteringPointId == null ? null : HexString.getByteArray(uniqueMeteringPointId));
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @param encryptedKey    for decoding of file may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContent(final String content, final String uniqueMeteringPointId, final String encryptedKey) {
        return parseContent(HexString.getByteArray(content), uniqueMeteringPointId == null ? null : HexString.getByteArray(uniqueMeteringPointId), encryptedKey != null ? HexString.getByteArray(encryptedKey) : null);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings including the timestamp
     */
    public String readContent(final byte[] content) {
        return readContent(content, null);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @return all rows of files as hex strings including the timestamp
     */
    public String readContent(final byte[] content, final byte[] uniqueMeteringPointId) {
        final StringBuilder builder = new StringBuilder();
        final ISynchroneReadService bean = ReadWriteService.INSTANCE;
        // A given id goes into the import context with the first flag always false; with no id the
        // default context is used.
        final ImportExportContext ctx = uniqueMeteringPointId == null ? new ImportExportContext() : new ImportExportContext(false , uniqueMeteringPointId);
        try (final ByteArrayInputStream inputStream = new ByteArrayInputStream(content)) {
            for (final RawMessage rawMessage : bean.readRawMeterData(ctx, inputStream)) {
                // A reception instant of zero or less means none is known, so no TIMESTAMP row is
                // written for that frame.
                if (rawMessage.getReceptionInstant() > 0) {
                    builder.append("TIMESTAMP").append('\t').append(rawMessage.getReceptionInstant()).append('\n');
                }
                // Each frame yields one line of hex, preceded by its TIMESTAMP line when there is
                // one.
                builder.append(HexString.getString(rawMessage.getRawFrame())).append('\n');
            }
        } catch (final IOException ioe) {
            // The IOException is logged, not thrown, and the rows appended before it are still
            // returned.
            LOG.error("error while reading content", ioe);
        }
        return builder.toString();
    }

    /**
     * @param content the private file
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContent(final byte[] content) {
        return parseContent(content, null);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContent(final byte[] content, final byte[] uniqueMeteringPointId) {
        return parseContent(content, uniqueMeteringPointId, null);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @param encryptedKey    for decoding of file may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContent(final byte[] content, final byte[] uniqueMeteringPointId, final byte[] encryptedKey) {
        final StringBuilder builder = new StringBuilder();
        final ISynchroneReadService bean = ReadWriteService.INSTANCE;
        // Here the context is built from the key, not the id; the id only selects which interpret
        // overload runs below.
        final ImportExportContext ctx = encryptedKey == null ? new ImportExportContext() : new ImportExportContext(false , encryptedKey);

        try (final ByteArrayInputStream inputStream = new ByteArrayInputStream(content)) {
            for (final RawMessage rawMessage : bean.readRawMeterData(ctx, inputStream)) {
                if (rawMessage.getReceptionInstant() > 0) {
                    // The blank line separates each timestamped block from the output of the
                    // previous frame.
                    builder.append('\n');
                    builder.append("TIMESTAMP").append('\t').append(rawMessage.getReceptionInstant()).append('\n');
                }
                try {
                	// Null and empty ids both select interpretation without an id.
                	if (ArrayUtils.isEmpty(uniqueMeteringPointId)) {
                        builder.append(RadioInterpret.INSTANCE.interpret(rawMessage.getRawFrame()));
                    } else {
                        builder.append(RadioInterpret.INSTANCE.interpret(rawMessage.getRawFrame(), uniqueMeteringPointId));
                    }
                } catch (final Exception ex) {
                    // A frame that fails to interpret is marked with this text, and the loop goes
                    // on with the next frame.
                    builder.append("INTERPRETATION ERROR");
                }
                builder.append('\n');
            }
        } catch (final IOException ioe) {
            // Logged, not thrown; the output built before the failure is returned.
            LOG.error("error while reading content", ioe);
        }
        return builder.toString();
    }

    /**
     * @param content         the private file
     * @param key for decryption of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContentWithFileKey(final String content, final String key) {
        // The key decrypts the file through the context; no metering point id is passed, so frames
        // are interpreted without one.
        return parseContent(HexString.getByteArray(content), null, key == null ? null : HexString.getByteArray(key));
    }

    private HyTertiaryLegacyBinFileReader() {
        // singleton
    }
}
