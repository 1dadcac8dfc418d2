/*
 * Reads one Ti2 XML package from a StAX reader and hands its content to callbacks.
 * extractDataPackageInfo moves to the first child, turns an optional info header into an
 * IzarDataPackageInfo and takes the content type from the element after it. read then asks the
 * callback for a handler and dispatches on that type, either to shared handler singletons or to
 * the private readers for EDN, AAP and RDP. Each private reader unmarshals its element with
 * StreamBeanReader, builds an API bean and pushes it to a parser obtained from the callback. The
 * reader cursor is the shared state: each step relies on where the previous one left it. XML
 * errors surface to callers as IOException.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.handlers.DeviceStatusPackageHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.handlers.ExtraDataHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.handlers.MeterDataPackagesHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.handlers.TourProtocolPackageHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.ParsingUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmAAP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDevices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmEDN;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmOption;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRDP;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action.EnumIzarAction;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action.IzarActionAcknowledge;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.DeviceDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.FullPackageParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn.IzarDefaultKeys;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn.IzarDeviceKey;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarOnDemandReadingRequest;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Reader for :
 *
 * <ul>
 * <li>the StAP StreamReadV2Rx SCHEMA version
 * <li>XML package as : 'mdp,'tdp','dsp','aap','xpp','rdp','rpp','adp','xpp','edn'
 * </ul>
 *
 *
 */
public final class StreamReadV2Rx {

	private static final Logger LOG = LoggerFactory.getLogger("StreamReadV2Rx");
	/**
	 * Shared singleton; the class has only static final fields, so no per-call state is kept
	 * between reads.
	 */
	public static final StreamReadV2Rx INSTANCE = new StreamReadV2Rx();

	/**
	 * Local element names, compared case-sensitively with equals against reader.getLocalName().
	 */
	private static final String TAG_INFO = "info";
	private static final String TAG_DEVICES = "devices";
	private static final String TAG_DEVICE = "device";
	private static final String TAG_DATACONCENTRATOR = "dataConcentrator";
	private static final String TAG_DEFAULT = "default";

	private StreamReadV2Rx() {
	}

	/**
	 * parse the {@link DmInfo} from the package header.
	 *
	 * @param reader
	 *            {@link XMLStreamReader}
	 * @return IzarDataPackageInfo
	 * @throws XMLStreamException
	 *             when faile to parse the tag
	 */
	private IzarDataPackageInfo extractHyTertiaryInfo(final XMLStreamReader reader) throws XMLStreamException {
		// Created before the read so a null DmInfo still yields a non-null info whose header
		// fields stay unset.
		final IzarDataPackageInfo ret = new IzarDataPackageInfo();
		// extract HT3 header information.
		final DmInfo info = StreamBeanReader.reader.read(DmInfo.class, reader, false);

		// Header fields are copied one-to-one; no value is validated or converted here.
		if (info != null) {
			ret.setSourceUid(info.getSrc());
			ret.setTargetUid(info.getTarget());
			ret.setTimestamp(info.getTime());
			ret.setSourceType(info.getSrcType());
			ret.setSourceTypeDesc(info.getTypeDescription());
			ret.setSourceName(info.getCustomizedName());
			ret.setSourceVersionHw(info.getHardwareVersion());
			ret.setSourceVersionSw(info.getSoftwareVersion());
			ret.setSourceSn(info.getSerialNo());
			ret.setMessageUid(info.getMessageUID());
			ret.setWayOfLife(info.getWayOfLife());
		}
		return ret;
	}

	/**
	 * Maps an AAP element to an IzarActionAcknowledge and fires onHytertiaryAcknowledge; nothing
	 * is fired when the element unmarshals to null.
	 */
	private <T extends IzarDataContext> void readAap(
			final T context,
			final XMLStreamReader reader,
			final IDataStreamCallback<T> callback,
			final IzarDataPackageInfo info
			) throws IOException {
		// Catches every Exception, so a null action or status that fails in name() also reaches
		// the caller as IOException.
		try {
			final DmAAP aap = StreamBeanReader.reader.read(DmAAP.class, reader, false);
			if (aap != null) {
				final IzarActionAcknowledge ack = new IzarActionAcknowledge(info);
				// The enum constant name of the unmarshalled value is used as the lookup code for
				// the API enum.
				ack.setAction(EnumIzarAction.getFromCode(aap.getAction().name()));
				ack.setStatus(EnumIzarStatus.getFromCode(aap.getStatus().name()));
				ack.addLogs(aap.getLogs());
				ack.addInfos(aap.getInfos());
				for (final DmOption option : aap.getOptions()) {
					// trimToEmpty turns a null option name or value into an empty string, so no
					// null key or value is put.
					ack.getOptions().put(StringUtils.trimToEmpty(option.getName()), StringUtils.trimToEmpty(option.getValue()));
				}
				callback.onHytertiaryAcknowledge(context, info, ack);
			}
		} catch (final Exception exception) {
			throw new IOException(exception);
		}
	}

