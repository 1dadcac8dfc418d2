/*
 * Streams a diagnostic data or device status package element child by child and reports its
 * content to a DeviceDataParser obtained from the callback. parse wraps the work in the parser's
 * before and after calls. When before succeeds, parse hands the reader to streamContent,
 * positioned on the first child tag. streamContent gathers tagged device info into one
 * IzarSystemDiagnostics, reports each reception list as soon as it is read, skips channel
 * statistics and stops at the first other element. The static helpers are public so
 * DeviceStatusPackageHandler can build the same diagnostics from a bound bean.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.StreamUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDeviceStatistic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmPhyChannelStatistics;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmReceptionListDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValues;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmUplinkChannelStatistics;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.CallbackResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.DeviceDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarDeviceReceptionStatistics;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarReceptionStatistics;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarSystemDiagnostics;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarSemanticMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticDate;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticEvent;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticNumber;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticQuantity;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.measure.Unit;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringEscapeUtils;

public class DiagnosticDataPackageHandler {

	private static final Logger LOG = LoggerFactory.getLogger(DiagnosticDataPackageHandler.class);

	/**
	 * The constructor is private and there is no per-instance state, so every call goes through
	 * this instance.
	 */
	public static final DiagnosticDataPackageHandler INSTANCE = new DiagnosticDataPackageHandler();

	/**
	 * Value categories of the device info. In the status and settings
	 * categories the value with key {@link #DEVICE_STATUS_MSG} additionally
	 * produces an {@link IzarSemanticEvent}
	 */
	protected static final String STATIC_DEVICE_INFO = "static";

	protected static final String DEVICE_STATISTICS = "statistics";

	protected static final String DEVICE_SETTINGS = "settings";

	protected static final String STATUS_DEVICE_INFO = "status";

	protected static final String DEVICE_STATUS_MSG = "status.msg";

	/**
	 * Software version
	 */
	private static final String SW_VERSION = "sw.version";

	private static final String SW_BUILD_NUMBER = "sw.build";

	/**
	 * These are the local names of the children that streamContent tells apart. Any other name,
	 * including the package's own closing tag, ends streaming.
	 */
	private static final String TAG_CHANNEL_STATISTICS = "channelStatistics";

	private static final String TAG_DEVICE_INFO = "deviceInfo";

	private static final String TAG_RECEPTION_LIST = "receptionList";

	private static final String TAG_DEVICE_RECEPTION_STATISTICS = "device";

	private static final String TAG_ANONYMOUS_DEVICES = "anonymousDevices";

	/**
	 * Group 1 is the number type and group 3 the optional unit, made of 1 to 15 backslashes,
	 * letters or digits. find() is used, so text outside the match is ignored. For example,
	 * "number/int" gives group 1 "int" and no group 3.
	 */
	private static final Pattern numberTypePattern = Pattern.compile("number\\/(int|float|long|double)(;unit=([\\\\a-zA-Z0-9]{1,15}))?");

	private DiagnosticDataPackageHandler() {
	}
	
	/**
	 * Adds at most one value to sems for each tagged value, and adds nothing when the type holds
	 * no number/<type> pattern. int and long values parse as Long, float and double as Double.
	 * Text that does not parse throws NumberFormatException to the caller. Example: key "uptime",
	 * type "number/long" and value "3600" adds a number 3600 under "uptime".
	 */
	public static void parseDynamicMetaData(IzarSemanticMeterData sems, DmTaggedValue dmdata ) {				
		
		Matcher matcher = numberTypePattern.matcher(dmdata.getType());
		if (matcher.find()) {
			final String dataType = matcher.group(1);
			Number value = null;
			switch (dataType) {
			case "int":
			case "long":
				value = Long.valueOf(dmdata.getValue());
				break;
			case "float":
			case "double":
				value = Double.valueOf(dmdata.getValue());
				break;
			default:
				LOG.warn("Data type {} is unknown. Skipping", dataType);
				break;
			}
			if (value != null) {
				// With a unit, a quantity is added instead of a plain number. For example, type
				// "number/float;unit=m3" with value "2.5" gives a quantity of 2.5 in "m3".
				if (matcher.groupCount() > 2 && matcher.group(3) != null) {
					// The unit is unescaped as Java text, so backslash escapes can spell
					// characters outside the pattern's allowed set.
					final String unit = StringEscapeUtils.unescapeJava(matcher.group(3));
					IzarSemanticQuantity quantity = new IzarSemanticQuantity(dmdata.getKey(), value, 0, unit);
					sems.addValue(quantity);

				} else {
					IzarSemanticNumber number = new IzarSemanticNumber(dmdata.getKey(), value);
					sems.addValue(number);
				}
			}
		}		
	}
	

	/**
	 * Adds a quantity named by the element's uid, using the unit's name. A null reading adds
	 * nothing, so a missing SNR or RSSI figure leaves no entry.
	 */
	private void parseQualityIndicator(SemanticValueMBus element, Integer value, final Unit<?> unit,
			IzarSemanticMeterData sysData) {
		if (value != null ) {
			sysData.addValue(new IzarSemanticQuantity(element.getUid(), value, 0, unit.getName()));
		}
	}	

	/**
	 * sw.version and sw.build fill their own fields; every other key is kept as additional data
	 * under that key.
	 */
	public static void parseStaticMetaData(IzarSystemDiagnostics diagnostics, DmTaggedValue tv) {
		switch (tv.getKey()) {
		case DiagnosticDataPackageHandler.SW_VERSION:
			diagnostics.setSoftwareVersion(tv.getValue());
			break;
		case DiagnosticDataPackageHandler.SW_BUILD_NUMBER:
			diagnostics.setSoftwareBuildNumber(tv.getValue());
			break;
		default:
			diagnostics.addAdditionalData(tv.getKey(), tv.getValue());
			break;
		}
	}
	
	/**
	 * Parse the content elements of the diagnostic data package or device
	 * status package
	 * 
	 * @throws XMLStreamException
	 */
	private <T extends IzarDataContext> void streamContent(XMLStreamReader rd, IzarDataPackageInfo info,
			   							  			   	   DeviceDataParser<T> parser, final T data, String recordEndTS) throws XMLStreamException {

		boolean continueStreaming = true;
		
		// recordEnd from the package start tag, in TI2 seconds, is converted to milliseconds. It
		// stamps the diagnostics, its semantic data and every uplink statistic.
		long timestamp = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(recordEndTS);
		
		IzarSystemDiagnostics diagnostics = new IzarSystemDiagnostics(timestamp);
		
		IDataSchema<?> schema = info.getDataSchema();		
		IzarSemanticMeterData sems = new IzarSemanticMeterData(schema);
		sems.setDeviceId(info.getSourceUid());
		sems.setTimestamp(timestamp);
		
		while (continueStreaming) {			
			
			// Each pass expects the reader on a start tag, or on the package end tag, and
			// dispatches on its local name.
			if (TAG_DEVICE_INFO.equals(rd.getLocalName())) {			    
				
				DmTaggedValues metaDataS = StreamBeanReader.beanReader.read(DmTaggedValues.class, rd, false);				
				if (metaDataS != null) {
					for (DmTaggedValue tv : metaDataS.getMetaData()) {
						// Every value in one deviceInfo element is routed by that element's
						// category name. An unknown category logs one warning per value and drops
						// the values.
						switch (metaDataS.getName()) {
						case DiagnosticDataPackageHandler.STATIC_DEVICE_INFO:
							parseStaticMetaData(diagnostics, tv);
							break;
						case DiagnosticDataPackageHandler.DEVICE_STATISTICS:
							parseDynamicMetaData(sems, tv);
							break;
						case DiagnosticDataPackageHandler.DEVICE_SETTINGS:
							diagnostics.addAdditionalData(tv.getKey(), tv.getValue());
							if (DiagnosticDataPackageHandler.DEVICE_STATUS_MSG.equals(tv.getKey())) {
								String msg = tv.getValue();
								IzarSemanticEvent event = new IzarSemanticEvent(msg);
								sems.addEvent(event);
							}
							break;
						case DiagnosticDataPackageHandler.STATUS_DEVICE_INFO:
							diagnostics.addAdditionalData(tv.getKey(), tv.getValue());
							if (DiagnosticDataPackageHandler.DEVICE_STATUS_MSG.equals(tv.getKey())) {
								String msg = tv.getValue();
								IzarSemanticEvent event = new IzarSemanticEvent(msg);
								sems.addEvent(event);
							}							
							break;
						default:
							LOG.warn("DeviceInfo category received but could not handle '{}'!", metaDataS.getName());
							break;
						}							
					}
				}
			} else {
				if (TAG_RECEPTION_LIST.equals(rd.getLocalName())) {
					
					IzarReceptionStatistics receptionStatistics = new IzarReceptionStatistics();
					
					
					// skip to first device tag
					if (rd.hasNext()) {
						// Moves from the receptionList start tag to the first device start tag. An
						// empty list lands on the receptionList end tag instead, which fails the
						// loop test, so no device is read.
						rd.nextTag();
					}
						
					boolean loopReceptionList = true;
					while (loopReceptionList && TAG_DEVICE_RECEPTION_STATISTICS.equals(rd.getLocalName())) {						

						DmReceptionListDevice dmDevice = StreamBeanReader.beanReader.read(DmReceptionListDevice.class, rd,
								false);
						
						String deviceUid = dmDevice.getDeviceId();
						
						IzarDeviceReceptionStatistics deviceReceptionStatistics = new IzarDeviceReceptionStatistics();
						receptionStatistics.addDeviceStatistics(deviceUid, deviceReceptionStatistics);

						for (DmDeviceStatistic dmStatistic : dmDevice.getStatistics()) {
							
							// Creates one IzarSemanticMeterData per physical channel entry. For
							// example, a device with two statistic entries of three channels each
							// yields six uplink records. Each record carries the received device's
							// id, the module id when an AID is given, the encoding derived from
							// the phy, and the channel.
							for (DmPhyChannelStatistics dmStat : dmStatistic.getStatistic()) {
								IDataSchema<?> uplinkDataschema = info.getDataSchema();
								
								IzarSemanticMeterData uplinkStat = new IzarSemanticMeterData(uplinkDataschema);

								uplinkStat.setDeviceId(deviceUid);
								uplinkStat.setTimestamp(timestamp);

								if (dmStatistic.getAID() != null) {
									uplinkStat.setModuleId(dmStatistic.getAID());
								}
								uplinkStat.setTransmissionEncoding(HyTertiaryV2R5ConvertUtils.convertPhyDescription(dmStat.getPhy()));
								uplinkStat.addAdditionalData("channel", dmStat.getChannel());
								
								DmUplinkChannelStatistics uplinkDmStat = dmStat.getUplink();
								// Records SNR average, minimum and maximum in dB, then RSSI
								// average, minimum and maximum in dBm.
								SemanticValueMBus snr = new SemanticValueMBus(SemanticValueMBus.EnumDescription.SIGNAL_TO_NOISE_RATIO, SemanticValueMBus.EnumDescriptionExt.AVR);									
								parseQualityIndicator(snr, uplinkDmStat.getSnrAvg(), AdvUnits.DB, uplinkStat);

								snr = new SemanticValueMBus(SemanticValueMBus.EnumDescription.SIGNAL_TO_NOISE_RATIO, SemanticValueMBus.EnumFunctionField.MIN);
								parseQualityIndicator(snr, uplinkDmStat.getSnrMin(), AdvUnits.DB, uplinkStat);

								snr = new SemanticValueMBus(SemanticValueMBus.EnumDescription.SIGNAL_TO_NOISE_RATIO, SemanticValueMBus.EnumFunctionField.MAX);
								parseQualityIndicator(snr, uplinkDmStat.getSnrMax(), AdvUnits.DB, uplinkStat);
								
								
								SemanticValueMBus rssi = new SemanticValueMBus(SemanticValueMBus.EnumDescription.RSSI, SemanticValueMBus.EnumDescriptionExt.AVR);
								parseQualityIndicator(rssi, uplinkDmStat.getRssiAvg(), AdvUnits.DBM, uplinkStat);

								rssi = new SemanticValueMBus(SemanticValueMBus.EnumDescription.RSSI, SemanticValueMBus.EnumFunctionField.MIN);
								parseQualityIndicator(rssi, uplinkDmStat.getRssiMin(), AdvUnits.DBM, uplinkStat);

								rssi = new SemanticValueMBus(SemanticValueMBus.EnumDescription.RSSI, SemanticValueMBus.EnumFunctionField.MAX);
								parseQualityIndicator(rssi, uplinkDmStat.getRssiMax(), AdvUnits.DBM, uplinkStat);
								
								
								if (uplinkDmStat.getUlCount() != null) {
									IzarSemanticNumber counter = new IzarSemanticNumber("count.uplinks", uplinkDmStat.getUlCount());
									uplinkStat.addValue(counter);
								}

								// The last reception time is added only when it is present and
								// above zero, so a zero time leaves no date value.
								Long readLastTime = Ti2TimeConverter.getMillisecondsFromTi2TimeSecondsNullSafe(uplinkDmStat.getLastRecTime());															
								if (readLastTime != null && readLastTime > 0) {
									IzarSemanticDate timestampSemantic = new IzarSemanticDate("time.point.last_reception", readLastTime);
									uplinkStat.addValue(timestampSemantic);
								}								

								deviceReceptionStatistics.addUplinkStatistics(uplinkStat);
							}
							

						}
						
						// After the bind, the reader may already be on the next device start tag,
						// in which case the loop goes on. If it is on an end tag, nextTag moves it
						// to the next device or to the receptionList end tag, which stops the
						// loop. Running out of events also ends the loop.
						if (!rd.isStartElement()) {
							if (rd.hasNext()) {
								rd.nextTag();
								continue;
							} else {
								loopReceptionList = false;
							}							
						}						
					}
					
					
					// Reports once per receptionList, right away, before the diagnostics callback
					// at the end of the package.
					parser.onHytertiaryReceptionStatistics(data, info, receptionStatistics);
					
					
				} else if (TAG_CHANNEL_STATISTICS.equals(rd.getLocalName())) {
					LOG.debug("Skipping element {} in DDP/DSP", rd.getLocalName());
					StreamUtils.skipToClosingTag(rd, rd.getLocalName());
				} else { // other element
					// Any other element, including the package's closing tag reached through
					// nextTag, ends streaming and leaves the reader on it.
					LOG.debug("Found element {} in DDP/DSP. Stopping data package parsing.", rd.getLocalName());
					continueStreaming = false;
				}
			}
			
			// Handlers may leave the reader on an end tag; this moves it to the next start or end
			// tag so the next pass sees an element name. When the stream is exhausted, streaming
			// ends.
			if (continueStreaming && !rd.isStartElement()) {
				if (rd.hasNext()) {
					rd.nextTag();
				} else {
					continueStreaming = false;
				}
			}
		}
		
		// Diagnostics are reported exactly once, after all children, even when no deviceInfo
		// element was seen.
		diagnostics.setDynamicSystemData(sems);
		parser.onHytertiarySystemDiagnostics(data, info, diagnostics);
	}

	public <T extends IzarDataContext> void parse(T data, XMLStreamReader rd, final IDataStreamCallback<T> cb,
			final IzarDataPackageInfo info) throws IOException {

		DeviceDataParser<T> parser = cb.getDeviceDataParser(data, info);
		// Without a parser, the package is reported as unknown payload and marked unparseable. In
		// that case before and after are not called and the reader is not moved.
		if(parser == null) {
			LOG.error("No device data parser available");
			cb.onHytertiaryUnknownPayload(data, info);
			info.setParseable(false);
			return;
		}
		
		final T parserSpecificContext = parser.getParserSpecificContext(data, info);
		try {

			// The name is taken while the reader is still on the package start tag, so a rejected
			// package can be skipped to its matching closing tag.
			String element = rd.getLocalName();
			
			final CallbackResult callbackResult = parser.before(parserSpecificContext, info);
			
			LOG.debug("DDP/DSP before: {}", callbackResult);
			
			if (callbackResult.isSuccess()) {
								
				// Read before nextTag, because attributes are only available while the reader is
				// on the start tag.
				String recordEndTS = rd.getAttributeValue(null, "recordEnd");
				
				// fetch next tag
				rd.nextTag();
				
				this.streamContent(rd, info, parser, parserSpecificContext, recordEndTS);
				
			} else {
				LOG.warn("Could not parse DDP/DSP: {}", callbackResult);
				// Skip data package
				StreamUtils.skipToClosingTag(rd, element);
			}

		} catch (XMLStreamException e) {
			throw new IOException(e);
		} finally {			
			// Once a parser exists, after runs whether streaming finished, was skipped or threw.
			final CallbackResult callbackResult = parser.after(parserSpecificContext, info);
			LOG.debug("Read DDP/DSP outcome: {}", callbackResult);
		}
		
	}

}
