/*
 * Reads the meter data section of a legacy concentrator XML package. parse first seeks the MEM
 * element and then moves repeatedly to the next element whose name starts with T. It binds that
 * element's MBTIME and MBTEL children into a MeterTelegram, turns them into a timestamped raw
 * message and a wired M-Bus meter data object, and passes each object to a reporter that batches
 * by the chunk size. A broken frame is logged and skipped, while an unexpected end of input ends
 * parsing with an exception after a final report call.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.legacy;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.ctc.wstx.exc.WstxEOFException;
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

import org.simpleframework.xml.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class LegacyXmlIcReader extends Ti1FrameHandler {
    public static final LegacyXmlIcReader INSTANCE = new LegacyXmlIcReader();
    private static final Logger log = LoggerFactory.getLogger(LegacyXmlIcReader.class);

    private LegacyXmlIcReader() {
    }

    @Override
    public <T extends IzarDataContext, C extends UnitContentProvidable> boolean parse(final C unitContent,
                                                                                             final XMLStreamReader xmlReader,
                                                                                             final int maxMeterDataBatch,
                                                                                             final MeterDataParser<T> parserCallback,
                                                                                             final T context,
                                                                                             final IzarDataPackageInfo dataPackage) throws XMLStreamException {
        // Without a MEM element nothing is reported and false is returned.
        final boolean validPackage = seekElement("MEM", xmlReader);
        if (!validPackage) {
            return false;
        }
        final MeterDataReporter stream = new MeterDataReporter(parserCallback, context, dataPackage, maxMeterDataBatch);
        while (xmlReader.hasNext()) {
            try {
                final boolean noMoreTelegrams = seekTelegram(xmlReader);
                if (noMoreTelegrams) {
                    break;
                }
                // Reads the telegram element the reader is now on into a bean.
                final MeterTelegram telegram = StreamBeanReader.INSTANCE.read(MeterTelegram.class, xmlReader, false);
                IzarMeterData meterData = null;
                final HexString timeHexString = new HexString(telegram.getTime());
                // The MBTIME hex text goes through HexString's type F decoding, and its
                // milliseconds become the time of the raw message.
                final long timeInMillis = timeHexString.getTypeF().getTimeInMillis();
                // Surrounding whitespace in the MBTEL text is dropped before hex conversion, and a
                // missing value becomes an empty string.
                final String telegramHex = StringUtils.trimToEmpty(telegram.getTelegram());
                final RawMessage rawMessage = new RawMessage(HexString.getByteArray(telegramHex), timeInMillis);
                // The factory may return null, and such a telegram is then dropped without an
                // error.
                meterData = MBusMeterDataFactory.createMeterData(rawMessage, EnumTi1Schema.LEGACY_XML_IC, EnumMediaType.Wired_M_Bus);

                if (meterData != null) {
                    meterData.setTransmissionEncoding(EnumTransmissionEncoding.WIRED_MBUS);
                    meterData.setTransmissionType(EnumTransmissionType.WIRED_MBUS);
                }
                if (meterData != null) {
                    stream.report(meterData);
                }
            } catch (WstxEOFException exception) {
                stream.report();
                throw new XMLStreamException(exception.getMessage(), exception);
            } catch (XMLStreamException exception) {
                stream.report();
                log.debug("Cannot process frame due to parsing error.", exception);
            }
        }
        // Final argument-less report once the loop ends, either because the input ran out or
        // because seekTelegram found no more telegrams.
        stream.report();
        return true;
    }

    @Override
    public EnumTi1Schema getSchema() {
        return EnumTi1Schema.LEGACY_XML_IC;
    }

    /**
     * Moves to the next telegram element (local name starting with "T").
     *
     * @return true if no further telegram follows
     */
    private static boolean seekTelegram(final XMLStreamReader xmlReader) throws XMLStreamException {
        // next() runs first so the reader leaves the element it is on. The outer loop passes over
        // start elements whose names do not start with T, such as the MBTIME and MBTEL children.
        // Stream errors inside are logged and the search goes on, and running out of events counts
        // as no further telegram.
        boolean endOfFile = false;
        while (xmlReader.hasNext()) {
            xmlReader.next();
            try {
                while (!xmlReader.isStartElement() && xmlReader.hasNext()) {
                    final int eventType = xmlReader.next();
                    if (eventType == XMLStreamConstants.END_DOCUMENT) {
                        endOfFile = true;
                    }
                }
                if (endOfFile) {
                    return true;
                } else if (StringUtils.startsWith(xmlReader.getLocalName(), "T")) {
                    return false;
                }
            } catch (XMLStreamException exception) {
                log.debug("Error during parsing Ti1 IZAR CENTER data package.", exception);
            }
        }
        return true;
    }


    /**
     * Binding target for one telegram element; the annotations map its MBTIME and MBTEL child
     * elements onto the two fields.
     */
    public static class MeterTelegram {
        @Element(name = "MBTIME")
        private String time;

        @Element(name = "MBTEL")
        private String telegram;

        public String getTime() {
            return this.time;
        }

        public String getTelegram() {
            return this.telegram;
        }
    }

}
