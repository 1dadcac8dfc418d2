/*
 * Reads a binary hytertiary data stream after a license check, optionally decrypting and
 * gunzipping it, and feeds its sections to a BinaryMeterDataNotifier. The ImportExportContext
 * overloads pick the decryption and decompression layers and derive the security level. The stream
 * overloads then run the callback lifecycle: start, parser lookup, parser.before, the section
 * read, a final report and stop. Once a parser exists, parser.after follows on every path.
 * Overloads without an explicit context take it from the callback. INSTANCE is the only way to
 * obtain the service, since the constructor is private.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin.stream;

import com.bridetra.metering.izar.com.lib.ti2.stream.InflaterReleasingGzipStream;
import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import com.bridetra.metering.izar.com.lib.ti2.bin.ReadWriteService;
import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseException;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.CallbackResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.MeterDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.IStreamReadService;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Implementation for {@link IStreamReadService} interface.
 */
public final class StreamReadService implements IStreamReadService {

    public static final StreamReadService INSTANCE = new StreamReadService();
    private static final Logger LOG = LoggerFactory.getLogger(StreamReadService.class);

    private StreamReadService() {
        // private hidden;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <T extends IzarDataContext> boolean read(final ImportExportContext ctx,
            final InputStream dataStream, final IDataStreamCallback<T> callback) throws IOException {
        return read(callback.getContext(), ctx, dataStream, callback);
    }

    @Override
    public final <T extends IzarDataContext> boolean read(T izarDataContext, final ImportExportContext ctx,
            final InputStream dataStream, final IDataStreamCallback<T> callback) throws IOException {
        final LicenseService licenseService = LicenseService.getInstance();
        // In this overload, a missing license surfaces as a thrown IOException rather than a
        // fatal-error callback, and it is thrown before the wrapping try below.
        if (!licenseService.validate() || !licenseService.hasFeature(Feature.TERTIARY_COM_BINFILE)) {
            throw new IOException(new LicenseException("No Tertiary BIN parsing!"));
        }

        try {
            EnumDataSecurityLevel securityLevel;
            final byte[] cipherKey = ctx.getCipherKey();
            InputStream cdataStream;
            // ArrayUtils.isEmpty treats both a null and a zero-length key as no encryption, so the
            // stream is read as given with security level NONE.
            if (ArrayUtils.isEmpty(cipherKey)) {
                securityLevel = EnumDataSecurityLevel.NONE;
                cdataStream = dataStream;
            } else {
                switch (ctx.getEncryptedFileType()) {
                // For the AIV file type, the first 16 bytes of the stream are read out as the
                // initialisation vector and only the bytes after them are decrypted; every other
                // type uses the key alone.
                case AIV:
                    byte[] aiv = new byte[16];
                    IOUtils.read(dataStream, aiv);
                    cdataStream = CipherStreams.decryptingStream(dataStream, cipherKey, aiv);
                    break;
                default:
                    cdataStream = CipherStreams.decryptingStream(dataStream, cipherKey);
                    break;
                }
                // Any non-empty key marks the data as ciphered, whichever file type was used.
                securityLevel = EnumDataSecurityLevel.CIPHERED_SYM_PSK_128B;
            }
            // Decompression wraps the decrypted stream, so the input is expected as gzip data that
            // was then encrypted.
            if (ctx.isZipUnzip()) {
                final InflaterReleasingGzipStream gzipStream = new InflaterReleasingGzipStream(cdataStream);
                try {
                    return read(izarDataContext, gzipStream, callback, securityLevel);
                } finally {
                    // The gzip wrapper is closed even when reading fails; when zipping is off,
                    // nothing is closed here.
                    gzipStream.close();
                }
            }
            return read(izarDataContext, cdataStream, callback, securityLevel);
        } catch (Exception e) {
            // Any failure inside the try, including an IOException, is wrapped in a new
            // IOException.
            throw new IOException(e);
        }
    }

    @Override
    public final <T extends IzarDataContext> boolean read(final InputStream stream,
            final IDataStreamCallback<T> callback, final EnumDataSecurityLevel securityLevel) {
        return read(callback.getContext(), stream, callback, securityLevel);
    }

    @Override
    public final <T extends IzarDataContext> boolean read(T izarDataContext, final InputStream stream,
            final IDataStreamCallback<T> callback, final EnumDataSecurityLevel securityLevel) {
        final LicenseService licenseService = LicenseService.getInstance();
        if (!licenseService.validate() || !licenseService.hasFeature(Feature.TERTIARY_COM_BINFILE)) {
            // Here a license failure is reported through the callback and false is returned, with
            // no start or stop notification.
            callback.onHytertiaryFatalError(izarDataContext, new IOException(new LicenseException(
                    "No Tertiary BIN parsing!")));
            return false;
        }

        // read + notify callback
        callback.onHytertiaryStart(izarDataContext);
        // One package info is shared by the parser, the notifier and every callback of this read,
        // and its parseable flag becomes the return value.
        final IzarDataPackageInfo dpi = new IzarDataPackageInfo();
        LOG.debug("ReadMeterData");
        final MeterDataParser<T> parser = callback.getMeterDataParser(izarDataContext, dpi);
        // Without a parser the read ends early: neither onHytertiaryStop nor parser.after is
        // called, and false is returned.
        if (parser == null) {
            LOG.error("No parser for MeterData available");
            callback.onHytertiaryUnknownPayload(izarDataContext, dpi);
            dpi.setParseable(false);
            return false;
        }
        try {
            // check if readable
            final CallbackResult canParse = parser.before(izarDataContext, dpi);
            LOG.debug("ReadMds before: {}", canParse);
            // If before() refuses, nothing is read and the result is whatever parseable flag dpi
            // already holds.
            if (canParse.isSuccess()) {
                final MeterDataParser.MeterDataParsingSettings settings = parser.getMeterDataParsingSettings(
                        izarDataContext, dpi);
                final BinaryMeterDataNotifier<T> notifier = new BinaryMeterDataNotifier<T>(parser, callback,
                        securityLevel, izarDataContext, dpi, settings.getMeterDataChunkSize());
                // The notifier is passed as the section callback for the stream read, and its
                // no-argument report() runs only after the whole stream has been read.
                ReadWriteService.INSTANCE.readHyTertiaryFromStream(stream, notifier);
                notifier.report();
                // Parseable is set to true only after reading and the final report finish without
                // an exception.
                dpi.setParseable(true);
            } else {
                LOG.warn("ReadMds cannot parse: {}", canParse);
            }
            // Stop is signalled after both outcomes of before(), but not when an exception ends
            // the read.
            callback.onHytertiaryStop(izarDataContext, dpi);
            return dpi.isParseable();
        } catch (Exception e) {
            // Exceptions raised inside the try are wrapped for a fatal-error callback, and false
            // is returned instead of the dpi flag.
            callback.onHytertiaryFatalError(izarDataContext, new IOException(e));
            return false;
        } finally {
            // after() runs on every path once a parser was found, including refusals and
            // exceptions.
            parser.after(izarDataContext, dpi);
        }
    }

}
