/*
 * Opens the inner layer, empties its buffer and writes an empty payload. It then polls every 150
 * ms and collects the replies until they equal the expected two bytes, a read fails, or more than
 * 1500 ms have passed. The boolean returned reflects only whether the inner open succeeded.
 */
package com.bridetra.metering.izar.module.internal.protocol.bluetooth;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.applayer.GenericCommunicationLayer;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens the connection to a hydrometer bluetooth opto head and waits for its setup answer.
 *
 */
public class HydrometerOpener extends GenericCommunicationLayer {

    private static final Logger logger = LoggerFactory.getLogger(HydrometerOpener.class);
    private static HexString emptyPayload = new HexString(new byte[] { });
    private static HexString expectedAnswer = new HexString(new int[] { 0x31, 0x32 });

    static {
        new HexString(new byte[] { });
        new HexString(new byte[] { });
        new HexString(new byte[] { });
    }
    
    @Override
    public boolean open() {
        logger.trace("open() called");
        
        // Without an inner layer, open() returns false.
        boolean isOpen = writerReader != null;
        
        if (isOpen) {
            logger.trace("open() try to open writerReader");
            isOpen = writerReader.open();
            
            if (isOpen) {
                logger.trace("open(): opened writerReader");
                
                // Stale bytes are cleared so that only the reply to the empty payload is
                // collected.
                writerReader.emptyBuffer();
                
                writerReader.write(emptyPayload);
                
                HexString answerStringBuffer = new HexString(new byte[]{});
                
                long start = System.currentTimeMillis();
                
                do
                {
                    
                    // The whole buffer must equal the expected bytes exactly, so any extra byte
                    // keeps the loop running until the timeout.
                    if (answerStringBuffer.equals(expectedAnswer)) {
                        break;
                    }
                    
                    try {
                    	Thread.sleep(150);
                    } catch (InterruptedException e) {
                    	// Restores the interrupt flag and goes on polling; the timeout still ends
                    	// the loop.
                    	Thread.currentThread().interrupt();
                    }
                    try {
						answerStringBuffer.append(new HexString(writerReader.read()));
					} catch (IOException e) {
						logger.error("Exception during reading setup answer from hydrometer bluetooth opto head", e);
						break;
					}
                    
                    // Time is measured from just after the empty payload was written, which allows
                    // about ten polls.
                    long durationSinceFirstReceptionMillis = System.currentTimeMillis() - start;
                    if (durationSinceFirstReceptionMillis > 1500L) {
                        logger.info("Time out occured during reading setup answer from hydrometer bluetooth opto head!");	
                        break;
                    }
                } while (true);
            }
        }
        
        // A timeout or a wrong answer still returns true if the inner layer opened.
        return isOpen;
    }
}