	/**
	 * Read encryption key data present in package EDN
	 *
	 * @param context
	 *            {@link IzarDataContext}
	 * @param reader
	 *            {@link XMLStreamReader}
	 * @param callback
	 *            {@link IDataStreamCallback}
	 * @param info
	 *            {@link IzarDataPackageInfo}
	 * @throws IOException
	 */
	private <T extends IzarDataContext> void readEdn(
			final T context,
			final XMLStreamReader reader,
			final IDataStreamCallback<T> callback,
			final IzarDataPackageInfo info
			) throws IOException {
		try {
			// Moves from the edn element to its first child, which selects between a devices list
			// and default keys.
			reader.nextTag();

			// The parser and its derived context are fetched once, before branching, and are used
			// by both branches.
			final DeviceDataParser<T> parser = callback.getDeviceDataParser(context, info);
			final T derivedContext = parser.getParserSpecificContext(context, info);

			if (TAG_DEVICES.equals(reader.getLocalName())) {

				// Steps into the devices element so the loop starts on its first child.
				reader.nextTag();
				// Loops over consecutive device and dataConcentrator children. For example, with
				// two device children, after the second read nextTag lands on the end tag of
				// devices; its name matches neither tag, so the else branch ends the loop.
				do {
					if (TAG_DEVICE.equals(reader.getLocalName())) {
						final DmDevices.Device dmDevice = StreamBeanReader.reader.read(DmDevices.Device.class, reader, false);

						final IzarDeviceKey deviceKey = new IzarDeviceKey();
						// Upper-casing with Locale.US keeps the id independent of the default
						// locale.
						deviceKey.setDeviceId(dmDevice.getDeviceId().toUpperCase(Locale.US));
						deviceKey.setPairedDevice(dmDevice.getPairedNumber());

						// Key codes are collected in document order.
						final ArrayList<String> keys = new ArrayList<String>();
						for (final DmKey key : dmDevice.getKeys()) {
							keys.add(key.getCode());
						}
						deviceKey.setKeys(keys);
						parser.onHytertiaryDeviceKey(derivedContext, info, deviceKey);
					} else if (TAG_DATACONCENTRATOR.equals(reader.getLocalName())) {

						final DmDevices.DataConcentrator dmDataConcentrator = StreamBeanReader.reader.read(DmDevices.DataConcentrator.class, reader, false);

						// Concentrator entries use the same key bean but set no paired device.
						final IzarDeviceKey deviceKey = new IzarDeviceKey();
						deviceKey.setDeviceId(dmDataConcentrator.getDataConcentratorId().toUpperCase(Locale.US));

						final ArrayList<String> keys = new ArrayList<String>();
						for (final DmKey key : dmDataConcentrator.getKeys()) {
							keys.add(key.getCode());
						}
						deviceKey.setKeys(keys);
						parser.onHytertiaryDeviceKey(derivedContext, info, deviceKey);
					} else {
						// Any other element, including the closing devices tag, ends the loop.
						break;
					}

					// If the reader is not yet on the next start element, move on to the next tag
					if (!reader.isStartElement()) {
						if (reader.hasNext()) {
							reader.nextTag();
						} else {
							break;
						}
					}
				} while (true);
			} else if (TAG_DEFAULT.equals(reader.getLocalName())) {
				// Default keys are passed to the parser as one IzarDefaultKeys object in document
				// order.
				final DmEDN.Default ednDefault = StreamBeanReader.reader.read(DmEDN.Default.class, reader, false);
				final IzarDefaultKeys defaultKeys = new IzarDefaultKeys();
				for (final DmKey key : ednDefault.getKeys()) {
					defaultKeys.addKey(key.getCode());
				}
				parser.onHytertiaryDefaultKey(derivedContext, info, defaultKeys);
			}

			// Logged whichever branch ran, including when the first child was neither devices nor
			// default.
			LOG.info("Got a edn");
		} catch (final XMLStreamException exception) {
			// Only XMLStreamException is wrapped here; runtime exceptions from the loop propagate
			// unchanged.
			throw new IOException(exception);
		}
	}

	/**
	 * Converts an RDP element into an IzarOnDemandReadingRequest and delivers it through the full
	 * package parser.
	 */
	private <T extends IzarDataContext> void readRdp(
			final T context,
			final XMLStreamReader reader,
			final IDataStreamCallback<T> callback,
			final IzarDataPackageInfo info
			) throws IOException {
		try {
			// Unmarshall content
			final DmRDP dto = StreamBeanReader.reader.read(DmRDP.class, reader, false);

			if (dto != null) {
				// The parser is looked up only after a non-null unmarshal, so an empty result
				// fires no event.
				final FullPackageParser<T> parser = callback.getFullPackageParser(context, info);
				final T derivedContext = parser.getParserSpecificContext(context, info);

				// Instantiate new request
				final IzarOnDemandReadingRequest request = new IzarOnDemandReadingRequest(info);
				// contentType
				request.setContentType(ParsingUtils.convert(dto.getContentType(), IzarOnDemandReadingRequest.ContentType.class));

				// dataActuality
				final String dataActuality = dto.getDataActuality();
				// Without dataActuality the minimum timestamp is 0; otherwise the Ti2 seconds
				// value is converted to milliseconds.
				request.setMinimumTimestamp(dataActuality != null ? Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(dataActuality) : 0);

				// Add all device identifiers to the request, if present
				final List<String> deviceIds = dto.getDeviceIds();
				// A null id list is skipped, leaving the request with no identifiers.
				if (deviceIds != null) {
					request.addRequestIdentifiers(deviceIds);
				}

				// Fire happy event :)
				parser.onOnDemandReadingRequest(derivedContext, info, request);
			}
		} catch (final Exception exception) {
			throw new IOException(exception);
		}
	}

