/*
 * Wraps an inner writer/reader in a framing layer. Each frame is an id byte (0xBD for data, 0xBC
 * for an empty control frame), the escaped payload and a closing 0xEF. Any payload byte equal to
 * one of the four marker values is sent as 0xEC followed by its bitwise complement. open() sends
 * three empty frames after the inner layer opens, and close() sends one before closing it. readOne
 * and read(byte[],int,int) undo the framing byte by byte, while read() cuts whole frames out of
 * pendingBytes and keeps any remainder for the next call.
 */
package com.bridetra.metering.izar.module.internal.protocol.bluetooth;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.applayer.GenericCommunicationLayer;

import java.io.IOException;

/**
 * This layer frames raw bytes on write and deframes the received bytes.
 *
 */
public final class FramingWriterReader extends GenericCommunicationLayer {

    /**
     * Bytes taken from the inner layer by read() that have not yet formed a complete frame; they
     * are kept between calls.
     */
    private HexString pendingBytes;

    /**
     * Builds a frame from the id, the PAD-escaped rawTelegramm and the end byte.
     * 
     * @param subSubLayerId
     *            id
     * @param rawTelegramm
     *            raw
     * @return the frame
     */
    private byte[] frame(byte subSubLayerId, byte[] rawTelegramm) {

        HexString result = new HexString(new byte[] {});

        result.append(new HexString(new byte[] { subSubLayerId }));
        HexString sub = new HexString(new byte[] {});

        for (byte rawTelegrammByte : rawTelegramm) {
            if ((rawTelegrammByte == (byte) 0xBC) || (rawTelegrammByte == (byte) 0xBD) || (rawTelegrammByte == (byte) 0xEC)
                    || (rawTelegrammByte == (byte) 0xEF)) {
                sub.append(new HexString(new byte[] { (byte) 0xEC, (byte) ~rawTelegrammByte }));
            } else {
                sub.append(new HexString(new byte[] { rawTelegrammByte }));
            }
        }

        result.append(sub);

        result.append(new HexString(new byte[] { (byte) 0xEF }));

        return result.getByteArray();
    }

    @Override
    public final void close() throws IOException {
        if (writerReader != null) {
            // The empty frame goes out before the inner layer closes. With no inner layer, nothing
            // is sent or closed.
            writeRaw(frame((byte) 0xBC, new byte[] {}));
            writerReader.close();
        }
    }

    @Override
    public final boolean open() {

        boolean isOpen = (writerReader != null) && writerReader.open();

        // The three empty frames are sent only after the inner open succeeds.
        if (isOpen) {
            writeRaw(frame((byte) 0xBC, new byte[] {}));
            writeRaw(frame((byte) 0xBC, new byte[] {}));
            writeRaw(frame((byte) 0xBC, new byte[] {}));
        }

        return isOpen;
    }

    @Override
    public final int read(byte[] data, int pos, int length) throws IOException {

        int read = 0;

        byte[] response = new byte[length];

        int received;
        try {
            received = writerReader.read(response, 0, length);
        } catch (Exception e) {
            throw e;
        }

        // A negative count from the inner read is treated as zero bytes.
        HexString byteString = new HexString(response, 0, Math.max(received, 0));

        byte nextByte;

        for (int i = 0; i < byteString.getByteCount(); i++) {
            final int nextPos = pos + read;
            // Decoding stops once data is full, even if buffered bytes remain.
            if (nextPos >= data.length) {
                break;
            }
            nextByte = byteString.getByteArray()[i];
            switch (nextByte) {
            case (byte) 0xBC: // Single Framing
            case (byte) 0xBD: // First Framing
            case (byte) 0xEF: // End Framing
                byteString.append(new HexString(new int[] { writerReader.readOne() }));
                break;
            case (byte) 0xEC: // PAD Byte
                byteString.append(new HexString(new int[] { writerReader.readOne() }));
                byteString.append(new HexString(new int[] { writerReader.readOne() }));
                // Taking the byte after the PAD and complementing it restores the payload byte;
                // for example 0xEC 0x13 yields 0xEC.
                nextByte = (byte) ~byteString.getByteArray()[++i];
                //$FALL-THROUGH$
            default:
                data[nextPos] = nextByte;
                read++;
            }
        }

        return read;
    }

