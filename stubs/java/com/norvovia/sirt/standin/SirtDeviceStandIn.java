package com.norvovia.sirt.standin;

import com.norvovia.sirt.util.ByteWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for a SIRT radio transceiver at the other end of the serial (Bluetooth) link. It
 * sends the telegrams it is given, framed as the device frames them (start byte 0xFF, function
 * code, 7 preamble bytes ending with the data length, data, CRC-16, end byte 0x16), and answers
 * each command frame of the app (0x55, data, CRC-16, 0x16) whose CRC holds with an
 * acknowledge telegram (function code 0x12, status 0, the command byte echoed; a memory read gets
 * the bytes asked for, all 0). Frames with a
 * wrong CRC get no answer. No radio, meter or repeater behaviour is rebuilt.
 */
public class SirtDeviceStandIn implements Runnable {
    private static final int COMMAND_START = 0x55;
    private static final int FRAME_END = 0x16;
    private static final int MEMORY_READ = 0x87;

    private final InputStream fromApp;
    private final OutputStream toApp;
    private volatile boolean running = true;

    public SirtDeviceStandIn(InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
    }

    /**
     * Frames one telegram (function code, 7 preamble bytes, data) as the device sends it.
     */
    public static byte[] frame(byte[] telegram) {
        ByteBuffer frame = ByteBuffer.allocate(telegram.length + 4);
        frame.put((byte) 0xFF);
        frame.put(telegram);
        frame.putShort(ByteWriter.computeCrc(telegram));
        frame.put((byte) FRAME_END);
        return frame.array();
    }

    /**
     * A meter's BUP telegram (function code 0x11, data length 13, packet type 0) as it comes over
     * the air: the index and the alarms byte, a CRC-16 over the plain content from byte 12, and
     * the bytes from 14 on encrypted with the meter's 32-hex-digit key in the key stream that the
     * app's TelegramCodec undoes.
     */
    public static byte[] bupTelegram(long address, int index, int alarms, String key) {
        ByteBuffer plain = ByteBuffer.allocate(21);
        plain.put((byte) 0x11).put((byte) 0x80).put((byte) 0x40).putInt((int) address);
        plain.put((byte) 13).put((byte) 0x00);
        plain.putInt(14, index).put(18, (byte) alarms);
        byte[] bytes = plain.array();
        byte[] content = new byte[7];
        System.arraycopy(bytes, 12, content, 0, 7);
        ByteBuffer.wrap(bytes).putShort(19, ByteWriter.computeCrc(content));
        byte[] keyBytes = new byte[16];
        for (int i = 0; i < 16; i++)
            keyBytes[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        byte[] air = bytes.clone();
        int pos = bytes[9] & 0xFF;
        for (int i = 14; i < (bytes[7] & 0xFF) + 8; ++i) {
            int code = (bytes[i - (pos & 0x03) - 1] & 0xFF) >> (pos >> 6 & 1);
            pos += code;
            byte b = (pos & 0x80) != 0 ? (byte) ~bytes[i] : bytes[i];
            air[i] = (byte) (b ^ keyBytes[pos >> 2 & 0x0F]);
        }
        return air;
    }

    public synchronized void send(byte[] telegram) throws IOException {
        toApp.write(frame(telegram));
        toApp.flush();
    }

    public void stop() {
        running = false;
    }

    @Override
    public void run() {
        try {
            while (running) {
                byte[] command = readCommand();
                if (command == null)
                    return;
                if (command.length > 0) {
                    // a memory read (0x87, 0, length, address) is answered with that many bytes of
                    // memory after the acknowledge header, all 0
                    int memory = (command[0] & 0xFF) == MEMORY_READ ? command[2] & 0xFF : 0;
                    byte[] ack = new byte[8 + memory];
                    ack[0] = 0x12;
                    ack[2] = command[0];
                    ack[7] = (byte) memory;
                    send(ack);
                }
            }
        }
        catch (IOException exc) {
            // The link was closed
        }
    }

    /**
     * Reads one command frame (8 header bytes, the last the data length, then the data); returns
     * header and data, an empty array when its CRC or end byte is wrong, or null at the end of the
     * stream.
     */
    private byte[] readCommand() throws IOException {
        int b;
        do {
            b = fromApp.read();
            if (b < 0)
                return null;
        } while (b != COMMAND_START);
        byte[] header = readFully(8);
        if (header == null)
            return null;
        byte[] rest = readFully((header[7] & 0xFF) + 3);
        if (rest == null)
            return null;
        byte[] data = new byte[8 + rest.length - 3];
        System.arraycopy(header, 0, data, 0, 8);
        System.arraycopy(rest, 0, data, 8, rest.length - 3);
        short crc = ByteBuffer.wrap(rest, rest.length - 3, 2).getShort();
        if (rest[rest.length - 1] != FRAME_END || crc != ByteWriter.computeCrc(data))
            return new byte[0];
        return data;
    }

    private byte[] readFully(int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = fromApp.read(bytes, read, length - read);
            if (n < 0)
                return null;
            read += n;
        }
        return bytes;
    }
}
