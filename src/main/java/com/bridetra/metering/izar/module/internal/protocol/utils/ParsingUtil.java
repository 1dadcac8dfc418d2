/*
 * Decodes frames from a writer-reader with a resumable state machine. A frame is a 0xFF start
 * byte, a four-byte big-endian length, then that many body bytes, of which the last two are a CRC;
 * any 0xFF inside the length or body is sent doubled. readFrame pulls one byte at a time, stores
 * the unescaped header and body in a buffer, and returns the body without its CRC once the CRC
 * over header and body matches. State, buffer and counters belong to the single INSTANCE, so every
 * caller shares them, and a call that returns null at end of stream resumes mid-frame on the next
 * call.
 */
package com.bridetra.metering.izar.module.internal.protocol.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.Checksum;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

public final class ParsingUtil {
    /**
     * Parsing states for stateful frame parser.
     */
    public enum State {
        /**
         * Set after a valid frame; the next byte is handled exactly as in START.
         */
        COMPLETE,
        START,
        LENGTH1,
        LENGTH2,
        /**
         * Each ESC state follows a 0xFF and expects a second one; any other byte means the 0xFF
         * was a new start byte, and that byte is read as the first length byte of a new frame.
         */
        LENGTH2_ESC,
        LENGTH3,
        LENGTH3_ESC,
        LENGTH4,
        LENGTH4_ESC,
        BODY,
        BODY_ESC
    }

    /**
     * Tells whether one fed body byte completed a CRC-valid frame.
     */
    public static enum FeedState {
        FRAME_DETECTED,
        NOTHING_YET
    }

    private static final Logger logger = LoggerFactory.getLogger(ParsingUtil.class);

    private State state = State.START;

    public static final ParsingUtil INSTANCE = new ParsingUtil();

    /**
     * Holds the start byte at 0, the length bytes at 1 to 4 and the body from 5 on; lengths over
     * 100000 are rejected in LENGTH4.
     */
    private final byte[] buffer = new byte[200000];

    /**
     * Body length including the two CRC bytes.
     */
    private long frameLength;
    /**
     * Next buffer index for a body byte; it starts at 5.
     */
    private int bodyIndex;

    private static boolean checksEnabled = true;

    private ParsingUtil() {
    }

    /**
     * Assigning the top length byte, rather than ORing it, clears the bits of any earlier frame. A
     * 0xFF is ignored and the state stays LENGTH1, so FF FF 00 reads as start byte, ignored byte,
     * first length byte 00.
     */
    private void startFrame(byte v) {
        if (v != (byte) 0xFF) {
            buffer[1] = v;
            frameLength = ((long) (v & 0xFF)) << 24;
            state = State.LENGTH2;
            bodyIndex = 5;
        }
    }

    private FeedState processBodyByte() {
        // The check uses bodyIndex before the increment: with frameLength 3, the byte stored at
        // index 7 gives 7 - 4 == 3, so bodyIndex ends at 8, the CRC sits at 6 and 7, and the
        // payload is the single byte at 5.
        if (bodyIndex++ - 4 == frameLength) {
            boolean validCrc = verifyCrc();
            if (validCrc) {
                state = State.COMPLETE;
                return FeedState.FRAME_DETECTED;
            }
            // invalid crc
            state = State.START;
            // On a bad CRC the frame is dropped, and the parser waits for a new start byte.
            logger.warn("Frame format violation, CRC verification failed");
            return FeedState.NOTHING_YET;
        }
        state = State.BODY;
        return FeedState.NOTHING_YET;
    }