    @Override
    public final int readOne() throws IOException {

        int nextIntValue = writerReader.readOne();
        byte nextByte = (byte) nextIntValue;

        switch (nextByte) {
        case (byte) 0xBC: // Single Framing
        case (byte) 0xBD: // First Framing
            nextIntValue = writerReader.readOne();
            break;
        case (byte) 0xEC: // PAD Byte
            nextIntValue = writerReader.readOne();
            nextByte = (byte) nextIntValue;
            nextIntValue = ~nextByte & 0xFF;
            break;
        case (byte) 0xEF: // End Framing
            nextIntValue = -1; // EOF für BTR Subsublayer
            break;
        default:
            break;
        }

        return nextIntValue;
    }

    @Override
    public final void write(HexString byteArray) {
        writeRaw(frame((byte) 0xBD, byteArray.getByteArray()));
    }

    /**
     * Without an inner layer, framed bytes are silently dropped.
     */
    private void writeRaw(byte[] bytes) {
        if (writerReader != null) {
            writerReader.write(new HexString(bytes));
        }
    }

    @Override
    public final byte[] read() throws IOException {

        byte[] result = new byte[0];

        final int maxNumberOfAttempts = 10;

        for (int i = 0; i < maxNumberOfAttempts; ++i) {

            if (pendingBytes == null) {
                pendingBytes = new HexString(new byte[0]);
            }

            int startIndex = -1;
            int stopIndex = -1;
            byte[] last = pendingBytes.getByteArray();

            for (int index = 0; index < last.length; ++index) {
                // The start index moves to the last marker before the first end byte, so the frame
                // is cut from the nearest start.
                if ((last[index] == (byte) 0xBD) || (last[index] == (byte) 0xBC)) {
                    startIndex = index;
                } else if (last[index] == (byte) 0xEF) {
                    stopIndex = index;
                    break;
                }
            }

            // With no start marker, the buffered bytes cannot begin a frame and are discarded.
            // With a start but no end, they are kept until more data arrives.
            if (startIndex == -1) {
                result = new byte[0];
                pendingBytes = new HexString(new byte[0]);
            } else if (stopIndex == -1) {
                result = new byte[0];
            } else {
                // Example: pending BD 01 EF 77 gives the frame BD 01 EF and leaves 77 pending.
                HexString telegram = new HexString(last, startIndex, stopIndex - startIndex + 1);
                pendingBytes = new HexString(last, stopIndex + 1, last.length - stopIndex - 1);

                result = telegram.getByteArray();
            }

            if (result.length > 0) {
                
                
                HexString telegram = new HexString(result);
                
                
                
                int length = result.length;
                HexString modifiedTelegram = new HexString(new byte[]{});
                byte[] byteArray = telegram.getByteArray();
                
                // The id byte and the end byte are skipped, and every 0xEC pair is decoded back to
                // one byte; BD 01 EC 13 EF yields 01 EC.
                for (int frameIndex = 1; frameIndex < length - 1; frameIndex++) {
                    if (byteArray[frameIndex] == (byte) 0xEC) {
                        ++frameIndex;
                        modifiedTelegram.append(new HexString(new int[] { ~byteArray[frameIndex] }));
                    } else {
                        modifiedTelegram.append(new HexString(new byte[] { byteArray[frameIndex] }));
                    }
                }
                
                return modifiedTelegram.getByteArray();
                
            }

            if (writerReader != null) {
                // Fresh bytes from the inner layer are added to the pending buffer before the next
                // attempt.
                byte[] bytes = writerReader.read();
                if (pendingBytes == null) {
                    pendingBytes = new HexString(new byte[0]);
                } else {
                    pendingBytes.append(new HexString(bytes));
                }
            }
        }

        return result;
    }

}
