/*
 * Streams a HyTertiary XML document through StAX into a caller-supplied callback. The input may
 * first be deciphered with a symmetric key and then gunzipped, in that order. Parsing starts on
 * the root element, whose version attribute selects one of the version-specific readers. The
 * callback always receives a start event first, followed by either a stop event carrying the
 * package info or a fatal error. extractDataPackageInfo uses the same version dispatch to read
 * only the package header, and rewinds the caller's stream when it can.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream;

import com.bridetra.metering.izar.com.lib.ti2.stream.InflaterReleasingGzipStream;
import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.legacy.StreamReadV1Rx;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r4.StreamReadV2R4;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.StreamReadV2R5;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.StreamReadV2Rx;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.IStreamReadService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Entry class of the StAX based streaming read implementation for HyTertiary.
 *
 */
@SuppressWarnings({ "PMD.CommentRequired" })
public final class StreamReadService implements IStreamReadService {

	private static final Logger LOG = LoggerFactory.getLogger(StreamReadService.class);
	public static final StreamReadService INSTANCE = new StreamReadService();
	// Versions 2.1 and 2.3 share the generic 2.x reader, which receives the exact schema through
	// EnumTi2Schema.of.
	private static final Set<String> HYTERTIARY_2X = new HashSet<>(Arrays.asList("2.1", "2.3"));
	// These versions are only logged; no package info is produced, so read returns false.
	private static final Set<String> HYTERTIARY_UNSUPPORTED = new HashSet<>(Arrays.asList("2.0", "2.2"));

	private StreamReadService() {
		// to prevent outside instantiation
	}

	// Read limit for mark: once more bytes than this are read past the mark, reset is no longer
	// guaranteed to work.
	private static final int MARK_LIMIT = 32 * 1024; // Mark is supported up to 32k.