    /**
     * Reads bytes until a complete frame with a valid CRC was received and returns its payload,
     * or null when the stream ends.
     */
    public final HexString readFrame(IWriterReader pwr) throws IOException {

        while (true) {
            int i = pwr.readOne();
            // Returning here leaves all state untouched, so a later call continues the same frame.
            if (i == -1) {
                return null;
            }
            byte b = (byte) i;

            switch (state) {
                case COMPLETE:
                case START:
                    // Bytes before a 0xFF start byte are skipped.
                    if (b == (byte) 0xFF) {
                        state = State.LENGTH1;
                        buffer[0] = (byte) 0xFF;
                    }
                    continue;
                case LENGTH1:
                    startFrame(b);
                    continue;
                case LENGTH2:
                    buffer[2] = b;
                    // The lower length bytes are ORed in, since startFrame already cleared them.
                    frameLength |= (b & 0xFF) << 16;
                    if (b == (byte) 0xFF) {
                        state = State.LENGTH2_ESC;
                    } else {
                        state = State.LENGTH3;
                    }
                    continue;
                case LENGTH2_ESC:
                    if (b == (byte) 0xFF) {
                        state = State.LENGTH3;
                    } else {
                        startFrame(b);
                    }
                    continue;
                case LENGTH3:
                    buffer[3] = b;
                    frameLength |= (b & 0xFF) << 8;
                    if (b == (byte) 0xFF) {
                        state = State.LENGTH3_ESC;
                    } else {
                        state = State.LENGTH4;
                    }
                    continue;
                case LENGTH3_ESC:
                    if (b == (byte) 0xFF) {
                        state = State.LENGTH4;
                    } else {
                        startFrame(b);
                    }
                    continue;
                case LENGTH4:
                    buffer[4] = b;
                    frameLength |= (b & 0xFF);
                    if (b == (byte) 0xFF) {
                        state = State.LENGTH4_ESC;
                    } else {
                        state = State.BODY;
                    }
                    // sanity check for buffer overflow
                    if (frameLength > (2 * 50000)) {
                        // An oversized length drops the header and waits for the next start byte,
                        // even when this byte had set LENGTH4_ESC.
                        logger.warn("UART frame format violation, MTU exceeded, L = {}", frameLength);
                        state = State.START;
                    }
                    continue;
                case LENGTH4_ESC:
                    if (b == (byte) 0xFF) {
                        state = State.BODY;
                    } else {
                        startFrame(b);
                    }
                    continue;
                case BODY:
                    // A single 0xFF is held until the next byte shows whether it is escaped data
                    // or a new frame.
                    if (b == (byte) 0xFF) {
                        state = State.BODY_ESC;
                    } else {
                        buffer[bodyIndex] = b;
                        // The payload runs from index 5 up to, but not including, the CRC bytes at
                        // bodyIndex - 2 and bodyIndex - 1.
                        if (processBodyByte() == FeedState.FRAME_DETECTED) {
                            // length - header - crc16
                            return new HexString(ArrayUtils.subarray(buffer, 5, bodyIndex - 2));
                        }
                    }
                    continue;
                case BODY_ESC:
                    if (b == (byte) 0xFF) {
                        // A doubled 0xFF counts as one body byte of value 0xFF.
                        buffer[bodyIndex] = (byte) 0xFF;
                        if (processBodyByte() == FeedState.FRAME_DETECTED) {
                            // length - header - crc16
                            return new HexString(ArrayUtils.subarray(buffer, 5, bodyIndex - 2));
                        }
                    } else {
                        // The partial body is abandoned, and the byte after the lone 0xFF becomes
                        // the first length byte of a new frame.
                        logger.warn("Frame format violation, unexpected start-of-frame delimiter, dropping remains");
                        // framing error
                        startFrame(b);
                    }
                    continue;
                default:
                    if (!checksEnabled) {
                        throw new AssertionError();
                    }
            }
        }
    }

    /**
     * Verify datagram's CRC
     */
    private boolean verifyCrc() {
        // The CRC covers the start byte, the four unescaped length bytes and the body except its
        // last two bytes, which must equal the computed pair in order.
        byte[] calculatedCrc = Checksum.getCrc3D65(buffer, 0, bodyIndex - 2);
        return buffer[bodyIndex - 2] == calculatedCrc[0] && buffer[bodyIndex - 1] == calculatedCrc[1];
    }
}
