/*
 * Reads one telegram from the reader: it skips bytes until the 0x11 start byte, takes the next
 * byte as the payload length, then reads the payload, a 2-byte checksum, 2 dqr bytes, a 4-byte
 * timestamp and a second 2-byte checksum, in that order. The timestamp is turned into
 * milliseconds, shifted by the offset from setTimeOffset and capped at the current time, so
 * callers set the offset before reading. End of stream, an empty queue, a short read or a non-I/O
 * exception all give null; an IOException is logged and rethrown.
 */
package com.bridetra.metering.izar.module.internal.protocol.applayer;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.QualityIndicator;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads BTR telegrams from a communication writer/reader.
 */
public abstract class TelegramReader {

	private static final Logger logger = LoggerFactory.getLogger(TelegramReader.class);

	/**
	 * Milliseconds added to every decoded timestamp; the default of zero adds nothing.
	 */
	private long timeOffset;
	
	public final RawMessage readTelegram(final ICommunicationWriterReader reader)
			throws IOException {

    	RawMessage telegram = null;
		
		try {
			int byteReturned;
			
			byteReturned = reader.readOne();
			
			// skip everything up to the 0x11 start byte
			while (byteReturned != 0x11 && byteReturned >= 0) {
				logger.trace("Got an unexpected byte : {} ", byteReturned);
				byteReturned = reader.readOne();
			}
			
			if (byteReturned != 0x11) {
				//nothing found
			}else {
				// The byte after the start byte is the payload length and sizes rawTelegram.
				byteReturned = reader.readOne();
				
				if (byteReturned < 0) {
					//EOF
					logger.debug("No more bytes available");
				}else {
					
					// The pair 0x11 0x00 means the receiver has nothing queued, so null is
					// returned.
					if (byteReturned == 0x00) {
						logger.debug("Get 0x11 0x00... No telegram in the queue...");
					}else {					
						logger.debug("We got a telegram ");
	
						byte[] rawTelegram = new byte[byteReturned];					
						byte[] checksum = new byte[2];
						byte[] dqr = new byte[2];
						byte[] b_ts = new byte[4];
						byte[] checksum2 = new byte[2];
	
						// Each part must arrive in full. The first short read logs a warning,
						// stops the chain and leaves the result null.
						if (reader.read(rawTelegram, 0, byteReturned) != byteReturned) {
							logger.warn("Get not enough bytes for raw telegram");
						}else if (reader.read(checksum, 0, 2) != 2) {
							logger.warn("Get not enough bytes for checksum");
						}else if (reader.read(dqr, 0, 2) != 2) {
							logger.warn("Get not enough bytes for dqr");
						}else if (reader.read(b_ts, 0, 4) != 4) {
							logger.warn("Get not enough bytes for ts");
						}else if (reader.read(checksum2, 0, 2) != 2) {
							logger.warn("Get not enough bytes for checksum 2");
						}else{
													
							long ts = new HexString(b_ts).getTypeC(true).longValue();
							
							// The raw value counts 1/512 s ticks, so multiplying before dividing
							// keeps precision; for example 1024 ticks give 1024 * 1000 / 512 =
							// 2000 ms.
							long startTimeInMilliseconds = ts * 1000 / 512;
							ts = startTimeInMilliseconds;
							if(this.timeOffset != 0L){
								ts += this.timeOffset;
							}
							
							//a timestamp in the future is replaced by the reception time
							long receiptionTimes = System.currentTimeMillis();
							if(receiptionTimes < ts) {
								ts = receiptionTimes;
							}
							
							telegram = new RawMessage(rawTelegram, ts);
							telegram.setModuleType(EnumModuleType.R3);
							// Only the first dqr byte is used, masked to the range 0..255.
							telegram.setReceptionQualityIndicator(new QualityIndicator(dqr[0] & 0xff, "RECEPTIONLEVEL"));
							telegram.setMetaData(
									"EnumProtocolLayer",
									EnumProtocolLayer.BTR.name());
						
							// The hex dump of the frame is only built when trace logging is on.
							if (logger.isTraceEnabled()) {
								logger.debug("We got a telegram and we could parse it: {} ",
										new HexString(telegram.getRawFrame()));
							}
						}
					}
				}
			}
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			logger.error("Could not read data from BTR");
			logger.debug(e.getMessage(), e);
		}

		return telegram;

	}

	public final void setTimeOffset(long timeOffset)
	{
		this.timeOffset = timeOffset;
	}
	
}
