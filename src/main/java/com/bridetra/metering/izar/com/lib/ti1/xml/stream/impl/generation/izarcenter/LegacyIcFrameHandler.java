/*
 * Parses the frame section of a legacy IZAR CENTER Ti1 XML document into meter data and passes it
 * to a caller's callback through a MeterDataReporter. parse first seeks the MEM element. It then
 * uses isEndOfData repeatedly to step onto the next element whose name starts with T and binds
 * that element to a LegacyFrame bean. Each frame's hex timestamp and telegram become a RawMessage,
 * and the resulting meter data goes to the reporter. A frame that fails to parse is logged and
 * skipped, while an unexpected end of input ends the run with an exception. The class holds no
 * instance state, so the single INSTANCE can serve every call.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.izarcenter;

import com.ctc.wstx.exc.WstxEOFException;
import com.bridetra.metering.izar.com.lib.codec.MeterDataReporter;
import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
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
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi1Schema;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.simpleframework.xml.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * IZAR CENTER Ti1 protocol frame parser for the legacy XML schema
 **/
public final class LegacyIcFrameHandler extends Ti1FrameHandler
{
    private static final Logger LOG = LoggerFactory.getLogger(LegacyIcFrameHandler.class);

    /** Singleton instance **/
    public static final LegacyIcFrameHandler INSTANCE = new LegacyIcFrameHandler();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private LegacyIcFrameHandler() {}

    /** Advances to the next start element; true if the document ended or the element is no frame element **/
    private static boolean isEndOfData(final XMLStreamReader reader) throws XMLStreamException
    {
        // Records that the inner scan stepped onto END_DOCUMENT; after that hasNext is false, so
        // this flag is what tells the caller that no further frame will come.
        var hasEndEvent = false;
        while(reader.hasNext())
        {
            // Always steps at least one event forward first, so a start element the reader already
            // sits on is passed over rather than returned again.
            reader.next();
            try
            {
                while(!reader.isStartElement() && reader.hasNext())
                {
                    if(reader.next() == XMLEvent.END_DOCUMENT)
                    {
                        hasEndEvent = true;
                    }
                }
                if(hasEndEvent)
                {
                    return true;
                }
                else if(StringUtils.startsWith(reader.getLocalName(), "T"))
                {
                    return false;
                }
            }
            catch(final XMLStreamException e)
            {
                // A malformed event is logged at debug level and scanning goes on with the next
                // event instead of ending the search.
                LOG.debug("Error during parsing Ti1 IZAR CENTER data package.", e);
            }
        }
        // Reached when the stream runs out without an END_DOCUMENT event, which also counts as no
        // more frames.
        return true;
    }

    @Override
    public EnumTi1Schema getSchema()
    {
        return EnumTi1Schema.LEGACY_XML_IC;
    }

    /**
     * @see Ti1FrameHandler#parse(UnitContentProvidable, XMLStreamReader, int, MeterDataParser, IzarDataContext,
     * IzarDataPackageInfo)
     **/
    @Override
    public <T extends IzarDataContext, C extends UnitContentProvidable> boolean parse(final C unitContentProvidable,
                                                                                      final XMLStreamReader reader,
                                                                                      final int batchSize,
                                                                                      final MeterDataParser<T> callback,
                                                                                      final T context,
                                                                                      final IzarDataPackageInfo packageInfo) throws
                                                                                                                             XMLStreamException
    {
        //seek section containing telegram information
        if(seekElement("MEM", reader))
        {
            // Created only once MEM has been found, together with the callback, context, package
            // info and batch size it works with.
            final var reporter = new MeterDataReporter<>(callback, context, packageInfo, batchSize);
            while(reader.hasNext())
            {
                try
                {
                    // Leaves the reader on the next frame's start element, or leaves the loop when
                    // none is left.
                    if(isEndOfData(reader))
                    {
                        //no further frames to extract
                        break;
                    }

                    // Binds the current T element to a LegacyFrame, filling its MBTEL and MBTIME
                    // children.
                    final var frame = StreamBeanReader.INSTANCE
                            .read(LegacyFrame.class, reader, false);
                    // MBTIME holds hex text decoded as a type F date and time; the epoch
                    // milliseconds become the RawMessage timestamp.
                    final long timeInMillis = new HexString(frame.getTime()).getTypeF().getTimeInMillis();
                    // The telegram is trimmed before hex decoding, and trimToEmpty turns a missing
                    // MBTEL into an empty string instead of null; the meter data is built for the
                    // legacy IC schema as wired M-Bus.
                    final var data = MBusMeterDataFactory.createMeterData(new RawMessage(HexString.getByteArray(StringUtils.trimToEmpty(frame.getTelegram())), timeInMillis), EnumTi1Schema.LEGACY_XML_IC, EnumMediaType.Wired_M_Bus);
                    if(data != null)
                    {
                        // Encoding and transmission type are both set to wired M-Bus, matching the
                        // media type given to the factory.
                        data.setTransmissionEncoding(EnumTransmissionEncoding.WIRED_MBUS);
                        data.setTransmissionType(EnumTransmissionType.WIRED_MBUS);
                    }
                    // Frames for which the factory returns null are dropped without any log entry.
                    if(data != null)
                    {
                        reporter.report(data);
                    }
                }
                catch(final WstxEOFException e)
                {
                    // WstxEOFException is caught ahead of the general handler because it is a
                    // subtype of XMLStreamException; the reporter's no-argument report() is called
                    // before the premature end of input is rethrown as a plain XMLStreamException.
                    reporter.report();
                    throw new XMLStreamException(e.getMessage(), e);
                }
                catch(final XMLStreamException parseCausingError)
                {
                    // Any other parse failure also calls report() and is only logged; the loop
                    // then continues with the next frame.
                    reporter.report();
                    LOG.debug("Cannot process frame due to parsing error.", parseCausingError);
                }
            }
            // After the last frame report() is called once more, and true signals that MEM was
            // found, even if it held no usable frame.
            reporter.report();
            return true;
        }
        // false means no MEM element exists; seekElement has then moved the reader to the end of
        // the document.
        return false;
    }

    /** Bean for a single frame containing timestamp and telegram **/
    public static class LegacyFrame
    {
        /**
         * Both children are bound as raw strings; hex decoding happens in parse.
         */
        @Element(name = "MBTEL")
        private String telegram;

        @Element(name = "MBTIME")
        private String time;

        public final String getTelegram()
        {
            return this.telegram;
        }

        public final String getTime()
        {
            return this.time;
        }
    }
}
