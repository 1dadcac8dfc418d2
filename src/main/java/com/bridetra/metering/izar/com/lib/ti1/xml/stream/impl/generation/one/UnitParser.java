package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one;

import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.UnitContentProvidable;

import java.math.BigInteger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Parser for <UNIT></UNIT> part of the ti.1 xml file.
 * 
 */
public final class UnitParser extends com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.Ti1XmlReader {

    /** the singleton instance. */
    public static final UnitParser INSTANCE = new UnitParser();

    /** Private Constructor, use {@link #INSTANCE}. */
    private UnitParser() {
        super();
    }

    /**
     * Reads the {@link XMLStreamReader} until the specified end tag is found.
     * 
     * @param reader
     *            the {@link XMLStreamReader} to use. The reader must be at the beginning of the data block to skip.
     * @param tagName
     *            the name of the end tag to find
     * @throws XMLStreamException
     *             if something unexpected occurs
     */
    private static void skipUntilEndTag(final XMLStreamReader reader, final String tagName) throws XMLStreamException {
        while (reader.hasNext()) {
            if (reader.next() == XMLStreamConstants.END_ELEMENT && tagName.equalsIgnoreCase(reader.getLocalName())) {
                return;
            }
        }
    }

    /**
     * Tries to detect the baud rate.
     * 
     * @param reader
     *            The {@link XMLStreamReader} pointing to the element for detection
     * @return The baud rate, or null if no value could be read
     * @throws XMLStreamException
     *             if something unexpected occurs
     */
    private Ti1XmlUnitContent.Ti1DataConcentratorBaudRate parseBaudRate(final XMLStreamReader reader)
            throws XMLStreamException {
        final Ti1XmlUnitContent.Ti1DataConcentratorBaudRate result;

        {
            final Integer unformattedBaudRate;

            unformattedBaudRate = readInteger(reader);
            if(unformattedBaudRate == null)
                return null;

            result = Ti1XmlUnitContent.Ti1DataConcentratorBaudRate.fromValue(unformattedBaudRate);
        }

        return result;
    }

    /**
     * Parses the <UNIT></UNIT> part of the ti.1 xml file.
     * 
     * @param unitContent
     *            The {@link Ti1XmlUnitContent} to use for parsing.
     * @param reader
     *            The {@link XMLStreamReader} to use.
     * @return The resolved {@link Ti1XmlUnitContent}
     * @throws XMLStreamException
     *             if something unexpected occurs
     */
    public final UnitContentProvidable parseUnit(final Ti1XmlUnitContent unitContent, final XMLStreamReader reader)
            throws XMLStreamException {
        final UnitContentProvidable result;

        result = unitContent;
        if(seekElement("UNIT", reader)) {
            while (reader.hasNext()) {
                switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    switch (reader.getLocalName()) {
                    case "BD01": {
                        final Ti1XmlUnitContent.Ti1DataConcentratorBaudRate baudRate;
                        baudRate = parseBaudRate(reader);
                        unitContent.setBaudRate1(baudRate);
                        break;
                    }
                    case "BD02": {
                        final Ti1XmlUnitContent.Ti1DataConcentratorBaudRate baudRate;
                        baudRate = parseBaudRate(reader);
                        unitContent.setBaudRate2(baudRate);
                        break;
                    }
                    case "ADDR": {
                        final String content;
                        content = readText(reader);
                        unitContent.setAddress(content);
                        break;
                    }
                    case "RDEV": {
                        final Integer deviceType;
                        deviceType = readInteger(reader);
                        unitContent.setDeviceType(deviceType);
                        break;
                    }
                    case "TYPE": {
                        final String typeContent;
                        typeContent = readText(reader);
                        if(typeContent != null) {
                            final UnitContentProvidable.Ti1DataConcentratorType type;

                            type = UnitContentProvidable.Ti1DataConcentratorType
                                    .fromValue(Integer.parseInt(typeContent, 16));
                            unitContent.setType(type);
                        }
                        break;
                    }
                    case "TIME": {
                        final BigInteger rawTime;
                        rawTime = readBigInteger(reader);
                        if(rawTime != null) {
                            final Long epochTime;

                            epochTime = Long.valueOf(rawTime.longValue() / 486l);
                            unitContent.setTime(epochTime);
                        }
                        break;
                    }
                    case "VERS": {
                        final String content;
                        content = readText(reader);
                        unitContent.setVersion(content);
                        break;
                    }
                    case "RSSI": {
                        final Integer rssiDecimal;
                        rssiDecimal = readInteger(reader);
                        if(rssiDecimal != null) {
                            final Integer rssi;
                            rssi = Integer.valueOf(rssiDecimal.intValue() / 3);
                            unitContent.setRssi(rssi);
                        }
                        break;
                    }
                    case "RAD1": {
                        skipUntilEndTag(reader, "RAD1");
                        break;
                    }
                    case "RAD2": {
                        skipUntilEndTag(reader, "RAD2");
                        break;
                    }
                    case "UPLI": {
                        final Integer rlpm;
                        rlpm = readInteger(reader);
                        if(rlpm != null) {
                            final Integer lpsi;
                            lpsi = Integer.valueOf(rlpm.intValue() / 26);
                            unitContent.setUplinkLevel(lpsi);
                        }
                        break;
                    }
                    default:
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    if("UNIT".equalsIgnoreCase(reader.getLocalName())) {
                        return result;
                    }
                    break;
                }
            }
        }
        return result;
    }
}
