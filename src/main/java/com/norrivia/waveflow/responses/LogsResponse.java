/*
 * Parses a multi-frame log reply into a list of unsigned 32-bit indexes, reading the payloads of
 * the radio response one after another. Each frame starts with a header byte, its frame number and
 * a total count. Only the first frame also carries a six-byte date-time and a reserved byte. A
 * frame number of -1 sets the error flag and stops parsing, keeping any indexes already read from
 * earlier frames, so callers should check isError before using the values.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norrivia.waveflow.utils.Conversion;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogsResponse  extends CommandResponse {
	private static final Logger log = LoggerFactory.getLogger(LogsResponse.class);
	
	protected List<Long> indexes = new ArrayList<Long>();
	
	private boolean error ;
	
	
	public LogsResponse(Command command, Response response) {
		super(command, response);
		List<byte[]> payloads = response.getPayloads();
		
		int numberOfFrame = 0;
		// numberOfFrame is incremented right after the frame number is read, so the first pass
		// sees 1 and takes the date-time branch.
		while(numberOfFrame < payloads.size()) {
			ByteBuffer byteBuffer = ByteBuffer.wrap(payloads.get(numberOfFrame));		
			
			log.debug("Should be 0x89: " + Integer.toHexString(byteBuffer.get() & 0xFF));
	
			byte readNumberOfFrame = byteBuffer.get();
			numberOfFrame++;
			
			log.debug("Number of frame = " + numberOfFrame + ", should match " + readNumberOfFrame);		
			if(readNumberOfFrame == -1) {
				log.error("Error getting log data");
				error = true;
				return;
			}
			
			// Overwritten by every frame, so the value from the last frame read is the one kept.
			totalNumber = byteBuffer.get() & 0xFF;		
			log.debug("Total number " + totalNumber);
			
			if(numberOfFrame == 1) {
				log.debug("Remaining " + byteBuffer.remaining());
				
				byte[] dateTimeBytes=new byte[6];
				byteBuffer.get(dateTimeBytes);
				dateTime = Conversion.fromBytes(dateTimeBytes);
				byteBuffer.get(); // reserved			
			}
			
			log.debug("Should be 0x01: " + Integer.toHexString(byteBuffer.get()));
			
			int firstEvent = byteBuffer.getShort() & 0xFFFF;
			int lastEvent = byteBuffer.getShort() & 0xFFFF;
			log.debug("First: " + firstEvent + ", second: " + lastEvent);
			
			// Runs firstEvent - lastEvent + 1 times, for example 4 indexes when first is 10 and
			// last is 7; when lastEvent is larger the loop does not run.
			for(int indexNumber = 0; indexNumber <= firstEvent - lastEvent; indexNumber++) {
				// The mask keeps the value unsigned, so 0xFFFFFFFF becomes 4294967295 instead of
				// -1.
				long index = ((long)byteBuffer.getInt()) & 0xFFFFFFFFL;
				indexes.add(index);
			}
			if (byteBuffer.remaining() != 0) {
				log.warn("Not all read, " + byteBuffer.remaining() + " remaining");
			}
		}
	}
		
	public boolean isError() {
		return error;
	}

	private int totalNumber;
	protected Date dateTime;
	@Override
	public String toString() {
		return "LogsResponse{" +
				"totalNumber=" + totalNumber +
				", dateTime=" + dateTime +
				", indexes=" + indexes +
				"} " + super.toString();
	}
}
