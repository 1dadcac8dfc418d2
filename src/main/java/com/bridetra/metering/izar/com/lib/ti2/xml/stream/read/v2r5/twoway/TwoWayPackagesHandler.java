package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.twoway;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDCP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDPP;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.CallbackResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.TwoWayDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarDeviceCommandResponsePackage;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * wrapper for dcp and dpp packages parsing
 *
 */
public final class TwoWayPackagesHandler {
	private static final Logger LOG = LoggerFactory.getLogger("TwoWayPackagesHandler");

	/**
	 * Shared instance. The handler keeps no state, so one instance serves all calls.
	 */
	public static final TwoWayPackagesHandler INSTANCE = new TwoWayPackagesHandler();

	private TwoWayPackagesHandler() {
	}

	/**
	 * Parses one DCP or DPP package starting at the reader's current position. The content type of
	 * the parser-specific context decides which bean is read.
	 */
	public final <T extends IzarDataContext> void parseDcpDpp(final T context, final XMLStreamReader reader,
			final IDataStreamCallback<T> callback, final IzarDataPackageInfo dataPackageInfo) throws IOException {

		// instantiation of the parser when the information is available.
		// order based parsing (streaming),
		final TwoWayDataParser<T> twoWayParser = callback.getTwoWayParser(context, dataPackageInfo);
		// With no parser, nothing is read from the stream. The payload is reported as unknown and
		// the package is marked unparseable.
		if (twoWayParser == null) {
			// we will not be able to parse packages if not provide
			// by the user, no parser will be registered when this method is called.
			LOG.error("No parser for IzarMeterData available");
			callback.onHytertiaryUnknownPayload(context, dataPackageInfo);

			// let the dataPackageInfo know that we were not able to parse its content.
			dataPackageInfo.setParseable(false);
			return;
		}

		final T parserSpecificContext = twoWayParser.getParserSpecificContext(context, dataPackageInfo);

		// before() runs outside the try block, so if it throws, after() is not called. Once it
		// returns, after() runs in the finally block on every path, including the rejection below.
		final CallbackResult preParsingResult = twoWayParser.before(parserSpecificContext, dataPackageInfo);

		try {
			if (!preParsingResult.isSuccess()) {
				// if the listener result tells us we should avoid this parsing
				// dont do it!
				// if all error, without recovery, throw IOException;
				final String errorMsg = "No parser for IzarCommandPackage available";
				LOG.error(errorMsg);
				// This IOException is caught by the catch block below and wrapped in a second
				// IOException.
				throw new IOException(errorMsg);
			}

			switch (parserSpecificContext.getContentType()) {
				case DCP:
					final DmDCP dcp = StreamBeanReader.reader.read(DmDCP.class, reader, false);
					twoWayParser.handleTransactionRequestPackage(parserSpecificContext, dataPackageInfo,
							DCPHandler.convert(dcp, dataPackageInfo));
					break;
				case DPP:
					final DmDPP dpp = StreamBeanReader.reader.read(DmDPP.class, reader, false);
					final IzarDeviceCommandResponsePackage convertedPackage = DPPHandler.convert(dpp, dataPackageInfo);
					twoWayParser.handleTransactionResponsePackage(parserSpecificContext, dataPackageInfo, convertedPackage);
					break;
				// Any other content type reads nothing, but after() is still called.
				default:
			}
		} catch (final Exception exception) {
			// Every failure from reading, converting or the handler callbacks reaches the caller
			// as an IOException.
			throw new IOException(exception);
		} finally {
			final CallbackResult afterParsingResult = twoWayParser.after(parserSpecificContext, dataPackageInfo);
			LOG.debug("After DCP parsing: {}", afterParsingResult);
		}
	}
}
