package com.bridetra.metering.izar.module.tertiary.text.impl;

import com.bridetra.metering.izar.com.lib.ti2.xml.ReadWriteService;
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
 * Produces the same text output as the legacy reader but reads through the XML ReadWriteService.
 * It also offers a JSON listing and passes an addTimestamp flag to the import context.
 */
public final class HyTertiaryXmlFileReader {

    private static final Logger LOG = LoggerFactory.getLogger(HyTertiaryXmlFileReader.class.getName());

    public static final HyTertiaryXmlFileReader INSTANCE = new HyTertiaryXmlFileReader();

    /**
     * @param content the private file
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#parseContent(String, String)
     */
    public String parseContent(final String content) {
        // Chains down to parseContent(byte[], byte[], byte[], boolean) with no id, no key and
        // addTimestamp false.
        return parseContent(content, null);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings including the timestamp
     */
    public String readContent(final String content) {
        // addTimestamp defaults to false in every overload that lacks the parameter.
        return readContent(HexString.getByteArray(content), null, false);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings in json
     */
    public String readContent2Json(final String content) {
        return readContent2Json(HexString.getByteArray(content), null, false);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContent(final String content, final String uniqueMeteringPointId) {
        return parseContent(content, uniqueMeteringPointId, null);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the {@link ImportExportContext}
     * @return all rows of files as hex strings including the timestamp
     */
    public String readContent(String content, String uniqueMeteringPointId, boolean addTimestamp) {
        return readContent(HexString.getByteArray(content), uniqueMeteringPointId == null ? null : HexString.getByteArray(uniqueMeteringPointId), addTimestamp);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the {@link ImportExportContext}
     * @return all rows of files as hex strings as json
     */
    public String readContent2Json(String content, String uniqueMeteringPointId, boolean addTimestamp) {
        return readContent2Json(HexString.getByteArray(content), uniqueMeteringPointId == null ? null : HexString.getByteArray(uniqueMeteringPointId), addTimestamp);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @param encryptedKey    for decoding of file may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContent(final String content, final String uniqueMeteringPointId, final String encryptedKey) {
        return parseContent(HexString.getByteArray(content), uniqueMeteringPointId == null ? null : HexString.getByteArray(uniqueMeteringPointId), encryptedKey != null ? HexString.getByteArray(encryptedKey) : null, false);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings including the timestamp
     */
    public String readContent(final byte[] content) {
        return readContent(content, null, false);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings as json
     */
    public String readContent2Json(final byte[] content) {
        return readContent2Json(content, null, false);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the {@link ImportExportContext}
     * @return all rows of files as hex strings including the timestamp
     */
    public String readContent(final byte[] content, final byte[] uniqueMeteringPointId, boolean addTimestamp) {
        final StringBuilder builder = new StringBuilder();
        // Both branches pass addTimestamp; with no id, null is passed as the second argument.
        final ImportExportContext ctx = uniqueMeteringPointId == null ? new ImportExportContext(addTimestamp , null) : new ImportExportContext(addTimestamp , uniqueMeteringPointId);
        final ISynchroneReadService bean = ReadWriteService.INSTANCE;
        try (final ByteArrayInputStream inputStream = new ByteArrayInputStream(content)) {
            for (final RawMessage rawMessage : bean.readRawMeterData(ctx, inputStream)) {
                // Non-positive instants mean there is no timestamp, so no TIMESTAMP row is
                // written.
                if (rawMessage.getReceptionInstant() > 0) {
                    builder.append("TIMESTAMP").append('\t').append(rawMessage.getReceptionInstant()).append('\n');
                }
                builder.append(HexString.getString(rawMessage.getRawFrame())).append('\n');
            }
        } catch (final IOException ioe) {
            // Logged, not thrown; the rows read before the failure are returned.
            LOG.error("error while reading content", ioe);
        }
        return builder.toString();
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the {@link ImportExportContext}
     * @return all rows of files as hex strings as json
     */
    public String readContent2Json(final byte[] content, final byte[] uniqueMeteringPointId, boolean addTimestamp) {
        final StringBuilder builder = new StringBuilder();
        final ImportExportContext ctx = uniqueMeteringPointId == null ? new ImportExportContext(addTimestamp , null) : new ImportExportContext(addTimestamp , uniqueMeteringPointId);
        final ISynchroneReadService bean = ReadWriteService.INSTANCE;
        try (final ByteArrayInputStream inputStream = new ByteArrayInputStream(content)) {
            // Output shape: { "data" : [{ "timestamp" : "<instant>", "rawData" : "<hex>" },{ ...
            // }]}, with one entry per frame and no interpretation.
            builder.append("{ \"data\" : [");
            for (final RawMessage rawMessage : bean.readRawMeterData(ctx, inputStream)) {
                builder.append("{ \"timestamp\" : \"");
                if (rawMessage.getReceptionInstant() > 0) {
                    // Without a positive instant the timestamp is written as an empty string, so
                    // every entry still has both keys.
                    builder.append(rawMessage.getReceptionInstant());
                }
                builder.append("\", \"rawData\" : \"").append(HexString.getString(rawMessage.getRawFrame())).append("\" },");
            }
            // drop the separator after the last entry
            int lastIdx = builder.length() - 1;
            // Every entry ends with a comma and only the last one is removed. With no frames the
            // last character is '[', nothing is removed, and the result holds an empty data array.
            if (lastIdx >= 0 && builder.charAt(lastIdx) == ',') {
                builder.deleteCharAt(lastIdx);
            }
            builder.append("]}");
        } catch (final IOException ioe) {
            LOG.error("error while reading content", ioe);
            builder.setLength(0);
            builder.append("{ \"data\" : []}");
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
        return parseContent(content, uniqueMeteringPointId, null, false);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @param encryptedKey    for decoding of file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the {@link ImportExportContext}
     * @return all rows of files as decoded hex strings including the timestamp
     */
    public String parseContent(final byte[] content, final byte[] uniqueMeteringPointId, final byte[] encryptedKey, boolean addTimestamp) {
        final StringBuilder builder = new StringBuilder();
        // The context is built from the key; the id only chooses the interpret overload.
        final ImportExportContext ctx = encryptedKey == null ? new ImportExportContext(addTimestamp , null) : new ImportExportContext(addTimestamp , encryptedKey);
        final ISynchroneReadService bean = ReadWriteService.INSTANCE;
        try (final ByteArrayInputStream inputStream = new ByteArrayInputStream(content)) {
            for (final RawMessage rawMessage : bean.readRawMeterData(ctx, inputStream)) {
                if (rawMessage.getReceptionInstant() > 0) {
                    // The blank line separates each timestamped block from the previous frame's
                    // output.
                    builder.append('\n');
                    builder.append("TIMESTAMP").append('\t').append(rawMessage.getReceptionInstant()).append('\n');
                }
                // Null and empty ids both mean interpretation without an id.
                if (ArrayUtils.isEmpty(uniqueMeteringPointId)) {
                    // There is no per-frame catch here, so an exception while interpreting one
                    // frame leaves the whole call. The legacy reader instead writes a marker and
                    // goes on.
                    builder.append(RadioInterpret.INSTANCE.interpret(rawMessage.getRawFrame()));
                } else {
                    builder.append(RadioInterpret.INSTANCE.interpret(rawMessage.getRawFrame(), uniqueMeteringPointId));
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
        // The key goes to the context, no id is passed, and addTimestamp is false.
        return parseContent(HexString.getByteArray(content), null, key == null ? null : HexString.getByteArray(key), false);
    }

    private HyTertiaryXmlFileReader() {
        // singleton
    }
}
