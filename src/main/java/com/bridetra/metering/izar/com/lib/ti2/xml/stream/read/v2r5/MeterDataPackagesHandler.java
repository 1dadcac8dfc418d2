/*
 * Streams meter-data packages from a StAX reader, converts each sensor-data entry into
 * IzarMeterData and delivers the results in chunks to a parser that the callback supplies.
 * readMeterData obtains the parser and its context and calls before. When before succeeds it walks
 * the sdl elements through streamChunkwise; otherwise it skips the whole package element. Once a
 * parser exists, after runs in a finally block on success, on a refused package and on an
 * exception.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata.MeterDataService;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.V2R5Wrappers;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.StreamUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSensorData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSensorDataList;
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

    private static final String TAG_SDL = "sdl";
    private static final String TAG_SD = "sd";

    private MeterDataPackagesHandler() {
        super();
    }


    /**
     * Expects the reader on the first sdl start tag and reads consecutive sdl siblings until the
     * current element has another name or the stream ends. The size check runs only after a whole
     * sdl, so a chunk can exceed chunksize: with chunksize 100 and 90 items pending, an sdl adding
     * 30 delivers 120 at once.
     */
    private <T extends IzarDataContext> void streamChunkwise(final XMLStreamReader reader,
                                                             final IzarDataPackageInfo info,
                                                             final MeterDataParser<T> parser,
                                                             T context, int chunksize) throws XMLStreamException {

        LOG.debug("Streaming meterdata chunkwise");
        List<IzarMeterData> chunk = new ArrayList<>(chunksize);

        long totalCounter = 0;
        long successCounter = 0;
        boolean hasMoreTags = true;
        while (hasMoreTags) { // for every sdl
            if (!TAG_SDL.equals(reader.getLocalName())) {
                break;
            }

            DmSensorDataList v2r5Sdl = StreamBeanReader.INSTANCE.read(DmSensorDataList.class, reader, false);
            if (v2r5Sdl != null) {
                for (DmSensorData sdl : v2r5Sdl.getSd()) { // for every sensor data
                    // Counts every sd across all sdl elements, so the warning index below is
                    // 1-based over the whole package.
                    totalCounter++;

                    // Each entry is wrapped with the package's source uid and the enclosing sdl's
                    // device id before conversion.
                    List<IzarMeterData> convertedSensorData = MeterDataService.INSTANCE.handleSensorData(V2R5Wrappers.of(sdl, info.getSourceUid(),
                            v2r5Sdl.getDeviceId()));
                    if (convertedSensorData != null && !convertedSensorData.isEmpty()) {
                        successCounter++;
                        chunk.addAll(convertedSensorData);
                    } else {
                        LOG.warn("Sensor Data #{} is null and will not be processed.", totalCounter);
                    }
                }
            }

            if (chunk.size() >= chunksize) {
                LOG.debug("Streamed a chunk of {} meterdata", chunk.size());
                parser.onHytertiaryMeterDataChunk(context, info, chunk);
                // The same list is reused, so a parser that keeps entries beyond the callback must
                // copy them.
                chunk.clear();
            }

            // If the bean read already left the reader on the next start tag it stays there.
            // Otherwise the reader advances one tag, and the sdl check at the top of the loop
            // decides whether to continue.
            if (!reader.isStartElement()) { // prevent another read
                if (reader.hasNext()) {
                    reader.nextTag();
                } else {
                    hasMoreTags = false;
                }
            }
        }


        // With singleshot (chunksize 1) every sdl that produced data was already flushed, so this
        // only delivers the tail left by larger chunk sizes.
        if (!chunk.isEmpty()) { // single-shot or last few items
            LOG.debug("Draining remaining {} meterdata", chunk.size());
            parser.onHytertiaryMeterDataChunk(context, info, chunk);
            chunk.clear();
        }

        LOG.info("Streamed {}/{} metering data chunkwise", successCounter, totalCounter);
    }

    public <T extends IzarDataContext> void readMeterData(final T context, final XMLStreamReader reader,
                                                          final IDataStreamCallback<T> callback, final IzarDataPackageInfo info) throws IOException {

        LOG.debug("ReadMeterData");
        final MeterDataParser<T> parser = callback.getMeterDataParser(context, info);
        // Without a parser the package is reported as unknown and flagged unparseable. In that
        // case before and after are not called and the reader is not moved.
        if (parser == null) {
            // unknown meterdata
            LOG.error("No parser for IzarMeterData available");
            callback.onHytertiaryUnknownPayload(context, info);
            info.setParseable(false);
            return;
        }

        T parserContext = parser.getParserSpecificContext(context, info);

        try {
            try {
                // Captured before any read, so the skip below can find this element's closing tag.
                final String startTag = reader.getLocalName();
                final CallbackResult result = parser.before(parserContext, info);

                LOG.debug("ReadMds before: {}", result);

                if (result.isSuccess()) {
                    // Moves from the package start tag to its first child, which streamChunkwise
                    // expects to be an sdl.
                    reader.nextTag();
                    final MeterDataParser.MeterDataParsingSettings parsingSettings = parser.getMeterDataParsingSettings(parserContext, info);
                    if (parsingSettings.isSingleshot()) {
                        streamChunkwise(reader, info, parser, parserContext, 1);
                    } else {
                        streamChunkwise(reader, info, parser, parserContext, parsingSettings.getMeterDataChunkSize());
                    }
                } else {
                    LOG.warn("ReadMds cannot parse: {}", result);
                    StreamUtils.skipToClosingTag(reader, startTag); // package is not readable, skip it
                }

            } catch (XMLStreamException e) {
                throw new IOException(e);
            }
        } finally {
            CallbackResult result = parser.after(parserContext, info);
            LOG.debug("ReadMds outcome: {}", result);
        }
    }
}
