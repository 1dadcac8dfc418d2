/*
 * Reads a run of consecutive md elements from a StAX stream, turns each one into IzarMeterData
 * through MeterDataService, and passes them to the callback's MeterDataParser in chunks.
 * readMeterData gets the parser and its context, then calls before. If before succeeds, it streams
 * the elements chunkwise, with a chunk size of 1 in singleshot mode and the configured size
 * otherwise; if not, it skips the whole enclosing element. XMLStreamExceptions are rethrown as
 * IOException, and the parser's after runs in the finally block whether streaming succeeds, the
 * element is skipped or an exception escapes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r4;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata.MeterDataService;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.V2R4Wrappers;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.StreamUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.CallbackResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.MeterDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MeterDataPackagesHandler {
    private static final Logger LOG = LoggerFactory.getLogger(MeterDataPackagesHandler.class);

    public static final MeterDataPackagesHandler INSTANCE = new MeterDataPackagesHandler();

    private static final String TAG_MD = "md";

    private MeterDataPackagesHandler() {
        // singleton
    }

    /**
     * Expects the reader to stand on the first md start tag and loops while the current tag is
     * named md. The same list is passed on every callback and cleared right after it returns, so
     * its contents are valid only during the call. Example with chunkSize 3 and 7 non-null
     * elements: two chunks of 3 go out inside the loop, and 1 is left over for the drain.
     */
    private <T extends IzarDataContext> void streamChunkwise(XMLStreamReader rdr, IzarDataPackageInfo info, MeterDataParser<T> parser, T ctx,
            int chunkSize) throws XMLStreamException {
        LOG.debug("Streaming meterdata chunkwise");
        List<IzarMeterData> collector = new ArrayList<>(chunkSize);
        long count = 0;
        long processed = 0;
        boolean unfinished = true;
        while (unfinished && TAG_MD.equals(rdr.getLocalName())) {
            count++;
            DmMeterData in = StreamBeanReader.INSTANCE.read(DmMeterData.class, rdr, false);
            // Each bean is wrapped together with the package's source uid before conversion.
            IzarMeterData izarMeterData = MeterDataService.INSTANCE.handleMeteringData(V2R4Wrappers.of(in, info.getSourceUid()));
            if (izarMeterData == null) {
                LOG.warn("Meter Data #{} is null and will not be processed.", count);
            } else {
                collector.add(izarMeterData);
            }
            // processed is incremented for null results as well, so it ends equal to count.
            processed++;
            // With chunkSize 1, every non-null item is flushed as soon as it is added.
            if (collector.size() >= chunkSize) {
                LOG.debug("Streamed a chunk of {} meterdata", collector.size());
                parser.onHytertiaryMeterDataChunk(ctx, info, collector);
                collector.clear();
            }
            // The bean reader may already have left the reader on the next start tag, and calling
            // nextTag there would skip that element, so the reader only advances when it is not on
            // a start tag.
            if (rdr.isStartElement()) {
                // Reader already stands on the next start element
            } else if (rdr.hasNext()) {
                // Scan to next start element
                rdr.nextTag();
            } else {
                // No further elements
                unfinished = false;
            }
        }
        // A trailing partial chunk is sent only if it is non-empty, so the loop and the drain
        // never pass an empty list for a chunkSize of at least 1.
        if (!collector.isEmpty()) {
            LOG.debug("Draining remainging {} meterdata", collector.size());
            parser.onHytertiaryMeterDataChunk(ctx, info, collector);
            collector.clear();
        }
        LOG.info("Streamed {}/{} metering data chunkwise", processed, count);
    }

    /**
     * Expects the reader on the package's content element. Without a parser, the payload is
     * reported as unknown and the package is marked unparseable, with the reader left where it is.
     */
    public <T extends IzarDataContext> void readMeterData(T ctx, XMLStreamReader rdr, IDataStreamCallback<T> callback, IzarDataPackageInfo info)
            throws IOException {
        LOG.debug("ReadMeterData");
        MeterDataParser<T> parser = callback.getMeterDataParser(ctx, info);
        if (parser == null) {
            LOG.error("No parser for IzarMeterData available");
            callback.onHytertiaryUnknownPayload(ctx, info);
            info.setParseable(false);
            return;
        }
        T parserCtx = parser.getParserSpecificContext(ctx, info);
        try {
            // The element name is captured before the reader moves so that skipToClosingTag can
            // find this element's end.
            final String guard = rdr.getLocalName();
            CallbackResult before = parser.before(parserCtx, info);
            LOG.debug("ReadMds before: {}", before);
            if (before.isSuccess()) {
                // Proceed
                rdr.nextTag();
                MeterDataParser.MeterDataParsingSettings settings = parser.getMeterDataParsingSettings(parserCtx, info);
                if (settings.isSingleshot()) {
                    streamChunkwise(rdr, info, parser, parserCtx, 1);
                } else {
                    // A chunk size of 0 makes the size check pass on every element, so the parser
                    // is called after each one, with an empty list when that element was null. A
                    // negative size makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    streamChunkwise(rdr, info, parser, parserCtx, settings.getMeterDataChunkSize());
                }
            } else {
                // Skip the whole element if the parser refuses it
                LOG.warn("ReadMds cannot parse: {}", before);
                StreamUtils.skipToClosingTag(rdr, guard);
            }
        } catch (XMLStreamException e) {
            throw new IOException(e);
        } finally {
            // The result of after is only logged, and it runs even when an exception propagates.
            LOG.debug("ReadMds outcome: {}", parser.after(parserCtx, info));
        }
    }
}
