/*
 * Reads the UNIT section of an IZAR CENTER Ti1 XML document into a Ti1XmlContext. readUnit seeks
 * the UNIT element, then walks events until the matching end tag, handing each child start element
 * by name to a setter on the context. Each child's value comes from the text event directly after
 * its start tag, read through readText, readInteger or readTimestamp, and is decoded from hex into
 * strings, type C integers, type F timestamps or raw bytes. The context passed in is both filled
 * and returned, and the singleton holds no state of its own.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.izarcenter;

import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.Ti1XmlReader;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.UnitContentProvidable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Parser for Ti1 UNIT XML-section **/
public final class Ti1UnitReader extends Ti1XmlReader
{
    private static final Logger LOG = LoggerFactory.getLogger(Ti1UnitReader.class);

    /** Singleton instance **/
    public static final Ti1UnitReader INSTANCE = new Ti1UnitReader();

    private Ti1UnitReader() {}

    /** Extract timestamp in milliseconds from the next event in the reader if possible **/
    private Long readTimestamp(final XMLStreamReader reader) throws XMLStreamException
    {
        // readText consumes the next event; an element with no text, such as an empty tag, yields
        // null and therefore no timestamp.
        final var readText = readText(reader);
        // The hex text is decoded as a type F date and time and converted to epoch milliseconds.
        return (readText == null) ? null : new HexString(readText).getTypeF().getTimeInMillis();
    }