	/**
	 * Expects the cursor before the root's first child. With an info header first, the header is
	 * parsed and the cursor moved to the next start element, whose name gives the content type;
	 * without one, the first child's name is used directly.
	 */
	public final IzarDataPackageInfo extractDataPackageInfo(
			final XMLStreamReader reader,
			final EnumTi2Schema dataSchema
			) throws XMLStreamException {

		final IzarDataPackageInfo ret;

		reader.nextTag();
		if (TAG_INFO.equals(reader.getLocalName())) {
			ret = extractHyTertiaryInfo(reader);
			// The bean read may leave the cursor on the info end tag, so it is advanced to the
			// following element.
			if (!reader.isStartElement()) {
				reader.nextTag();
			}
		} else {
			ret = new IzarDataPackageInfo();
		}
		// The schema is set from the caller in both branches.
		ret.setDataSchema(dataSchema);
		ret.setContentType(EnumHyTertiaryType.of(reader.getLocalName()));
		return ret;
	}

	/**
	 * StreamReadV2Rx main reading method
	 *
	 * @param context
	 *            Context
	 * @param reader
	 *            {@link XMLStreamReader}
	 * @param callBack
	 *            {@link IDataStreamCallback}
	 * @param dataSecurityLevel
	 *            level of security applied to data
	 * @param dataSchema
	 *            provided framework data schema id (enum)
	 * @return {@link IzarDataPackageInfo} data package info description
	 * @throws IOException
	 *             when streaming event cannot be forwarded
	 */
	public final <T extends IzarDataContext> IzarDataPackageInfo read(
			final T context,
			final XMLStreamReader reader,
			final IDataStreamCallback<T> callBack,
			final EnumDataSecurityLevel dataSecurityLevel,
			final EnumTi2Schema dataSchema
			) throws IOException {
		// Entry point: derives the package info, lets the callback choose the handler, then
		// dispatches on content type.
		try {
			final IzarDataPackageInfo pckgInfo = extractDataPackageInfo(reader, dataSchema);
			final EnumHyTertiaryType hyTertiaryType = pckgInfo.getContentType();

			// Set on the context before the callback is asked, so onHytertiaryData already sees
			// the content type.
			context.setContentType(hyTertiaryType);

			// extract the callback interface implementation for this context
			final IDataStreamCallback<T> callback = callBack.onHytertiaryData(context, pckgInfo, dataSecurityLevel);

			// A null callback means no handler is registered; the package is then marked
			// unparseable without an unknown-payload event.
			if (callback != null) {
				// Marked parseable before dispatch; the default branch resets it to false.
				pckgInfo.setParseable(true);
				switch (hyTertiaryType) {
				// ADP, MDP and RPP share one meter data handler.
				case ADP:
				case MDP:
				case RPP:
					MeterDataPackagesHandler.INSTANCE.readMeterData(context, reader, callback, pckgInfo);
					return pckgInfo;
				case DSP:
					DeviceStatusPackageHandler.INSTANCE.readDsp(context, reader, callback, pckgInfo);
					return pckgInfo;
				case EDN:
					readEdn(context, reader, callback, pckgInfo);
					return pckgInfo;
				case AAP:
					readAap(context, reader, callback, pckgInfo);
					return pckgInfo;
				// TDP and TPP share the tour protocol handler.
				case TDP:
				case TPP:
					TourProtocolPackageHandler.INSTANCE.readTpp(context, reader, callback, pckgInfo);
					return pckgInfo;
				case XPP:
					ExtraDataHandler.INSTANCE.parseXpp(context, reader, callback, pckgInfo);
					return pckgInfo;
				case RDP:
					readRdp(context, reader, callback, pckgInfo);
					return pckgInfo;
				// DCP and DPP fall through to the default branch here and are reported as unknown
				// payload.
				case DCP:
				case DPP:
					// not implemented
				default:
					LOG.info("Unsupported HyTertiary content : {}", hyTertiaryType);
					// Unknown types are still passed to the callback so it can record or skip the
					// payload.
					callback.onHytertiaryUnknownPayload(context, pckgInfo);
					pckgInfo.setParseable(false);
					return pckgInfo;
				}
			}
			// Reached only when onHytertiaryData returned null.
			LOG.error("Cannot process HyTertiaryData. Got no suitable callback for version {}", pckgInfo.getDataSchema());
			pckgInfo.setParseable(false);
			return pckgInfo;
		} catch (final XMLStreamException exception) {
			// Only XMLStreamException is wrapped; IOExceptions thrown by the handlers propagate as
			// they are.
			throw new IOException(exception);
		}
	}
}
