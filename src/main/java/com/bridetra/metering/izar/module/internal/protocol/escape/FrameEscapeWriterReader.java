package com.bridetra.metering.izar.module.internal.protocol.escape;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.btr.DelegatingWriterReader;

import java.io.IOException;

/**
 * Writer-Reader for Escape mode
 *
 * Own frame format for writing, frame format from reader
 */
public final class FrameEscapeWriterReader extends DelegatingWriterReader {

    /** Start character of a command frame */
    private static final byte START_COMMAND = (byte) 0xBC;
    /** Start character of a data frame */
    private static final byte START_DATA = (byte) 0xBD;
    /** Escape character: the following byte is transmitted inverted */
    private static final byte ESCAPE = (byte) 0xEC;
    /** End character of a frame */
    private static final byte END_OF_FRAME = (byte) 0xEF;

    /** Bytes received but not yet returned as a frame */
    private HexString buffer;

    /**
     * Build the frame (Encapsulate the frame to send)
     *
     * @param start         Start character
     * @param barray        The message to send
     * @return a byte array
     */
    private byte[] buildFrame(final byte start, final byte[] barray) {
        // A frame is the start byte, the escaped payload and END_OF_FRAME. For example, START_DATA
        // with payload {0x01, 0xEF} gives BD 01 EC 10 EF, because ~0xEF is 0x10.
        final HexString frame = new HexString(new byte[]{});

        frame.append(new HexString(new byte[]{start}));

        final HexString textMessage = new HexString(new byte[]{});
        for (byte element : barray) {
            // Any of the four marker bytes inside the payload would be read as a frame boundary.
            // Each one is therefore sent as ESCAPE followed by its complement (0x43, 0x42, 0x13 or
            // 0x10), and none of these is itself a marker.
            if (element == START_COMMAND || element == START_DATA || element == ESCAPE || element == END_OF_FRAME) {
                // The ~ operator works on the int-promoted value, and the cast keeps only the low
                // 8 bits, so 0xBC becomes 0x43.
                final byte inverseByte = (byte) (~element);
                textMessage.append(new HexString(new byte[]{ESCAPE, inverseByte}));
            } else {
                textMessage.append(new HexString(new byte[]{element}));
            }
        }
        frame.append(textMessage);

        frame.append(new HexString(new byte[]{END_OF_FRAME}));

        return frame.getByteArray();
    }

    /**
     * Reading from the physical writer-reader
     *
     * @param buffer        the buffer into which the data is read.
     * @param offset        The start offset in array {@code buffer} at which the data is written.
     * @param size          the maximum number of bytes to read.
     * @return number of bytes written into the buffer
     * @throws IOException on read error
     */
    @Override
    public int read(final byte[] buffer, final int offset, final int size) throws IOException {
        int count = 0;
        final byte[] buf = new byte[size];
        final int received = physicalWriterReader.read(buf, 0, size);
        final HexString mess = new HexString(buf, 0, Math.max(received, 0));
        int b;
        // mess grows while it is being iterated. Every marker or escape that is dropped pulls in
        // replacement bytes through readOne, and the loop bound is re-evaluated each pass.
        for (int i = 0; i < mess.getByteCount(); i++) {
            // Once the caller's array is full, the remaining bytes of mess are passed over without
            // being stored.
            if (offset + count < buffer.length) {
                b = mess.getByteArray()[i];
                switch (b) {
                case START_COMMAND:
                case START_DATA:
                case END_OF_FRAME:
                    // Skip the frame character, read one more byte instead
                    mess.append(new HexString(new int[]{physicalWriterReader.readOne()}));
                    break;
                // The escape and its follower at i+1 give a single output byte, and ++i skips the
                // follower.
                case ESCAPE:
                    // Skip the escape character
                    mess.append(new HexString(new int[]{physicalWriterReader.readOne()}));
                    // Reading next byte
                    mess.append(new HexString(new int[]{physicalWriterReader.readOne()}));
                    // Get inverted byte
                    b = (byte) ~(mess.getByteArray()[++i]);
                    // fall through
                default:
                    buffer[offset + count++] = (byte) b;
                }
            }
        }
        return count;
    }

    private void sendRaw(byte[] data) {
        if (null != physicalWriterReader) {
            physicalWriterReader.write(new HexString(data));
        }
    }