    /** Extracts UNIT section content from the given reader into the given context **/
    public final UnitContentProvidable readUnit(final Ti1XmlContext context, final XMLStreamReader reader) throws
                                                                                                     XMLStreamException
    {
        // Without a UNIT element the context comes back unchanged, with the reader moved to the
        // end of the document.
        if(seekElement("UNIT", reader))
        {
            // Scratch variables shared by every case below, including the nested MBADDRESS loop.
            int event;
            String text;
            Integer value;
            while(reader.hasNext())
            {
                event = reader.next();
                switch(event)
                {
                    case XMLEvent.START_ELEMENT:
                        // Child names are matched case-sensitively here, while the closing UNIT
                        // and MBADDRESS tags are compared ignoring case; unknown children reach
                        // default and are ignored.
                        switch(reader.getLocalName())
                        {
                            case "HVERS":
                                //                            <HVERS> 9B</HVERS>
                                context.setHardwareVersion(readText(reader));
                                break;
                            case "FVERS":
                                //                            <FVERS>8F</FVERS>
                                context.setFirmwareVersion(readText(reader));
                                break;
                            case "TYPE":
                                context.setIzarCenterType(readText(reader));
                                break;
                            case "UPTIME":
                                //                            <UPTIME>00F7FEE0</UPTIME>
                                text = readText(reader);
                                // UPTIME is a type C number widened to long; missing text stores
                                // null rather than zero.
                                context.setUptime((text == null) ? null : new HexString(text).getTypeC(false).longValue());
                                break;
                            case "MBTIMELUPL":
                                //                            <MBTIMELUPL>00486B18</MBTIMELUPL>
                                context.setLastUploadInstant(readTimestamp(reader));
                                break;
                            case "MBTIME":
                                //                            <MBTIME>C2A98BC7</MBTIME>
                                context.setActualUploadInstant(readTimestamp(reader));
                                break;
                            case "MBADDRESS":
                                // Defaults kept when a sub-element is missing or empty: empty byte
                                // arrays for manufacturer and device ID, zero for the two
                                // single-byte fields.
                                byte[] mbMan = new byte[0];
                                byte[] mbDeviceId = new byte[0];
                                byte mbME = 0;
                                byte mbGE = 0;
                                // Consumes events up to the closing MBADDRESS tag, so the outer
                                // loop resumes after the address block; sub-elements other than
                                // the four handled ones are skipped.
                                while(reader.hasNext())
                                {
                                    event = reader.next();
                                    if(event == XMLEvent.START_ELEMENT)
                                    {
                                        text = reader.getLocalName();
                                        switch(text)
                                        {
                                            //                                        <MBME>21</MBME>
                                            case "MBME":
                                                text = readText(reader);
                                                // Only the first decoded byte is kept, so MBME, like
                                                // MBGE below, carries a single hex byte.
                                                mbME = (text == null) ? 0 : HexString.getByteArray(text)[0];
                                                break;
                                            //                                        <MBGE>61</MBGE>
                                            case "MBGE":
                                                text = readText(reader);
                                                mbGE = (text == null) ? 0 : HexString.getByteArray(text)[0];
                                                break;
                                                //                                        <MBMAN>F445</MBMAN>
                                            case "MBMAN":
                                                text = readText(reader);
                                                // Manufacturer and device ID keep every decoded
                                                // byte.
                                                mbMan = (text == null) ? new byte[0] : HexString.getByteArray(text);
                                                break;
                                            //                                        <MBDEVICEID>21528079</MBDEVICEID>
                                            case "MBDEVICEID":
                                                text = readText(reader);
                                                mbDeviceId = (text == null) ? new byte[0] : HexString.getByteArray(text);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    else if(event == XMLEvent.END_ELEMENT && "MBADDRESS".equalsIgnoreCase(reader.getLocalName()))
                                    {
                                        break;
                                    }
                                }
                                // The four parts form a secondary address; setAddress also takes
                                // the context's version byte from it, which later selects the
                                // concentrator type.
                                final var identifier = new MbusSecondaryAddress(mbMan, mbDeviceId, mbME, mbGE);
                                context.setAddress(new MbusDeviceAddress(identifier));
                                break;
                            case "IMBUS":
                                //                            <IMBUS>0073</IMBUS>
                                context.setCurrent(readInteger(reader));
                                break;
                            case "VMBUS":
                                //                            <VMBUS>006A</VMBUS>
                                value = readInteger(reader);
                                // A missing value leaves the voltage field as it was instead of
                                // clearing it, unlike the setters called directly with
                                // readInteger.
                                if(value != null)
                                {
                                    // Voltages are stored multiplied by ten: a decoded 106 becomes
                                    // 1060, which toString shows in mV; the same scaling applies
                                    // to the high and low limits below.
                                    context.setVoltage(value * 10);
                                }
                                break;
                            case "VHIGHMBUS":
                                //                            <VHIGHMBUS>00F0</VHIGHMBUS>
                                value = readInteger(reader);
                                if(value != null)
                                {
                                    context.setHighVoltage(value * 10);
                                }
                                break;
                            case "VLOWMBUS":
                                //                            <VLOWMBUS>0064</VLOWMBUS>
                                value = readInteger(reader);
                                if(value != null)
                                {
                                    context.setLowVoltage(value * 10);
                                }
                                break;
                            case "STATE":
                                //                            <STATE>00000000</STATE>
                                context.setAlarmState(readText(reader));
                                break;
                            case "IPADDR":
                                //                            <IPADDR>cb007101</IPADDR>
                                text = readText(reader);
                                if(text != null)
                                {
                                    try
                                    {
                                        // The hex text is decoded to raw bytes and turned into
                                        // textual address form; getByAddress accepts only 4 or 16
                                        // bytes, so four bytes give dotted IPv4 notation and other
                                        // lengths throw UnknownHostException.
                                        final var ipAddress = InetAddress.getByAddress(HexString.getByteArray(text))
                                                .getHostAddress();
                                        context.setIpAddress(ipAddress);
                                    }
                                    catch(final UnknownHostException e)
                                    {
                                        // A malformed address is logged and the IP address stays
                                        // unset; reading continues with the next element.
                                        LOG.error("Cannot parse IP-Address.", e);
                                    }
                                }
                                break;
                            case "IPPORT":
                                //                            <IPPORT>001A</IPPORT>
                                context.setPort(readInteger(reader));
                                break;
                            case "MODEMBDR":
                                //                            <MODEMBDR>00004b00</MODEMBDR>
                                context.setModemBaudRate(readInteger(reader));
                                break;
                            case "GPRSRSSI":
                                //                            <GPRSRSSI>FFFFFF99</GPRSRSSI>
                                context.setGprsSignalStrength(readInteger(reader));
                                break;
                            default:
                                break;
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        // The section ends on the closing UNIT tag; closing tags of other elements
                        // fall through and reading continues.
                        if("UNIT".equalsIgnoreCase(reader.getLocalName()))
                        {
                            return context;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Also reached when the document ends before the closing UNIT tag; the context then holds
        // whatever was read so far.
        return context;
    }
}
