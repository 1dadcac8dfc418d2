package com.bridetra.metering.izar.module.internal.protocol.bluetooth;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.applayer.GenericCommunicationLayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * this layer clears the buffer before a write.
 */
public class FlushingWriterReader extends GenericCommunicationLayer {

	private static final Logger logger = LoggerFactory.getLogger(FlushingWriterReader.class);

	/**
	 * Empties the buffer before each write, so later reads see no bytes that arrived before this
	 * request.
	 */
	@Override
	public void write(HexString data) {
		logger.trace("write() called with {}", data);
		emptyBuffer();
		writerReader.write(data);
	}
}
