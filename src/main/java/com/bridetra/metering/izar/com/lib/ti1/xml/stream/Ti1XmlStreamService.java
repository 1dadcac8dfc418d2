/*
 * Reads a tertiary XML data package from a stream and hands its contents to a caller-supplied
 * callback. The overloads that take an import context check the license, wrap the stream for
 * decryption when a key is given and for gunzip when requested, and then delegate to the stream
 * overloads. The stream overloads check the license again, open a StAX reader and pick the package
 * reader from the root element name. readPackage reads the unit header into a package info object
 * and drives the callback in the order start, data, before, chunked meter-data parsing, after and
 * stop. Failures are reported through the fatal-error callback.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream;

import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.Ti1FrameHandler;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.UnitContentProvidable;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.izarcenter.Ti1UnitReader;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.izarcenter.Ti1XmlContext;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.legacy.LegacyXmlIcReader;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one.RtelDataParser;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one.Ti1XmlUnitContent;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one.UnitContentParser;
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
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi1Schema;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.IStreamReadService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.zip.GZIPInputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

public final class Ti1XmlStreamService implements IStreamReadService {
    /**
     * Single shared instance; the constructor is private, so callers go through this field.
     */
    public static final Ti1XmlStreamService INSTANCE = new Ti1XmlStreamService();
    private static final Logger log = LoggerFactory.getLogger(Ti1XmlStreamService.class);

    @Override
    public <T extends IzarDataContext> boolean read(final ImportExportContext importContext,
                                                    final InputStream inputStream,
                                                    final IDataStreamCallback<T> readCallback) throws IOException {
        // Takes the context from the callback itself, so the callback must already hold it when
        // this is called.
        final T context = readCallback.getContext();
        return read(context, importContext, inputStream, readCallback);
    }

    @Override
    public <T extends IzarDataContext> boolean read(final T context,
                                                    final ImportExportContext importContext,
                                                    final InputStream inputStream,
                                                    final IDataStreamCallback<T> readCallback) throws IOException {
        // A license failure here is thrown as an IOException wrapping a LicenseException, unlike
        // the stream overload below, which reports it through the callback and returns false.
        final LicenseService licenseService = LicenseService.getInstance();
        if (!licenseService.validate() || !licenseService.hasFeature(Feature.TERTIARY_COM_XMLFILE)) {
            throw new IOException(new LicenseException("No Tertiary XML parsing!"));
        }
        try {
            final EnumDataSecurityLevel securityLevel;
            final byte[] cipherKey = importContext.getCipherKey();
            final InputStream nonZipStream;
            // A null or zero-length key means plain data. Any other key wraps the stream for
            // decryption and marks the package as symmetrically ciphered, and that level is passed
            // on to the data callback.
            if (ArrayUtils.isEmpty(cipherKey)) {
                securityLevel = EnumDataSecurityLevel.NONE;
                nonZipStream = inputStream;
            } else {
                nonZipStream = CipherStreams.decryptingStream(inputStream, cipherKey);
                securityLevel = EnumDataSecurityLevel.CIPHERED_SYM_PSK_128B;
            }
            // Decompression wraps the decrypting stream, so input that is both zipped and ciphered
            // must have been compressed first and encrypted second.
            final InputStream readStream = importContext.isZipUnzip() ? new GZIPInputStream(nonZipStream) : nonZipStream;
            return read(context, readStream, readCallback, securityLevel);
        } catch (Exception exception) {
            throw new IOException(exception);
        }
    }

    @Override
    public <T extends IzarDataContext> boolean read(final InputStream inputStream,
                                                    final IDataStreamCallback<T> readCallback,
                                                    final EnumDataSecurityLevel securityLevel) {
        final T context = readCallback.getContext();
        return read(context, inputStream, readCallback, securityLevel);
    }

    @Override
    public <T extends IzarDataContext> boolean read(final T context,
                                                    final InputStream inputStream,
                                                    final IDataStreamCallback<T> readCallback,
                                                    final EnumDataSecurityLevel securityLevel) {
        final LicenseService licenseService = LicenseService.getInstance();
        if (!licenseService.validate() || !licenseService.hasFeature(Feature.TERTIARY_COM_XMLFILE)) {
            // Here a missing license is not thrown; it goes to the fatal-error callback, and start
            // is never signalled.
            readCallback.onHytertiaryFatalError(context, new IOException(new LicenseException("No Tertiary XML parsing!")));
            return false;
        }
        boolean readingResult = false;
        try {
            readCallback.onHytertiaryStart(context);

            final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            final XMLInputFactory factory = XMLInputFactory.newInstance();
            // Both properties are set inside one try, in order. If the factory rejects the
            // external-entities property, coalescing is not set either, and parsing still goes on
            // with the factory defaults after logging.
            try {
                final String secondaryXmlResolver = "javax.xml.stream.isSupportingExternalEntities";
                factory.setProperty(secondaryXmlResolver, Boolean.FALSE);
                // Coalescing merges adjacent character data into one CHARACTERS event, so a single
                // next() in readText yields the whole text of an element.
                factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
            } catch (Exception exception) {
                log.info("Secure parsing not supported...");
                log.debug("Secure parsing not supported...", exception);
            }
            final XMLStreamReader xmlReader = factory.createXMLStreamReader(new StreamSource(bufferedInputStream));

            // Skips the prolog, comments and whitespace up to the root element. A document with no
            // start element ends in an exception from next(), which is reported below as a fatal
            // error.
            while (!xmlReader.isStartElement()) {
                xmlReader.next();
            }
            // the root element decides which package format is read
            if ("RXML".equals(xmlReader.getLocalName())) {
                readingResult = readPackage(RtelDataParser.INSTANCE, readCallback, xmlReader, context, securityLevel);
            } else if ("HC2XML".equals(xmlReader.getLocalName())) {
                readingResult = readPackage(LegacyXmlIcReader.INSTANCE, readCallback, xmlReader, context, securityLevel);
            }
            // An unknown root name leaves the result false, and no package callbacks follow start.
            return readingResult;
        } catch (Exception exception) {
            readCallback.onHytertiaryFatalError(context, new IOException(exception));
            return false;
        }
    }

    private Ti1XmlStreamService() {
    }


    /**
     * Parses one package with the given reader. The reader's schema chooses how the unit header is
     * read, the header fills the package info, and the reader then parses the meter data in
     * chunks. Returns the success of the parser's after callback, not whether parsing finished;
     * cancellation and XML errors show only through setParseable.
     */
    private static <T extends IzarDataContext> boolean readPackage(final Ti1FrameHandler packageReader,
                                                                   final IDataStreamCallback<T> readCallback,
                                                                   final XMLStreamReader xmlReader,
                                                                   final T context,
                                                                   final EnumDataSecurityLevel securityLevel) {
        final IzarDataPackageInfo dataPackage = new IzarDataPackageInfo();
        final MeterDataParser<T> parserCallback = readCallback.getMeterDataParser(context, dataPackage);

        boolean invalid = false;
        boolean cancel = false;

        try {
            EnumTi1Schema validSchema = packageReader.getSchema();

            final UnitContentProvidable unitContent;
            // Only the legacy schema reads the header with the unit reader and a fresh
            // Ti1XmlContext. Every other schema goes through the unit content parser. Both consume
            // the header from the same reader that parse continues with.
            switch (validSchema) {
                case LEGACY_XML_IC:
                    unitContent = Ti1UnitReader.INSTANCE.readUnit(new Ti1XmlContext(), xmlReader);
                    break;
                default:
                    unitContent = UnitContentParser.INSTANCE.parseUnit(new Ti1XmlUnitContent(), xmlReader);
                    break;
            }

            dataPackage.setDataSchema(validSchema);
            dataPackage.setSourceUid(unitContent.getUid());
            dataPackage.setSourceVersionHw(unitContent.getHardwareVersion());
            dataPackage.setSourceVersionSw(unitContent.getFirmwareVersion());
            dataPackage.setSourceSn(unitContent.getSerialNumber());
            dataPackage.setSourceType(unitContent.getConcentratorType().getLegacyName());
            dataPackage.setSourceTypeDesc(unitContent.getTypeDescription());

            // Replaces the read uptime with generation time minus uptime. For example, a
            // generation date of 1,000,000 ms and an uptime of 400,000 give 600,000; if either
            // value is missing, the result is -1. The package info is filled before this, so only
            // the unit content passed to parse sees the new value.
            final Date generationDate = context.getImportGenDate();
            final Long uptime = unitContent.getUptime();
            if (generationDate != null && uptime != null) {
                unitContent.setUptime(generationDate.getTime() - uptime);
            } else {
                unitContent.setUptime(-1L);
            }

            readCallback.onHytertiaryData(context, dataPackage, securityLevel);

            log.trace("Notify data parsing begin...");
            // A failed before callback skips parsing and marks the package cancelled, but after
            // and stop still run.
            CallbackResult callbackResult = parserCallback.before(context, dataPackage);
            if (callbackResult.isSuccess()) {
                log.trace("start parsing...");
                // The chunk size from the parser's settings is handed to the package reader as its
                // maximum meter-data batch.
                int chunkSize = parserCallback.getMeterDataParsingSettings(context, dataPackage).getMeterDataChunkSize();
                // parse returning false, e.g. when the data section is missing, counts as
                // cancelled.
                cancel = !packageReader.parse(unitContent, xmlReader, chunkSize, parserCallback, context, dataPackage);
            } else {
                cancel = true;
            }
        } catch (XMLStreamException exception) {
            final String packageInfo = "(" + dataPackage.getSourceUid() + " || " + dataPackage.getSourceName() + " || " + dataPackage.getDataSchema() + ")";
            log.error("Error occurred during parsing of Ti1 data package from {}", packageInfo, exception);
            readCallback.onHytertiaryFatalError(context, new IOException(exception));
            invalid = true;
        }

        // Every path that reaches this point runs after and stop, including cancelled and invalid
        // packages.
        dataPackage.setParseable(!invalid && !cancel);
        log.trace("Notify data parsing end...");
        final CallbackResult callbackResult = parserCallback.after(context, dataPackage);
        readCallback.onHytertiaryStop(context, dataPackage);
        return callbackResult.isSuccess();
    }

}
