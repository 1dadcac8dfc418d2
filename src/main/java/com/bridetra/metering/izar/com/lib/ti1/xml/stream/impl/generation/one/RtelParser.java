/*
 * Parses the RTEL block of a ti.1 XML stream, turning the hex text of each child element into a
 * wireless M-Bus meter data telegram and handing it to a MeterDataReporter. The unit content
 * source supplies the uptime that each telegram's timestamp is based on. Every telegram is tagged
 * with a reception value, record type, encoding and transmission type before it is reported.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one;

import com.bridetra.metering.izar.com.lib.hexkey.mbus.MBusMeterDataFactory;
import com.bridetra.metering.izar.com.lib.codec.MeterDataReporter;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.UnitContentProvidable;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.MeterDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi1Schema;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Parser for <RTEL></RTEL> part of the ti.1 xml file.
 * 
 */
public final class RtelParser extends com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.Ti1FrameHandler {
	
	/** Singleton instance. */
	public static final RtelParser INSTANCE = new RtelParser();
	
	/** Logging .*/
	private static final Logger LOG = LoggerFactory.getLogger(RtelParser.class);
	
	/**
	 * Private constructor, use {@link #INSTANCE} for access.
	 */
	private RtelParser() {
		super();
	}

	@Override
	public final <T extends IzarDataContext, C extends UnitContentProvidable> boolean parse(final C source,
				final XMLStreamReader reader, final int lineNumber, final MeterDataParser<T> telegramCallback,
				final T telegramContext, final IzarDataPackageInfo context) throws XMLStreamException {
		final boolean result;
		
		// If seekElement reports false, no reporter is created, nothing is read and false is
		// returned.
		result = seekElement("RTEL", reader);
		if (result) {
			final MeterDataReporter members;
			
			members = new MeterDataReporter<T>(telegramCallback, telegramContext, context,
						lineNumber);
			try {
				readLoop:
				while (reader.hasNext()) {
					switch (reader.next()) {
					case XMLStreamConstants.START_ELEMENT:
						// This next() call uses up the event after START_ELEMENT, so only elements
						// that open with text are parsed; an empty element or a nested child is
						// skipped.
						if (reader.hasNext() && (reader.next() == XMLStreamConstants.CHARACTERS)) {
							final String text;
							
							text = reader.getText();
							final String trimmedText = StringUtils.trimToEmpty(text);
							final long time;
							
							final long unitTimeMs = source.getUptime();
							// With an uptime of zero or less, the timestamp falls back to 0
							// instead of being offset.
							if(unitTimeMs > 0) {
								final String timeStr1 = StringUtils.substring(trimmedText, 0, 2);
								final String timeStr2 = StringUtils.substring(trimmedText, 2, 4);
								final String timeStr3 = StringUtils.substring(trimmedText, 4, 6);
								// The first three hex bytes are joined in reverse order before
								// parsing. For example, "0A0000" becomes "00000A", which is 10,
								// and 10*2*128000/486 gives 5267 by integer division.
								final long msOffset = Long.parseLong(timeStr3 + timeStr2 + timeStr1, 16) * 2 * 128_000L / 486L;
								time = unitTimeMs + msOffset;
							} else {
								time = 0L;
							}
							
							
							final String payload;
							
							// Text from index 8 onward is the telegram bytes; the byte at index 6
							// to 8 is read separately at the setRecVal line.
							payload = StringUtils.substring(trimmedText, 8);
							final IzarMeterData telegram;
							
							telegram = MBusMeterDataFactory.createMeterData(
										new RawMessage(HexString.getByteArray(payload), 
												time), EnumTi1Schema.LEGACY_XML,
										EnumMediaType.Wireless_M_Bus);
							
							if (telegram != null) {
							    
							    // The hex byte at text positions 6 and 7, for example "3C",
							    // becomes 60.0.
							    telegram.setRecVal((double) Integer.parseInt(StringUtils.substring(trimmedText, 6, 8), 16));
							    telegram.setRecType("DQR");
							    telegram.setTransmissionEncoding(EnumTransmissionEncoding.R3_T1);
							    telegram.setTransmissionType(EnumTransmissionType.R3);
							    
							    
							    members.report(telegram);
							} else {
								// A telegram that cannot be built is logged with the untrimmed
								// text and is not reported.
								LOG.warn("Could not parse data for {}", text);
							}
						}
						break;
					case XMLStreamConstants.END_ELEMENT:
						if ("RTEL".equalsIgnoreCase(reader.getLocalName())) {
							// Only the closing RTEL ends the loop; closing tags of child elements
							// fall through.
							break readLoop;
						}
						break;
					}
				}
			} catch (final XMLStreamException problem) {
				// The no-argument report() is called here before the exception is rethrown, the
				// same closing call made on the normal path.
				members.report();
				throw problem;
			}
			members.report();
		}
		return result;
	}

	@Override
	public final EnumTi1Schema getSchema() {
		// Matches the schema passed to the factory when each telegram is built.
		return EnumTi1Schema.LEGACY_XML;
	}

}
