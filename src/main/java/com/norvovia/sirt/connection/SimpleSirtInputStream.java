/*
 * Reads framed telegrams byte by byte from an InputStream with a small state machine and returns
 * the body and CRC as a RawTelegram. readTelegram skips ahead to a 0xFF start byte and accepts
 * only function codes 17, 18 or 20. It then reads a seven-byte preamble whose last byte gives the
 * data length, then the data, two CRC bytes and a 0x16 end byte. close() clears the volatile
 * stream field, and a read loop sees this at its next byte and returns null.
 */
package com.norvovia.sirt.connection;

import com.norvovia.sirt.exception.SirtRuntimeException;
import com.norvovia.sirt.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class SimpleSirtInputStream implements SirtInputStream {

    private static final String TAG = SimpleSirtInputStream.class.getSimpleName();

    private static final byte RX_START_BYTE = (byte) 0xFF;
    private static final int MAX_TELEGRAM_SIZE = 278;
    private static final byte TGM_END_BYTE = (byte) 0x16;

    private volatile InputStream mStream;

    public SimpleSirtInputStream(InputStream stream) {
        mStream = stream;
    }

    @Override
    public void close() throws IOException {
        if (mStream == null) {
            return;
        }
        try {
            mStream.close();
        } finally {
            mStream = null;
        }
    }

    @Override
    public RawTelegram readTelegram() throws IOException {
        // The largest body is one function code, seven preamble bytes and up to 255 data bytes,
        // 263 in all, so 274 leaves room.
        ByteBuffer telegramBuffer = ByteBuffer.allocate(274);
        ByteBuffer crcBuffer = ByteBuffer.allocate(2);

        byte[] data;
        int readBytes;
        // The first read is a single byte, the start marker.
        int requiredBytes = 1;

        ReadState state = ReadState.WAITSTART;

        telegramBuffer.clear();
        crcBuffer.clear();

        // Any failure after the start byte sets RESTART, which ends the loop, and the call returns
        // null rather than searching on, so callers call again for the next frame.
        while (mStream != null && state != ReadState.RESTART) {
            data = new byte[requiredBytes];
            readBytes = 0;

            // Reads one byte at a time so that each byte can notice close() clearing mStream.
            for (int i = 0; i < requiredBytes; i++) {
                InputStream stream = mStream;
                if (stream == null) {
                    return null;
                }

                int byteInt = stream.read();

                // End of stream leaves the slot empty instead of stopping, and the count check
                // below then sees a short read. Example: 7 bytes are needed, the stream ends after
                // 3, readBytes is 3, and the state becomes RESTART.
                if (byteInt == -1) {
                    continue;
                }

                data[i] = (byte) byteInt;
                readBytes++;
            }

            if (requiredBytes != readBytes) {
                // A short read while waiting for the start byte is not logged, as no frame has
                // begun.
                if (state != ReadState.WAITSTART) {
                    Log.v(TAG, String.format("Not all bytes received (%d != %d)", requiredBytes, readBytes));
                }
                state = ReadState.RESTART;
                continue;
            }

            switch (state) {
                case WAITSTART:
                    // Any other byte leaves the state at WAITSTART, so the loop keeps reading
                    // until a start byte arrives.
                    if (data[0] == RX_START_BYTE) {
                        state = ReadState.FCODE;
                        requiredBytes = 1;
                    }
                    break;
                case FCODE:
                    // only these function codes start a telegram
                    switch (data[0]) {
                        case 17:
                        case 18:
                        case 20:
                            // The function code becomes the first byte of the body, and the start
                            // byte is not stored.
                            telegramBuffer.put(data);
                            requiredBytes = 7;
                            state = ReadState.PREAMBLE;
                            break;
                        default:
                            state = ReadState.RESTART;
                            break;
                    }
                    break;
                case PREAMBLE:
                    telegramBuffer.put(data);
                    // the last preamble byte holds the data length
                    int dataLength = data[readBytes - 1] & 0xFF;
                    if (dataLength > 0) {
                        state = ReadState.DATA;
                        requiredBytes = dataLength;
                    } else {
                        // A zero length goes straight to the two CRC bytes.
                        state = ReadState.CRC;
                        requiredBytes = 2;
                    }
                    break;
                case DATA:
                    telegramBuffer.put(data);
                    state = ReadState.CRC;
                    requiredBytes = 2;
                    break;
                case CRC:
                    crcBuffer.put(data);
                    state = ReadState.END;
                    requiredBytes = 1;
                    break;
                case END:
                    state = ReadState.RESTART;
                    // Only a 0x16 end byte yields a telegram; any other byte drops the whole frame
                    // and the call returns null.
                    if (data[0] == TGM_END_BYTE) {
                        telegramBuffer.flip();
                        crcBuffer.flip();

                        byte[] actualTelegramData = new byte[telegramBuffer.remaining()];
                        telegramBuffer.get(actualTelegramData);
                        // getShort takes the first CRC byte as the high byte.
                        short crcShort = crcBuffer.getShort();
                        return new RawTelegram(actualTelegramData, crcShort);
                    }
                    break;
                default:
                    // RESTART never reaches the switch, because the loop condition excludes it.
                    throw new SirtRuntimeException("Unknown state: " + state);
            }
        }
        // Reached when the stream was closed or the frame was rejected.
        return null;
    }

    /**
     * RESTART marks a failed frame and ends the current read, and the other states name the part
     * of the frame expected next.
     */
    public enum ReadState {
        RESTART,
        WAITSTART,
        FCODE,
        PREAMBLE,
        DATA,
        CRC,
        END
    }
}
