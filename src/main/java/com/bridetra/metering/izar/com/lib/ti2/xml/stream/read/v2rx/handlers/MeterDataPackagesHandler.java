/*
 * Streams the meter data section of a package: each md or sd child is read into a bean, converted
 * by MeterDataService to IzarMeterData and buffered into chunks that go to the meter data parser.
 * readMeterData looks up the parser and asks it through before whether to read the section. If it
 * agrees, the chunk size is taken from the parser's settings; if not, the whole element is
 * skipped. Once a parser exists, after is called in a finally block, so it runs whether reading
 * succeeded, was declined or failed.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.handlers;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata.MeterDataService;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.V2R3Wrappers;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.StreamUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmSensorData;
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
	public static final MeterDataPackagesHandler INSTANCE = new MeterDataPackagesHandler();

	private static final Logger LOG = LoggerFactory
			.getLogger(MeterDataPackagesHandler.class);

	/**
	 * Local names of the meter data and sensor data children; any other element name ends the
	 * streaming.
	 */
	private static final String TAG_MD = "md";
	private static final String TAG_SD = "sd";

	private MeterDataPackagesHandler() {
		// singleton
	}

	/**
	 * Expects the reader on the first child of the section and stops at the first element whose
	 * name is neither md nor sd, leaving the reader there.
	 */
	private <T extends IzarDataContext> void streamChunkwise(
			XMLStreamReader reader, IzarDataPackageInfo metadata,
			MeterDataParser<T> meterDataParser, T parserSpecificContext,
			int chunkSize) throws XMLStreamException {
		LOG.debug("Streaming meterdata chunkwise");

		// A negative chunk size makes the ArrayList constructor throw IllegalArgumentException,
		// which is not wrapped by the caller's catch.
		List<IzarMeterData> chunk = new ArrayList<>(chunkSize);
		boolean loop = true;
		long numberOfMeterData = 0;
		// Both counters advance once per md or sd element, including elements whose conversion
		// returned null.
		long cnt = 0;
		while (loop) {
			if (TAG_MD.equals(reader.getLocalName())) {
				// meterdata
				numberOfMeterData++;
				DmMeterData tiMeterData = StreamBeanReader.INSTANCE.read(
						DmMeterData.class, reader, false);
				IzarMeterData izarMeterData = MeterDataService.INSTANCE
						.handleMeteringData(V2R3Wrappers.of(tiMeterData,
								metadata.getSourceUid()));
				// A null conversion result is counted and logged but adds nothing to the chunk.
				if (izarMeterData == null) {
					LOG.warn("Meter Data #{} is null and will not be processed.",
							numberOfMeterData);
				} else {
					chunk.add(izarMeterData);
				}
			} else if (TAG_SD.equals(reader.getLocalName())) {
				// sensordata
				numberOfMeterData++;
				DmSensorData tiSensorData = StreamBeanReader.INSTANCE.read(
						DmSensorData.class, reader, false);
				List<IzarMeterData> izarMeterDataList = MeterDataService.INSTANCE
						.handleSensorData(V2R3Wrappers.of(tiSensorData,
								metadata.getSourceUid(), null));
				if (izarMeterDataList == null) {
					LOG.warn("Meter Data #{} is null and will not be processed.",
							numberOfMeterData);
				} else {
					// One sensor element may add several items at once, so a chunk can exceed
					// chunkSize: with size 3, a chunk holding 2 that receives 4 sensor items is
					// delivered with 6.
					chunk.addAll(izarMeterDataList);
				}

			} else {
				// no further meter or sensor data
				break;
			}
			cnt++;
			if (chunk.size() >= chunkSize) {
				LOG.debug("Streamed a chunk of {} meterdata", chunk.size());
				meterDataParser.onHytertiaryMeterDataChunk(
						parserSpecificContext, metadata, chunk);
				// The same list object is reused and cleared after each delivery, so a parser that
				// keeps the reference sees it emptied and must copy what it needs.
				chunk.clear();
			}
			// If the bean read already left the reader on the next start element, it stays there;
			// otherwise nextTag moves to the next start or end tag, and an end tag then fails both
			// name checks and ends the loop.
			if (!reader.isStartElement()) {
				if (reader.hasNext()) {
					reader.nextTag();
				} else {
					loop = false;
				}
			}
		}
		// drain chunk
		if (!chunk.isEmpty()) {
			// Delivers the remainder smaller than a full chunk: 7 items with size 3 arrive as 3, 3
			// and 1.
			LOG.debug("Draining remainging {} meterdata", chunk.size());
			meterDataParser.onHytertiaryMeterDataChunk(parserSpecificContext,
					metadata, chunk);
			chunk.clear();
		}
		LOG.info("Streamed {}/{} metering data chunkwise", cnt, numberOfMeterData);
	}

	public <T extends IzarDataContext> void readMeterData(final T provider,
			XMLStreamReader reader,
			IDataStreamCallback<T> dataCallback,
			IzarDataPackageInfo metadata)
			throws IOException {
		LOG.debug("ReadMeterData");

		MeterDataParser<T> meterDataParser = dataCallback
				.getMeterDataParser(provider, metadata);
		// Without a parser the payload is reported as unknown and marked unparseable, and the
		// method returns without moving the reader or calling before and after.
		if (meterDataParser == null) {
			LOG.error("No parser for IzarMeterData available");
			dataCallback.onHytertiaryUnknownPayload(provider, metadata);
			metadata.setParseable(false);
			return;
		}
		T parserSpecificContext = meterDataParser.getParserSpecificContext(
				provider, metadata);

		try {
			// The section name is saved before the reader moves, so a declined section can be
			// skipped up to its matching end tag.
			String originalName = reader.getLocalName();
			CallbackResult result = meterDataParser
					.before(parserSpecificContext, metadata);
			LOG.debug("ReadMds before: {}", result);
			if (result.isSuccess()) {
				// Moves from the section's start tag to its first child, where streamChunkwise
				// expects to begin.
				reader.nextTag();
				MeterDataParser.MeterDataParsingSettings settings = meterDataParser
						.getMeterDataParsingSettings(parserSpecificContext,
								metadata);
				// Singleshot means one callback per md element; an sd element still delivers all
				// of its items in one call.
				if (settings.isSingleshot()) {
					streamChunkwise(reader, metadata, meterDataParser,
							parserSpecificContext, 1);
				} else {
					streamChunkwise(reader, metadata, meterDataParser,
							parserSpecificContext, settings
									.getMeterDataChunkSize());
				}
			} else {
				// the parser does not want the meter data, skip the element
				LOG.warn("ReadMds cannot parse: {}", result);
				StreamUtils.skipToClosingTag(reader, originalName);
			}
		} catch (XMLStreamException e) {
			throw new IOException(e);
		} finally {

			// The result of after is only logged and does not change what the method does.
			CallbackResult result = meterDataParser.after(parserSpecificContext,
					metadata);
			LOG.debug("ReadMds outcome: {}", result);
		}
	}

}