    /**
     * Reading one frame from the physical writer-reader
     *
     * @return the unescaped content of the frame, empty if none was received
     * @throws IOException on read error
     */
    @Override
    public byte[] read() throws IOException {
        byte[] frame = new byte[0];
        // There are at most 10 attempts to cut a complete frame from the buffer, with a read from
        // the physical writer-reader between attempts. If none succeeds, the result is empty.
        for (int i = 0; i < 10; ++i) {
            if (buffer == null) {
                buffer = new HexString(new byte[]{});
            }
            byte[] barray = buffer.getByteArray();
            int start = -1;
            int stop = -1;
            // start ends as the last start marker seen before the first END_OF_FRAME, so an
            // unterminated start followed by another start is dropped.
            for (int j = 0; j < barray.length; ++j) {
                switch (barray[j]) {

                case START_COMMAND:
                case START_DATA:
                    start = j;
                    break;
                case END_OF_FRAME:
                    stop = j;
                    break;
                default:
                }
                if (stop != -1) {
                    break;
                }
            }
            // With no start marker, nothing in the buffer can belong to a frame, so it is
            // discarded.
            if (start == -1) {
                buffer = new HexString(new byte[]{});
                frame = new byte[]{};
            } else if (stop == -1) {
                frame = new byte[]{};
            } else {
                final HexString mess = new HexString(barray, start, stop - start + 1);
                // Bytes after stop stay in the buffer for the next call.
                buffer = new HexString(barray, stop + 1, barray.length - stop - 1);
                frame = mess.getByteArray();
            }
            if (frame.length > 0) {
                break;
            }
            if (null != physicalWriterReader) {
                barray = physicalWriterReader.read();
                if (buffer == null) {
                    buffer = new HexString(new byte[]{});
                } else {
                    buffer.append(new HexString(barray));
                }
            }
        }

        HexString mess = new HexString(frame);
        int size = mess.getByteCount();
        int b;

        HexString textMessage = new HexString(new byte[]{});
        byte[] barray = mess.getByteArray();
        // The first byte (the start marker) and the last byte are skipped. Each ESCAPE consumes
        // the next byte as well and yields its complement, so EC 10 gives 0xEF. An empty frame
        // gives an empty result.
        for (int j = 1; j < size - 1; ++j) {
            b = barray[j];
            if (b == ESCAPE) {
                b = (byte) ~(barray[++j]);
                textMessage.append(new HexString(new int[]{b}));
            } else {
                textMessage.append(new HexString(new byte[]{barray[j]}));
            }
        }
        return textMessage.getByteArray();
    }

    /**
     * Close the physical connection
     *
     * @throws IOException if the connection cannot be closed
     */
    @Override
    public void close() throws IOException {
        if (null != physicalWriterReader) {
            // The command frame must go out before the physical link is closed.
            byte[] barray_to_write = new byte[]{0x70};
            sendRaw(buildFrame(START_COMMAND, barray_to_write));
            physicalWriterReader.close();
        }
    }

    /**
     * Open the physical connection and send the initialization commands
     *
     * @return true if the connection is open else false.
     */
    @Override
    public boolean open() {
        // The command frames are sent only after the physical open succeeds. true is returned
        // without waiting for any answer.
        if (null != physicalWriterReader && physicalWriterReader.open()) {
            byte[] barray_to_write = new byte[]{0x73};
            sendRaw(buildFrame(START_COMMAND, barray_to_write));
            barray_to_write = new byte[]{0x68, 0x00, 0x00, 0x00, 0x00, 0x3F, 0x00, 0x0A, 0x00};
            sendRaw(buildFrame(START_COMMAND, barray_to_write));
            barray_to_write = new byte[]{0x06};
            sendRaw(buildFrame(START_COMMAND, barray_to_write));

            return true;
        }
        return false;
    }

    /**
     * Reading one octet from the physical writer-reader
     *
     * @return the octet read, -1 at the end of a frame
     * @throws IOException on read error
     */
    @Override
    public int readOne() throws IOException {
        // A start marker is skipped by returning the next raw byte, and END_OF_FRAME is reported
        // as -1, the same value used for end of data.
        int out = physicalWriterReader.readOne();
        byte returnCode = (byte) out;

        switch (returnCode) {
            case START_DATA:
            case START_COMMAND:
                out = physicalWriterReader.readOne();
                break;
            case ESCAPE:
                out = (~physicalWriterReader.readOne()) & 0xFF;
                break;
            case END_OF_FRAME:
                out = -1;
                break;
            default:
        }

        return out;
    }

    /**
     * Writing a data frame to the physical writer-reader
     */
    @Override
    public void write(final HexString hs) {
        final byte[] ba = hs.getByteArray();
        // Data is always framed with START_DATA; only open and close send command frames.
        sendRaw(buildFrame(START_DATA, ba));
    }

}
