/*
 * Reads the children of a UNIT element into a Ti1XmlUnitContent and scales several raw values on
 * the way. RSSI is divided by 3, TIME by 486, UPLI by 26, and TYPE is parsed as hex into a
 * concentrator type. RAD1 and RAD2 blocks are skipped up to their end tags, and any other child
 * name is ignored. The shared instance holds no per-call state, because all results go into the
 * content object the caller passes in.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one;

import static javax.xml.stream.XMLStreamConstants.END_ELEMENT;
import static javax.xml.stream.XMLStreamConstants.START_ELEMENT;

import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.Ti1XmlElementReader;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.UnitContentProvidable;

import java.math.BigInteger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public final class UnitContentParser extends Ti1XmlElementReader {
    
    /**
     * Advances until an END_ELEMENT with the given name (any case) or the end of the stream, so
     * nested elements inside the skipped block are passed over. A nested element with the same
     * name would end the skip early.
     */
    private static void skipToEndTag(XMLStreamReader _reader, final String _tag) throws XMLStreamException {
        while (_reader.hasNext() && ( (_reader.next() != END_ELEMENT) || (!_tag.equalsIgnoreCase(_reader.getLocalName())) )) {
        }
    }

    /**
     * A missing or null integer yields a null baud rate instead of a conversion.
     */
    private Ti1XmlUnitContent.Ti1DataConcentratorBaudRate readBaudRate(final XMLStreamReader _reader) throws XMLStreamException {
       Integer value = readInteger(_reader);        
       return value == null ? null : Ti1XmlUnitContent.Ti1DataConcentratorBaudRate.fromValue( value); 
    }
    
    
    /**
     * Single shared instance; the private constructor below prevents any other from being created.
     */
    public final static UnitContentParser INSTANCE = new UnitContentParser();

    private UnitContentParser() {
    }

    /**
     * Returns the same content object it was given; if no UNIT element is found, that object comes
     * back unchanged.
     */
    public final UnitContentProvidable parseUnit(final Ti1XmlUnitContent _content, final XMLStreamReader _reader)
        throws XMLStreamException {

        if (seekElement("UNIT", _reader)) {

            unitLoop: while (_reader.hasNext()) {

                switch (_reader.next()) {

                case START_ELEMENT:

                    // Child names are matched case-sensitively here, unlike the case-insensitive
                    // end-tag checks.
                    switch (_reader.getLocalName()) {
                    case "RDEV": {
                        _content.setRdev( readInteger(_reader));
                        break;
                    }
                    case "RSSI": {
                        // Integer division truncates, for example 100 becomes 33.
                        Integer rssi = readInteger(_reader);
                        if (rssi != null) {
                            _content.setRssi( Integer.valueOf(rssi.intValue() / 3));
                        }
                        break;
                    }
                    case "TIME": {
                        // longValue keeps only the low 64 bits of a larger value; example: 972 /
                        // 486 = 2.
                        BigInteger time = readBigInteger(_reader);
                            if (time != null) {
                                _content.setTime(Long.valueOf(time.longValue() / 486L));
                            }
                        break;
                    }
                    case "TYPE": {
                        String type = readText(_reader);
                        if (type != null) {
                            // Example: "1A" gives 26; text that is not hex throws
                            // NumberFormatException, which is not caught here.
                            final int rawType = Integer.parseInt(type, 16);
                            _content.setType(UnitContentProvidable.Ti1DataConcentratorType.fromCode(rawType));
                        } 
                        break;
                    }
                    case "UPLI": {
                        Integer capacity = readInteger(_reader);
                        if (capacity != null) {
                            // Example: 52 gives 2, and 60 also gives 2 because of truncation.
                            _content.setUpli(Integer.valueOf(capacity.intValue() / 26));
                        }
                        break;
                    }
                            case "ADDR": {
                                _content.setAddress( readText(_reader));
                                break;
                            }
                            case "VERS": {
                                _content.setVersion( readText(_reader));
                                break;
                            }                            
                            case "BD01":
                                _content.setFirstBaudRate( readBaudRate(_reader) );
                                break;
                            case "BD02":
                                _content.setSecondBaudRate( readBaudRate(_reader));
                                break;
                            case "RAD1": {
                                // The RAD blocks are consumed whole so their inner elements are
                                // not mistaken for unit fields.
                                skipToEndTag(_reader, "RAD1");
                                break;
                            }
                            case "RAD2": {
                                skipToEndTag(_reader, "RAD2");
                                break;
                            }

                        } // switch

                        break;

                    case END_ELEMENT: {
                        // Only the UNIT end tag stops the loop; end tags of the simple children
                        // are passed over.
                        if ("UNIT".equalsIgnoreCase(_reader.getLocalName())) {
                            break unitLoop;
                        }
                        break;
                    }

                }
            }
        } // if we could seek the UNIT element

        return _content;
    }

}
