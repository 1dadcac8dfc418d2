/*
 * Reads and writes hyTertiary XML documents across several schema versions and turns the meter
 * frames they carry into meter-data records. Reading a stream takes two passes. A SAX pass, after
 * optional decryption and gunzip as set in the ImportExportContext, stops at the root element to
 * learn the schema version. The marked stream is then reset and handed to the reader for that
 * version. readRawMeterData pulls raw frames from the bound entity, and readMeterData runs each
 * frame head through the interpreter for its transmission encoding. Writers stamp a version string
 * on the entity before serializing it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml;

import com.bridetra.metering.izar.com.lib.ti2.stream.InflaterReleasingGzipStream;
import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import com.bridetra.metering.izar.com.lib.codec.XmlBinding;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.impl.SaxReadHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.control.HyTertiaryReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Edn;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.HyTertiary;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Key;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmKey;
import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutInterpretSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescOmsLpwan;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretOmsLpwan;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMBusMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMiotyMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarWiredMBusMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarWirelessMBusMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.ISynchroneReadService;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public final class ReadWriteService implements ISynchroneReadService {
	/**
	 * Mark read-limit for the version pre-parse: 64 * 1024 = 65536 bytes. If the SAX pass consumes
	 * more than this before reset(), BufferedInputStream may drop the mark, and reset() then
	 * throws IOException.
	 */
	private static final int BUFFER_SIZE = 64 * 1024;

	/**
	 * Buffered wrapper whose close() can be switched off. The version pre-parse in
	 * readHyTertiaryFromStream can then tear down the layers it built without closing the caller's
	 * stream, which must still be reset and read a second time.
	 */
	public static final class UncloseableBufferedInputStream extends BufferedInputStream {

		/**
		 * Starts true, so a wrapper that is never switched behaves like a plain
		 * BufferedInputStream.
		 */
		private boolean closeable = true;

		public UncloseableBufferedInputStream(InputStream in) {
			super(in);
		}

		@Override
		public void close() throws IOException {
			// When switched off, the call is only logged, and the underlying stream and the
			// buffered marked bytes stay usable.
			if (closeable) {
				super.close();
			} else {
				LOG.debug("Close has been called with closeable = false");
			}
		}

		public boolean isCloseable() {
			return closeable;
		}

		public void setCloseable(boolean closeable) {
			this.closeable = closeable;
		}

	}

	/**
	 * SAX handler that stores the messageUID attribute of the first element with local name info
	 * into the shared HyTertiaryData. It then aborts the parse by throwing, so the rest of the
	 * document is never read.
	 */
	public static final class MessageUuidReader extends SaxReadHandler.AbstractSaxContentHandler<HyTertiaryData> {
		private final HyTertiaryData result;

		public MessageUuidReader(HyTertiaryData result) {
			this.result = result;
		}

		@Override
		public HyTertiaryData getContentObject() {
			return this.result;
		}

		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			// Matched on the local name, so a namespace prefix makes no difference. Elements
			// before info pass without effect, and if no info element appears, the UID stays
			// unset.
			if ("info".equals(localName)) {
				String messageUid = atts.getValue("messageUID");
				this.result.setMessageUuid(messageUid);
				// The message must contain STOPPED_PARSING, which is how readHyTertiaryMessageUID
				// tells this deliberate stop from a real error. The text is a literal here, so it
				// has to stay in step with the constant.
				throw new SAXException("The parsing stopped");
			}
		}

	}

	/**
	 * SAX handler for the version pre-parse. It acts on the first start tag only: if that is
	 * hyTertiary, its version attribute is recorded and the parse stops; any other first element
	 * fails the parse.
	 */
	public final class ContentHandler extends SaxReadHandler.AbstractSaxContentHandler<HyTertiaryData> {
		private final HyTertiaryData result;

		public ContentHandler(HyTertiaryData result) {
			this.result = result;
		}

		@Override
		public HyTertiaryData getContentObject() {
			return this.result;
		}

		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			if ("hyTertiary".equals(localName)) {
				String version = atts.getValue("version");
				// Throws itself when the version is missing or unsupported, so the stop below is
				// reached only after a schema version has been stored.
				extractVersionNumber(version, this.result);
				// Deliberate stop once the version is stored; readHyTertiaryVersion recognizes it
				// by the STOPPED_PARSING text.
				throw new SAXException("The parsing stopped");
			}
			// Reached when the first element is not hyTertiary. Its message lacks STOPPED_PARSING,
			// so readHyTertiaryVersion turns it into an IOException.
			throw new SAXException("Unkwnown format.");
		}
	}

	/**
	 * Text that readHyTertiaryVersion and readHyTertiaryMessageUID look for in exception messages
	 * to recognize the handlers' intentional stop.
	 */
	public static final String STOPPED_PARSING = "The parsing stopped";

	private static final Logger LOG = LoggerFactory.getLogger(ReadWriteService.class);

	/**
	 * The class has no instance fields and a private constructor, so this one instance is what
	 * callers use.
	 */
	public static final ReadWriteService INSTANCE = new ReadWriteService();

	/**
	 * Maps the root version attribute to a schema enum. Null or blank trims to "" and fails. Any
	 * value starting with "1.", such as "1.3" or "1.0", becomes VERSION_1R3, while 2.x values must
	 * pass versionEquals for one of the listed constants. Unknown versions are logged and raised
	 * as SAXException so a SAX caller aborts.
	 */
	private static void extractVersionNumber(String version, HyTertiaryData data) throws SAXException {
		version = StringUtils.trimToEmpty(version);
		if (version.startsWith("1.")) {
			data.setSchemaVersion(EnumTi2Schema.VERSION_1R3);
		} else if (EnumTi2Schema.VERSION_2R1.versionEquals(version)) {
			data.setSchemaVersion(EnumTi2Schema.VERSION_2R1);
		} else if (EnumTi2Schema.VERSION_2R3.versionEquals(version)) {
			data.setSchemaVersion(EnumTi2Schema.VERSION_2R3);
		} else if (EnumTi2Schema.VERSION_2R4.versionEquals(version)) {
			data.setSchemaVersion(EnumTi2Schema.VERSION_2R4);
		} else if (EnumTi2Schema.VERSION_2R5.versionEquals(version)) {
			data.setSchemaVersion(EnumTi2Schema.VERSION_2R5);
		} else {
			LOG.error("Schema {} not supported.", version);
			throw new SAXException("Unkwnown format version.");
		}
	}

	/**
	 * Parses an EDN document given as text, with no cipher key and no compression, and returns the
	 * code of every key under the default element. The result is a fresh ArrayList the caller may
	 * change.
	 */
	public List<String> getDefaultKeysFromEdn(String xmlEdn) throws IOException {
		final HyTertiaryData hyTertiaryFromStream = readHyTertiaryFromStream(new ByteArrayInputStream(xmlEdn.getBytes(StandardCharsets.UTF_8)), new ImportExportContext(false, null));
		final List<String> defaultKeys = extractDefaultKeysFromEdnHyTertiary(hyTertiaryFromStream);
		return new ArrayList<>(defaultKeys);
	}

	private static List<String> extractDefaultKeysFromEdnHyTertiary(final HyTertiaryData hyTertiaryFromStream) {
		final List<String> defaultKeys = new ArrayList<>();
		// A 1R3 document may hold several EDN entries, each with an optional default, whose keys
		// are concatenated in document order. The later versions expose a single EDN whose default
		// may be absent.
		if (hyTertiaryFromStream.isSchemaVersion(EnumTi2Schema.VERSION_1R3)) {
			final List<Edn> eDNList = hyTertiaryFromStream.getObjectV1R3().getEdn();
			for (final Edn eDN : eDNList) {
				final com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Edn.Default eDNDefault = eDN.getDefault();
				if (eDNDefault != null) {
					final List<Key> keys = eDNDefault.getKey();
					for (Key key : keys) {
						defaultKeys.add(key.getCode());
					}
				}
			} 
		} else if (hyTertiaryFromStream.isSchemaVersion(EnumTi2Schema.VERSION_2R1)) {
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmEDN.Default eDNDefault = hyTertiaryFromStream.getObjectV2R1().getEdn().getDefault();
			if (eDNDefault != null) {
				final List<DmKey> keys = eDNDefault.getKeys();
				for (final DmKey key : keys) {
					defaultKeys.add(key.getCode());
				}
			}
		} else if (hyTertiaryFromStream.isSchemaVersion(EnumTi2Schema.VERSION_2R3)) {
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmEDN.Default eDNDefault = hyTertiaryFromStream.getObjectV2R3().getEdn().getDefault();
			if (eDNDefault != null) {
				final List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmKey> keys = eDNDefault.getKeys();
				for (final com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmKey key : keys) {
					defaultKeys.add(key.getCode());
				}
			}
		} else if (hyTertiaryFromStream.isSchemaVersion(EnumTi2Schema.VERSION_2R5)) {
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEDN.Default eDNDefault = hyTertiaryFromStream.getObjectV2R5().getEdn().getDefault();
			if (eDNDefault != null) {
				final List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmKey> keys = eDNDefault.getKeys();
				for (final com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmKey key : keys) {
					defaultKeys.add(key.getCode());
				}
			}
		} else {
			// Any other version is only logged, and the caller still receives an empty list rather
			// than an exception.
			LOG.error("Unsupported schema version for EDN extraction {}", hyTertiaryFromStream.getSchemaVersion().getVersion());
		}
		return defaultKeys;
	}

	private ReadWriteService() {
		// EMPTY
	}

	/**
	 * Reads the version from a DOM root. If the root has another local name, or its version is
	 * unsupported (that exception is logged and swallowed), the result has no schema version,
	 * which readHyTertiaryFromDOM then rejects.
	 */
	private static HyTertiaryData readHyTertiaryVersion(Document document) {
		final HyTertiaryData result = new HyTertiaryData();
		final Element root = document.getDocumentElement();
		if ("hyTertiary".equals(root.getLocalName())) {
			try {
				extractVersionNumber(root.getAttribute("version"), result);
			} catch (Exception e) {
				LOG.info(e.getMessage());
				LOG.trace(e.getMessage(), e);
			}
		}
		return result;
	}

	/**
	 * Binds an already parsed DOM document to the entity class of its schema version. Only 1R3,
	 * 2R1, 2R3 and 2R5 are bound here; every other outcome, including no version at all, throws
	 * IOException. Unlike the stream path, the message UID is not filled in.
	 */
	public HyTertiaryData readHyTertiaryFromDOM(Document document) throws IOException {
		final HyTertiaryData result = readHyTertiaryVersion(document);
		if (result.isSchemaVersion(EnumTi2Schema.VERSION_1R3)) {
			result.setObjectV1R3(XmlBinding.fromDocument(HyTertiary.class, document));
		} else if (result.isSchemaVersion(EnumTi2Schema.VERSION_2R1)) {
			result.setObjectV2R1(XmlBinding.fromDocument(com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.HyTertiary.class, document));
		} else if (result.isSchemaVersion(EnumTi2Schema.VERSION_2R3)) {
			result.setObjectV2R3(XmlBinding.fromDocument(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.HyTertiary.class, document));
		} else if (result.isSchemaVersion(EnumTi2Schema.VERSION_2R5)) {
			result.setObjectV2R5(XmlBinding.fromDocument(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.HyTertiary.class, document));
		} else {
			LOG.warn("Unsupported schema Version {}", result.getSchemaVersion());
			throw new IOException("Format not supported");
		}
		return result;
	}

	/**
	 * The wrapper is marked before anything is read, so after the version pass reset() rewinds to
	 * the first byte and the version-specific reader sees the whole document. Both passes get the
	 * same context. The try-with-resources closes the wrapper, and with it the caller's stream,
	 * whether reading finishes or fails.
	 */
	public HyTertiaryData readHyTertiaryFromStream(InputStream inputStream, final ImportExportContext importExportContext) throws IOException {
		HyTertiaryData result;
		try (final UncloseableBufferedInputStream bufferedInputStream = new UncloseableBufferedInputStream(inputStream)) {
			bufferedInputStream.mark(BUFFER_SIZE);
			// Closing is suppressed during the pre-parse. Any close() that reaches the wrapper
			// from the decrypting, gunzip or parser layers stacked on it would otherwise end the
			// caller's stream before the second pass.
			bufferedInputStream.setCloseable(false);
			result = readHyTertiaryVersion(bufferedInputStream, importExportContext);
			bufferedInputStream.reset();
			// Re-enabled so the try-with-resources close at the end really closes the underlying
			// stream.
			bufferedInputStream.setCloseable(true);
			// Each 2.x branch also copies messageUID from the info element when present; the 1R3
			// branch leaves the message UID unset.
			switch (result.getSchemaVersion()) {
				case VERSION_1R3:
					result.setObjectV1R3(HyTertiaryReader.getHyTertiaryFromStream(bufferedInputStream, importExportContext));
				break;
				case VERSION_2R1:
					final com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.HyTertiary hv2r1 = com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.control.HyTertiaryReader.getHyTertiaryFromStream(bufferedInputStream, importExportContext);
					final com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmInfo info = hv2r1.getInfo();
					if (info != null) {
						result.setMessageUuid(info.getMessageUID());
					}
					result.setObjectV2R1(hv2r1);
					break;
				case VERSION_2R3:
					final com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.HyTertiary hv2r3 = com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.control.HyTertiaryReader.getHyTertiaryFromStream(bufferedInputStream, importExportContext);
					final com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmInfo info23 = hv2r3.getInfo();
					if (info23 != null) {
						result.setMessageUuid(info23.getMessageUID());
					}
					result.setObjectV2R3(hv2r3);
					break;
				case VERSION_2R4:
					final com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary hv2r4 = com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.control.HyTertiaryReader.getHyTertiaryFromStream(bufferedInputStream, importExportContext);
					final com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmInfo info24 = hv2r4.getInfo();
					if (info24 != null) {
						result.setMessageUuid(info24.getMessageUID());
					}
					result.setObjectV2R4(hv2r4);
					break;
				case VERSION_2R5:
					final com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.HyTertiary hv2r5 = com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.control.HyTertiaryReader.getHyTertiaryFromStream(bufferedInputStream, importExportContext);
					final com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmInfo info25 = hv2r5.getInfo();
					if (info25 != null) {
						result.setMessageUuid(info25.getMessageUID());
					}
					result.setObjectV2R5(hv2r5);
					break;
				default:
					// Any schema value without a reader case is rejected here instead of returning
					// a result with no entity set.
					LOG.warn("Unsupported schema Version {}", result.getSchemaVersion());
					throw new IOException("Format not supported");
			}
		}
		return result;
	}

	/**
	 * Parses a document held as text, reading a null argument as an empty string, with no cipher
	 * key and no compression.
	 */
	public HyTertiaryData readHyTertiaryFromString(String xmlTi2) throws IOException {
		HyTertiaryData result = null;
		try (final InputStream inputStream = new ByteArrayInputStream(StringUtils.defaultString(xmlTi2).getBytes(StandardCharsets.UTF_8))) {
			result = readHyTertiaryFromStream(inputStream, new ImportExportContext(false, null));
		}
		return result;
	}

	/**
	 * First pass: learns only the schema version. The layers stack as raw, then decrypt, then
	 * gunzip, then SAX, so when both options are on, the stored bytes must be an encrypted gzip
	 * stream.
	 */
	private HyTertiaryData readHyTertiaryVersion(InputStream inputStream, ImportExportContext importExportContext) throws IOException {
		final HyTertiaryData result = new HyTertiaryData();
		InflaterReleasingGzipStream gzipStream = null;

		try {
			InputStream is = inputStream;
			final byte[] cipherKey = importExportContext.getCipherKey();
			// ArrayUtils.isEmpty is true for both null and zero-length keys, so either one skips
			// decryption.
			if (!ArrayUtils.isEmpty(cipherKey)) {
				is = CipherStreams.decryptingStream(is, cipherKey);
			}
			if (importExportContext.isZipUnzip()) {
				is = gzipStream = new InflaterReleasingGzipStream(is);
			}

			final SaxReadHandler<HyTertiaryData> saxReadHandler = new SaxReadHandler<>(new ContentHandler(result), StandardCharsets.UTF_8);
			// The handler ends the parse by throwing as soon as the root is seen, so this call
			// completes only through an exception.
			saxReadHandler.getContentObject(is);
		} catch (Exception e) {
			// the content handler stops parsing on purpose once the version is read
			if (e.getCause() instanceof SAXException && (e.getMessage() != null && e.getMessage().contains(STOPPED_PARSING))) {
				// A match needs both a SAXException as the cause of the caught exception and the
				// stop text in the caught exception's own message. In that case the version is
				// already in result, and the stop is only logged.
				LOG.debug(e.getMessage());
			} else {
				LOG.info(e.getMessage());
				// Every other failure is rethrown as IOException with the original as cause,
				// including the unknown-format and unknown-version stops, whose messages lack the
				// stop text.
				throw new IOException(e.getMessage(), e);
			}
		} finally {
			// Closing the gzip layer releases its resources. Any close it passes downward reaches
			// the wrapper while readHyTertiaryFromStream has closing switched off.
			if (gzipStream != null) {
				gzipStream.close();
			}
		}
		return result;
	}

	/**
	 * Uses the same decrypt and gunzip stack as the version pass, but with MessageUuidReader. It
	 * returns the messageUID of the first info element, or the unset UID of a fresh HyTertiaryData
	 * when no info element is seen. The stream is not marked or reset, so it is left partly
	 * consumed.
	 */
	public String readHyTertiaryMessageUID(InputStream inputStream, ImportExportContext importExportContext) throws IOException {
		final HyTertiaryData result = new HyTertiaryData();
		InflaterReleasingGzipStream gzipStream = null;

		try {
			InputStream is = inputStream;
			final byte[] cipherKey = importExportContext.getCipherKey();
			if (!ArrayUtils.isEmpty(cipherKey)) {
				is = CipherStreams.decryptingStream(is, cipherKey);
			}

			if (importExportContext.isZipUnzip()) {
				is = gzipStream = new InflaterReleasingGzipStream(is);
			}
			final SaxReadHandler<HyTertiaryData> saxReadHandler = new SaxReadHandler<>(new MessageUuidReader(result), StandardCharsets.UTF_8);
			saxReadHandler.getContentObject(is);
		} catch (Exception e) {
			// the reader stops parsing on purpose once the message UID is read
			if (e.getCause() instanceof SAXException && (e.getMessage() != null && e.getMessage().contains(STOPPED_PARSING))) {
				LOG.debug(e.getMessage());
			} else {
				LOG.info(e.getMessage());
				throw new IOException(e.getMessage(), e);
			}
		} finally {
			if (gzipStream != null) {
				gzipStream.close();
			}
		}
		return result.getMessageUuid();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<RawMessage> readRawMeterData(ImportExportContext importExportContext, InputStream is) throws IOException {
		// The license is checked before the stream is touched. Failing the check returns the
		// immutable empty list and leaves the stream unread.
		LicenseService licenseService = LicenseService.getInstance();
		if (!licenseService.validate() || !licenseService.hasFeature(Feature.TERTIARY_COM_XMLFILE)) {
			return Collections.EMPTY_LIST;
		}

		// May throw IOException for an unreadable or unsupported document; nothing is returned
		// partially.
		final HyTertiaryData hyTertiaryData = readHyTertiaryFromStream(is, importExportContext);

		final List<RawMessage> result = new LinkedList<>();

		// Each version reader appends its frames to result, so the list order follows that reader.
		// A schema without a case leaves the list empty.
		switch (hyTertiaryData.getSchemaVersion()) {
			case VERSION_1R3:
				HyTertiaryReader.extractMeterData(hyTertiaryData.getObjectV1R3(), result);
				break;
			case VERSION_2R1:
				com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.control.HyTertiaryReader.extractMeterData(hyTertiaryData.getObjectV2R1(), result);
				break;
			case VERSION_2R3:
				com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.control.HyTertiaryReader.extractMeterData(hyTertiaryData.getObjectV2R3(), result);
				break;
			case VERSION_2R4:
				com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.control.HyTertiaryReader.extractMeterData(hyTertiaryData.getObjectV2R4(), result);
				break;
			case VERSION_2R5:
				com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.control.HyTertiaryReader.extractMeterData(hyTertiaryData.getObjectV2R5(), result);
				break;
			default:
				break;
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<IzarMeterData> readMeterData(ImportExportContext importExportContext, InputStream is) throws IOException {
		LicenseService licenseService = LicenseService.getInstance();
		if (!licenseService.validate() || !licenseService.hasFeature(Feature.TERTIARY_COM_XMLFILE)) {
			return Collections.EMPTY_LIST;
		}

		// A single interpreter set is fetched once and reused for every frame in the loop.
		final IReadoutInterpretSPI interpret = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret();

		final List<IzarMeterData> meterData = new LinkedList<>();
		// readRawMeterData repeats the license check and does all the parsing; this loop only
		// interprets frame heads, adding at most one record per frame.
		final Collection<RawMessage> rawMessages = readRawMeterData(importExportContext, is);
		for (RawMessage rawMessage : rawMessages) {
			EnumTransmissionEncoding transmissionEncoding = rawMessage.getTransmissionEncoding();
			if (transmissionEncoding == null) {
				// frames without encoding are treated as R3 T1
				transmissionEncoding = EnumTransmissionEncoding.R3_T1;
			}

			// The substituted encoding only picks the interpreter. handleMBusFrame later copies
			// the message's own encoding, so a null there stays null in the record.
			switch (transmissionEncoding) {
				case LORA:
					meterData.add(handleLoraFrame(interpret.getInterpretLora(), rawMessage));
					break;
				case MIOTY:
					meterData.add(handleMiotyFrame(interpret.getInterpretMioty(), rawMessage));
					break;
				case OMS_LPWAN:
				case OMS_LPWAN_B1:
				case OMS_LPWAN_B2:
				case OMS_LPWAN_B3:
				case OMS_LPWAN_B4:
				case OMS_LPWAN_S1:
				case OMS_LPWAN_S2:
				case OMS_LPWAN_S3:
					// The OMS LPWAN variants reach the handleMBusradioFrame overload that takes
					// IInterpretOmsLpwan. Java picks the overload from the static type of the
					// interpreter argument.
					meterData.add(handleMBusradioFrame(interpret.getInterpretOmsLpwan(), rawMessage));
					break;
				case L_MODE_L1G:
				case L_MODE_R4:
				case L_MODE_R4P:
				case R3_C1_A:
				case R3_C1_B:
				case R3_T1:
					meterData.add(handleMBusradioFrame(interpret.getInterpretMBusRadio(), rawMessage));
					break;
				case WIRED_MBUS:
					meterData.add(handleMBusWiredFrame(interpret.getInterpretMBusWired(), rawMessage));
					break;
				default:
					// Frames with any other encoding add nothing, so the result can be shorter
					// than the raw list.
					LOG.debug("drop frame for unknown format encoding {}", rawMessage);
			}
		}
		return meterData;
	}

	/**
	 * Builds a record from a LoRa frame head. The DevEUI becomes the device id and is marked valid
	 * whatever the frame contents. The schema is fixed at VERSION_2R3, independent of the schema
	 * of the file that was read.
	 */
	private static IzarMeterData handleLoraFrame(final IInterpretLora interpretLora, RawMessage rawMessage) {
		final AbstractReadingData<AbstractFrameDescLora, ISemanticValue> frameDesc = interpretLora.interpretHead(rawMessage);
		final AbstractFrameDescLora frameDescription = frameDesc.getFrameDescription();
		final IzarMeterData meterData = new IzarMiotyMeterData(rawMessage.getRawFrame(), frameDescription.getDevEui(), EnumTi2Schema.VERSION_2R3);
		meterData.setDeviceIdValid(true);
		meterData.setManufacturer(frameDescription.getManufacturerCode());
		meterData.setModuleId(rawMessage.getModuleId());
		meterData.setTelegramType(frameDescription.getFrameType());
		meterData.setTimestamp(rawMessage.getReceptionInstant());
		meterData.setTransmissionEncoding(EnumTransmissionEncoding.LORA);
		meterData.setTransmissionType(EnumTransmissionType.LORA);
		return meterData;
	}

	/**
	 * Same pattern for mioty: the getEpEui() value is the device id, and the MPF byte from the
	 * head is passed to the constructor.
	 */
	private static IzarMeterData handleMiotyFrame(final IInterpretMioty interpretMioty, RawMessage rawMessage) {
		final AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> frameDesc = interpretMioty.interpretHead(rawMessage);
		final AbstractFrameDescMioty frameDescription = frameDesc.getFrameDescription();
		final IzarMeterData meterData = new IzarMiotyMeterData(rawMessage.getRawFrame(), frameDescription.getEpEui(), EnumTi2Schema.VERSION_2R3, frameDescription.getMpfByte());
		meterData.setDeviceIdValid(true);
		meterData.setManufacturer(frameDescription.getManufacturerCode());
		meterData.setModuleId(rawMessage.getModuleId());
		meterData.setTelegramType(frameDescription.getFrameType());
		meterData.setTimestamp(rawMessage.getReceptionInstant());
		meterData.setTransmissionEncoding(EnumTransmissionEncoding.MIOTY);
		meterData.setTransmissionType(EnumTransmissionType.MIOTY);
		return meterData;
	}

	/**
	 * Wireless M-Bus record from an OMS LPWAN head. The raw frame is stored as a hex string, and
	 * the initial validity is the negation of the frame-format-error flag. The shared fields are
	 * filled by handleMBusFrame.
	 */
	private static IzarMeterData handleMBusradioFrame(final IInterpretOmsLpwan interpretOMS, RawMessage rawMessage) {
		final AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> frameDesc = interpretOMS.interpretHead(rawMessage);
		final AbstractFrameDescOmsLpwan frameDescription = frameDesc.getFrameDescription();
		final IzarWirelessMBusMeterData meterData = new IzarWirelessMBusMeterData(HexString.getString(rawMessage.getRawFrame()), !frameDesc.isFrameFormatError(), EnumTi2Schema.VERSION_2R3);
		return handleMBusFrame(rawMessage, frameDescription, meterData);
	}

	/**
	 * Same as the OMS overload above, for classic wireless M-Bus heads; the two differ only in the
	 * interpreter type.
	 */
	private static IzarMeterData handleMBusradioFrame(final IInterpretMBusRadio interpretMBus, RawMessage rawMessage) {
		final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> frameDesc = interpretMBus.interpretHead(rawMessage);
		final AbstractFrameDescMBusRadio frameDescription = frameDesc.getFrameDescription();
		final IzarWirelessMBusMeterData meterData = new IzarWirelessMBusMeterData(HexString.getString(rawMessage.getRawFrame()), !frameDesc.isFrameFormatError(), EnumTi2Schema.VERSION_2R3);
		return handleMBusFrame(rawMessage, frameDescription, meterData);
	}

	/**
	 * Wired variant: only the record class differs, and the shared filling is the same.
	 */
	private static IzarMeterData handleMBusWiredFrame(final IInterpretMBusWired interpret, RawMessage rawMessage) {
		final AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> frameDesc = interpret.interpretHead(rawMessage);
		final AbstractFrameDescMBusWired frameDescription = frameDesc.getFrameDescription();
		IzarWiredMBusMeterData meterData = new IzarWiredMBusMeterData(HexString.getString(rawMessage.getRawFrame()), !frameDesc.isFrameFormatError(), EnumTi2Schema.VERSION_2R3);
		return handleMBusFrame(rawMessage, frameDescription, meterData);
	}

	/**
	 * Fills the fields common to all M-Bus records. A meter id sets the device id and forces
	 * validity to true, and its parent, if any, supplies the gateway device id. Without a meter
	 * id, the device id stays unset and validity keeps the constructor value, for example false
	 * when the head had a format error.
	 */
	private static IzarMeterData handleMBusFrame(RawMessage rawMessage, final AbstractFrameDescMBus frameDescription, final IzarMBusMeterData meterData) {
		final Identifiable meterId = frameDescription.getMeterId();
		if (meterId != null) {
			meterData.setDeviceId(meterId.getUid());
			meterData.setDeviceIdValid(true);

			final Identifiable meterRppId = meterId.getParent();
			if (meterRppId != null) {
				meterData.setGatewayDeviceId(meterRppId.getUid());
			}
		}
		meterData.setMedium(frameDescription.getMediumByte());
		meterData.setManufacturer(frameDescription.getManufacturer());
		meterData.setModuleId(rawMessage.getModuleId());
		meterData.setTelegramType(frameDescription.getFrameType());
		meterData.setTimestamp(rawMessage.getReceptionInstant());
		// Taken from the raw message, not from the fallback encoding chosen in readMeterData.
		meterData.setTransmissionEncoding(rawMessage.getTransmissionEncoding());
		return meterData;
	}

	/**
	 * Overwrites the version on the caller's entity with "1.3" before writing, so the written root
	 * always carries this value. Compression and the cipher key come from the context, mirroring
	 * what the read path undoes.
	 */
	public void writeToStream(HyTertiary hy, OutputStream os, ImportExportContext importExportContext) throws IOException {
		hy.setVersion("1.3");
		ReadWriteHelper.writeObjectToStream(hy, os, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), false);
	}

	/**
	 * Same as the 1.3 writer, stamping "2.3" on a 2R3 entity.
	 */
	public void writeToStream(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.HyTertiary hy, OutputStream os, ImportExportContext importExportContext) throws IOException {
		hy.setVersion("2.3");
		ReadWriteHelper.writeObjectToStream(hy, os, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), false);
	}

	/**
	 * Same again for 2R5 entities, stamping "2.5".
	 */
	public void writeToStream(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.HyTertiary hy, OutputStream os, ImportExportContext importExportContext) throws IOException {
		hy.setVersion("2.5");
		ReadWriteHelper.writeObjectToStream(hy, os, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), false);
	}

	/**
	 * Writes a 2R2 entity stamped "2.2", with compression and cipher key from the context as in
	 * the other writers.
	 */
	public void writeToStream(com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.HyTertiary hy, OutputStream os, ImportExportContext importExportContext) throws IOException {
		hy.setVersion("2.2");
		ReadWriteHelper.writeObjectToStream(hy, os, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), false);
	}

	/**
	 * Writes a 2R1 entity stamped "2.1", the form readHyTertiaryFromStream maps to VERSION_2R1.
	 */
	public void writeToStream(com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.HyTertiary hy, OutputStream os, ImportExportContext importExportContext) throws IOException {
		hy.setVersion("2.1");
		ReadWriteHelper.writeObjectToStream(hy, os, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), false);
	}

	/**
	 * Writes a 2R0 entity stamped "2.0", with the same compression and cipher settings as the
	 * other overloads.
	 */
	public void writeToStream(com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.HyTertiary hy, OutputStream os, ImportExportContext importExportContext) throws IOException {
		hy.setVersion("2.0");
		ReadWriteHelper.writeObjectToStream(hy, os, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), false);
	}
}