	/**
	 * {@inheritDoc}
	 *
	 * @param <T>
	 */
	@Override
	public <T extends IzarDataContext> boolean read(final ImportExportContext importExportContext, final InputStream inputStream,
			final IDataStreamCallback<T> callback) throws IOException {
		// The callback supplies its own context.
		return read(callback.getContext(), importExportContext, inputStream, callback);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param <T>
	 */
	@Override
	public <T extends IzarDataContext> boolean read(final T context, final ImportExportContext importExportContext,
			final InputStream inputStream, final IDataStreamCallback<T> callback) throws IOException {
		// Deciphering wraps the raw stream before gunzip wraps the deciphered one, so the data
		// must have been compressed before it was encrypted. Any exception thrown while setting
		// this up is rethrown as an IOException.
		try {
			final byte[] cipherKey = importExportContext.getCipherKey();
			final EnumDataSecurityLevel dataSecLvl;
			InputStream xmlDataStream = inputStream;
			// A null or zero-length key means the data is read as plain and reported as NONE.
			if (ArrayUtils.isEmpty(cipherKey)) {
				dataSecLvl = EnumDataSecurityLevel.NONE;
			} else {
				xmlDataStream = CipherStreams.decryptingStream(xmlDataStream, cipherKey);
				// The security level is passed on to the version readers.
				dataSecLvl = EnumDataSecurityLevel.CIPHERED_SYM_PSK_128B;
			}
			if (importExportContext.isZipUnzip()) {
				final InflaterReleasingGzipStream gzipStream = new InflaterReleasingGzipStream(xmlDataStream);
				try {
					return read(context, gzipStream, callback, dataSecLvl);
				} finally {
					// Only the gzip wrapper created here is closed explicitly; in the non-zipped
					// path the caller's stream is left open.
					gzipStream.close();
				}
			}
			return read(context, xmlDataStream, callback, dataSecLvl);
		} catch (final Exception e) {
			throw new IOException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param <T>
	 */
	@Override
	public <T extends IzarDataContext> boolean read(final InputStream xmlDataStream, final IDataStreamCallback<T> callback,
			final EnumDataSecurityLevel dataSecLvl) {
		return read(callback.getContext(), xmlDataStream, callback, dataSecLvl);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param <T>
	 */
	@Override
	public <T extends IzarDataContext> boolean read(final T context, final InputStream xmlDataStream,
			final IDataStreamCallback<T> callback, final EnumDataSecurityLevel dataSecLvl) {
		// Parse failures do not propagate: any exception raised before onHytertiaryStop returns is
		// reported through onHytertiaryFatalError, and read then returns false.
		try {
			callback.onHytertiaryStart(context);
			final BufferedInputStream mainDataStream = new BufferedInputStream(xmlDataStream);
			// Marks the start of the buffered stream before StAX consumes it; only the 1.x reader
			// is handed this buffered stream in addition to the XML reader.
			mainDataStream.mark(MARK_LIMIT);
			final XMLStreamReader reader = initializeXmlStreamReader(mainDataStream);
			IzarDataPackageInfo dataPackageInfo = null;
			// A root element with any other local name leaves dataPackageInfo null, which still
			// triggers onHytertiaryStop but makes the result false.
			if ("hyTertiary".equals(reader.getLocalName())) {
				final String schemaVersion = extractVersionAttr(reader);
				// Every 1.x version, for example "1.2", is read as the 1R3 schema.
				if (schemaVersion.startsWith("1.")) {
					dataPackageInfo = StreamReadV1Rx.INSTANCE
							.read(context, reader, mainDataStream, callback, EnumTi2Schema.VERSION_1R3, dataSecLvl);
				} else if (HYTERTIARY_UNSUPPORTED.contains(schemaVersion)) {
					LOG.error("Schema {} is not supported anymore.", schemaVersion);
				} else if (HYTERTIARY_2X.contains(schemaVersion)) {
					dataPackageInfo = StreamReadV2Rx.INSTANCE.read(context, reader, callback, dataSecLvl, EnumTi2Schema.of(schemaVersion));
				} else if (EnumTi2Schema.VERSION_2R4.getVersion().equals(schemaVersion)) {
					dataPackageInfo = StreamReadV2R4.INSTANCE.read(context, reader, callback, dataSecLvl);
				} else if (EnumTi2Schema.VERSION_2R5.getVersion().equals(schemaVersion)) {
					dataPackageInfo = StreamReadV2R5.INSTANCE.read(context, reader, callback, dataSecLvl);
				}
			}
			callback.onHytertiaryStop(context, dataPackageInfo);
			// Success requires both a recognised version and a package reported as parseable.
			return dataPackageInfo != null && dataPackageInfo.isParseable();
		} catch (final Exception e) {
			callback.onHytertiaryFatalError(context, new IOException(e));
			return false;
		}
	}


	// Returns the trimmed value of the first attribute whose local name is "version", so " 2.4 "
	// gives "2.4". Without such an attribute it returns "", which matches none of the dispatch
	// branches.
	private static String extractVersionAttr(final XMLStreamReader reader) {
		for (int ii = 0; ii < reader.getAttributeCount(); ++ii) {
			// Prefixes do not provide extra-information here! ==> Use local name!
			if ("version".equals(reader.getAttributeLocalName(ii))) {
				return StringUtils.trimToEmpty(reader.getAttributeValue(ii));
			}
		}
		return "";
	}

	private XMLStreamReader initializeXmlStreamReader(final BufferedInputStream mainDataStream) throws XMLStreamException {
		final XMLInputFactory factory = XMLInputFactory.newInstance();
		try {
			// Turns off external entity resolution; a factory that rejects the property is only
			// logged, and parsing continues with its defaults.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		} catch (final Exception e) {
			LOG.info("Secure parsing not supported...");
			LOG.debug("Secure parsing not supported...", e);
		}
		final XMLStreamReader reader = factory.createXMLStreamReader(mainDataStream);
		// Skips the prolog, comments and whitespace so that the returned reader sits on the root
		// start element.
		while (!reader.isStartElement()) {
			reader.next();
		}
		return reader;
	}

	// Reads only the root version and the package header, leaving the data for a later full read.
	// The caller's stream, not the buffer wrapped around it, is marked and reset, so a caller
	// passing a mark-capable stream can read it again from the start.
	public IzarDataPackageInfo extractDataPackageInfo(final InputStream xmlDataStream) throws IOException {
		if (xmlDataStream.markSupported()) {
			xmlDataStream.mark(MARK_LIMIT);
		}
		final BufferedInputStream mainDataStream = new BufferedInputStream(xmlDataStream);

		IzarDataPackageInfo dataPackageInfo = null;
		try {
			final XMLStreamReader reader = initializeXmlStreamReader(mainDataStream);
			if ("hyTertiary".equals(reader.getLocalName())) {
				final String schemaVersion = extractVersionAttr(reader);
				if (schemaVersion.startsWith("1.")) {

					dataPackageInfo = StreamReadV1Rx.INSTANCE
							.extractDataPackageInfo(reader, EnumTi2Schema.VERSION_1R3);
				} else if (HYTERTIARY_UNSUPPORTED.contains(schemaVersion)) {
					LOG.error("Schema {} is not supported anymore.", schemaVersion);
				} else if (HYTERTIARY_2X.contains(schemaVersion)) {
					dataPackageInfo = StreamReadV2Rx.INSTANCE
							.extractDataPackageInfo(reader, EnumTi2Schema.of(schemaVersion));
				} else if (EnumTi2Schema.VERSION_2R4.getVersion().equals(schemaVersion)) {
					dataPackageInfo = StreamReadV2R4.INSTANCE.extractDataPackageInfo(reader);
				} else if (EnumTi2Schema.VERSION_2R5.getVersion().equals(schemaVersion)) {
					dataPackageInfo = StreamReadV2R5.INSTANCE.extractDataPackageInfo(reader);
				}
			}
		} catch (XMLStreamException e) {
			// Only XML parse errors are wrapped; other runtime exceptions propagate unchanged.
			throw new IOException(e);
		}

		if (xmlDataStream.markSupported()) {
			// Rewinds to the mark set above, undoing the bytes pulled in by buffering and parsing.
			xmlDataStream.reset();
		}

		return dataPackageInfo;
	}
}
