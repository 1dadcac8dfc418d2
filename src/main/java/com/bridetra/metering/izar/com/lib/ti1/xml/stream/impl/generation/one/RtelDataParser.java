/*
 * Reads the wireless M-Bus telegrams held as hex text under an RTEL element and hands each decoded
 * one to a MeterDataReporter. The text of each child element is split into a three-byte
 * little-endian transmit time, an RSSI byte and the telegram itself. The time becomes an absolute
 * timestamp only when the unit content supplies a positive uptime. Parsing stops at the closing
 * RTEL tag, after which the reporter is called once without an argument.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one;

import com.bridetra.metering.izar.com.lib.codec.MeterDataReporter;
import com.bridetra.metering.izar.com.lib.hexkey.mbus.MBusMeterDataFactory;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.Ti1FrameHandler;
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

public final class RtelDataParser extends Ti1FrameHandler {

    private static final Logger LOG = LoggerFactory.getLogger(RtelDataParser.class);

    /**
     * Single shared instance; the private constructor below prevents any other from being created.
     */
    public final static RtelDataParser INSTANCE = new RtelDataParser();

    private RtelDataParser() {
    }

    /**
     * Returns true only when an RTEL element was found, with the reader then past its closing tag
     * or at stream end; without RTEL nothing is created or reported.
     */
    @Override
    public final <T extends IzarDataContext, C extends UnitContentProvidable> boolean parse(final C _content,
        final XMLStreamReader _reader, final int _version, final MeterDataParser<T> _parser, final T _ctx,
        final IzarDataPackageInfo _packageInfo) throws XMLStreamException {

        // seek RTEL tag if there is one
        boolean foundLeaf = seekElement("RTEL", _reader);

        if (foundLeaf) {

            // create a new reporter
            final MeterDataReporter<T> reporter = new MeterDataReporter<T>(_parser, _ctx, _packageInfo, _version);

            try {

                messageLoop: while (_reader.hasNext()) {

                    // get next event
                    int eventType = _reader.next();

                    // Each child start element gets exactly one further read; if that event is not
                    // character text, the element's text is not processed and the loop moves on.
                    if (eventType == XMLStreamConstants.START_ELEMENT) {

                        // read the text of the element under <RTEL>

                        if (_reader.hasNext() && _reader.next() == XMLStreamConstants.CHARACTERS) {

                            String value = _reader.getText();
                            value = StringUtils.trimToEmpty(value);

                            long timestamp = 0L;
                            // The uptime is the base for the timestamp; with 0 or less the
                            // timestamp stays 0.
                            long timebase = _content.getUptime();
                            // if timebase has been set we have time information for the time of transmission
                            if (timebase > 0L) {

                                // reverse the byte order of the first three bytes (= total TX time)
                                final String reversedTimeOffset = StringUtils.substring(value, 4, 6) + StringUtils
                                    .substring(value, 2, 4) + StringUtils.substring(value, 0, 2);
                                long seconds = Long.parseLong(reversedTimeOffset, 16);
                                // Example: text starting "0A0000" reverses to "00000A" = 10, and
                                // 10 * 256000 / 486 = 5267 in integer arithmetic, which is added
                                // to the timebase.
                                seconds = (seconds * 256000L / 486L);
                                timestamp = timebase + seconds;
                            }

                            // cut off first four bytes (= total TX time + RSSI)
                            final String telegram = StringUtils.substring(value, 4 * 2);

                            // The remaining hex is turned into bytes and paired with the
                            // timestamp; a null result marks a telegram the factory could not
                            // decode.
                            final IzarMeterData data = MBusMeterDataFactory.createMeterData(
                                new RawMessage(HexString.getByteArray(telegram), timestamp), EnumTi1Schema.LEGACY_XML,
                                EnumMediaType.Wireless_M_Bus);

                            // The fourth byte, at hex offset 6 to 8, is stored unscaled as the
                            // received value.
                            if (data != null) {
                                // RSSI value
                                data.setRecVal((double) Integer.parseInt(StringUtils.substring(value, 6, 8), 16));
                                data.setRecType("DQR");
                                data.setTransmissionEncoding(EnumTransmissionEncoding.R3_T1);
                                data.setTransmissionType(EnumTransmissionType.R3);
                            }

                            if (data == null) {
                                // The reader is still on the CHARACTERS event here, so getText()
                                // logs the untrimmed element text.
                                LOG.warn("Could not parse data for {}", _reader.getText());
                            } else {
                                reporter.report(data);
                            }

                        }

                    } else if (eventType == XMLStreamConstants.END_ELEMENT && "RTEL"
                        .equalsIgnoreCase(_reader.getLocalName())) {

                        // The closing RTEL tag is matched case-insensitively; any other end tag
                        // just continues the loop.
                        break messageLoop;
                    }

                }
            }

            catch (XMLStreamException e) {
                // The no-argument report also runs on the error path, before the exception is
                // passed on to the caller.
                reporter.report();
                throw e;
            }

            reporter.report();

        }

        return foundLeaf;
    }

    @Override
    public final EnumTi1Schema getSchema() {
        // Uses the same legacy XML schema that is passed when each meter data entry is created.
        return EnumTi1Schema.LEGACY_XML;
    }
}
