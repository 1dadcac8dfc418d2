package com.norvezo.waveport.standin;

import com.norvezo.waveport.CommandCodes;
import com.norvezo.waveport.Frame;
import com.norvezo.waveport.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Waveport radio modem with Waveflow transponders in its range, at the other end
 * of the Bluetooth serial link. It reads the frames the app writes, acknowledges each one, and
 * answers a REQ_SEND_FRAME addressed to a transponder in range with a RECEIVED_FRAME that the
 * transponder builds from its own data (index, application status, internal parameters, clock, measurement period),
 * or RECEPTION_ERROR when no transponder answers; a radio parameter write is confirmed. Writes
 * (parameters, index, clock, a data-logging restart's period) change the transponder's data, so later reads see them. Nothing of a
 * real modem or transponder (radio, timing, data logging) is rebuilt.
 */
public class WaveportStandIn implements Runnable {
    private static final int RADIO_ADDRESS_SIZE = 6;

    private final InputStream fromApp;
    private final OutputStream toApp;
    private final Map<String, Waveflow> inRange = new HashMap<>();
    private volatile boolean running = true;

    public WaveportStandIn(InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
    }

    /** Puts the transponder in the modem's radio range. */
    public WaveportStandIn add(Waveflow transponder) {
        inRange.put(transponder.radioAddress, transponder);
        return this;
    }

    public void stop() {
        running = false;
    }

    /**
     * A Waveflow transponder on one meter input: its counter (in pulses), application status,
     * internal parameters (operation mode 0x01, application status 0x20, pulse weight 0xA3 ...)
     * and clock. It answers the application codes it knows from these values.
     */
    public static class Waveflow {
        private static final int OPERATION_MODE = 0x01;
        private static final int APPLICATION_STATUS = 0x20;
        private static final int PULSE_WEIGHT = 0xA3;

        private final String radioAddress;
        private final Map<Integer, byte[]> parameters = new HashMap<>();
        private volatile long index;
        /** Day, month, year since 2000, day of week (0 = Monday), hour, minute. */
        private byte[] clock = new byte[] { 1, 1, 26, 3, 0, 0 };
        private byte measurementPeriod;

        /** @param radioAddress 12 hex digits */
        public Waveflow(String radioAddress) {
            this.radioAddress = radioAddress.toUpperCase();
            parameters.put(OPERATION_MODE, new byte[] { 0 });
            parameters.put(APPLICATION_STATUS, new byte[] { 0 });
            parameters.put(PULSE_WEIGHT, new byte[] { 0x31 });
        }

        public Waveflow index(long pulses) {
            index = pulses;
            return this;
        }

        public Waveflow operationMode(int mode) {
            parameters.put(OPERATION_MODE, new byte[] { (byte) mode });
            return this;
        }

        public Waveflow applicationStatus(int status) {
            parameters.put(APPLICATION_STATUS, new byte[] { (byte) status });
            return this;
        }

        /** Volume unit in the upper four bits, pulse weight in the lower. */
        public Waveflow pulseWeight(int pulseWeight) {
            parameters.put(PULSE_WEIGHT, new byte[] { (byte) pulseWeight });
            return this;
        }

        public Waveflow clock(int day, int month, int year, int dayOfWeek, int hour, int minute) {
            clock = new byte[] { (byte) day, (byte) month, (byte) (year % 100), (byte) dayOfWeek, (byte) hour, (byte) minute };
            return this;
        }

        public long getIndex() {
            return index;
        }

        public int getApplicationStatus() {
            return parameters.get(APPLICATION_STATUS)[0] & 0xFF;
        }

        /** The answer to one application payload (code first), or null for a code it does not know. */
        synchronized byte[] answer(byte[] request) {
            int code = request[0] & 0xFF;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(code | 0x80);
            switch (code) {
                case 0x06: // extended reading
                    out.write(parameters.get(OPERATION_MODE)[0]);
                    out.write(parameters.get(APPLICATION_STATUS)[0]);
                    int inputs = (parameters.get(OPERATION_MODE)[0] & 0x03) + 1;
                    // immediate, end of month and last four indexes of each input: no logging is
                    // kept, so all hold the counter (the other inputs count nothing)
                    for (int block = 0; block < 6; block++)
                        for (int input = 0; input < inputs; input++)
                            writeInt(out, input == 0 ? index : 0);
                    out.write(clock, 0, clock.length);
                    out.write(measurementPeriod);
                    break;
                case 0x10: // read internal parameters: count, then id and size of each
                    out.write(request[1]);
                    for (int i = 0; i < (request[1] & 0xFF); i++) {
                        int id = request[2 + 2 * i] & 0xFF;
                        byte[] value = parameters.containsKey(id) ? parameters.get(id) : new byte[request[3 + 2 * i] & 0xFF];
                        out.write(id);
                        out.write(value.length);
                        out.write(value, 0, value.length);
                    }
                    break;
                case 0x11: // write internal parameters: count, then id, size and value of each
                    out.write(request[1]);
                    int at = 2;
                    for (int i = 0; i < (request[1] & 0xFF); i++) {
                        int id = request[at] & 0xFF;
                        int size = request[at + 1] & 0xFF;
                        parameters.put(id, Arrays.copyOfRange(request, at + 2, at + 2 + size));
                        at += 2 + size;
                        out.write(id);
                        out.write(0);
                    }
                    break;
                case 0x02: // write the counter of input 1
                    index = ((request[2] & 0xFFL) << 24) | ((request[3] & 0xFF) << 16) | ((request[4] & 0xFF) << 8) | (request[5] & 0xFF);
                    out.write(0);
                    break;
                case 0x0A: // restart data logging: mode flags, measurement period, start and intervals
                    measurementPeriod = request[2];
                    out.write(0);
                    break;
                case 0x12: // date and time
                    out.write(clock, 0, clock.length);
                    break;
                case 0x13: // write date and time
                    clock = Arrays.copyOfRange(request, 1, 7);
                    out.write(0);
                    break;
                default:
                    return null;
            }
            return out.toByteArray();
        }

        private static void writeInt(ByteArrayOutputStream out, long value) {
            out.write((int) (value >> 24));
            out.write((int) (value >> 16));
            out.write((int) (value >> 8));
            out.write((int) value);
        }
    }

    @Override
    public void run() {
        try {
            while (running) {
                Frame frame = readFrame();
                if (frame == null)
                    return;
                CommandCodes command = frame.getCommand();
                if (command == CommandCodes.ACK || command == CommandCodes.NACK)
                    continue;
                write(new Frame(CommandCodes.ACK));
                switch (command) {
                    case REQ_SEND_FRAME:
                        byte[] request = frame.getPayload();
                        Waveflow transponder = inRange.get(Utils.bytesToHexString(request, 0, RADIO_ADDRESS_SIZE).toUpperCase());
                        byte[] answer = transponder == null ? null
                                : transponder.answer(Arrays.copyOfRange(request, RADIO_ADDRESS_SIZE, request.length));
                        if (answer == null) {
                            write(new Frame(CommandCodes.RECEPTION_ERROR, new byte[] { 0 }));
                        } else {
                            byte[] payload = Arrays.copyOf(request, RADIO_ADDRESS_SIZE + answer.length);
                            System.arraycopy(answer, 0, payload, RADIO_ADDRESS_SIZE, answer.length);
                            write(new Frame(CommandCodes.RECEIVED_FRAME, payload));
                        }
                        break;
                    case REQ_WRITE_RADIO_PARAM:
                        write(new Frame(CommandCodes.RES_WRITE_RADIO_PARAM, new byte[] { 0 }));
                        break;
                    default:
                        write(new Frame(CommandCodes.NACK));
                }
            }
        }
        catch (IOException exc) {
            // The link was closed
        }
    }

    private Frame readFrame() throws IOException {
        int b;
        do {
            awaitData();
            b = fromApp.read();
            if (b < 0)
                return null;
        } while (b != 0xFF || fromApp.read() != 0x02);
        int length = fromApp.read();
        if (length < 0)
            return null;
        byte[] data = new byte[length + 3];
        data[0] = (byte) 0xFF;
        data[1] = 0x02;
        data[2] = (byte) length;
        int read = 0;
        while (read < length) {
            int n = fromApp.read(data, 3 + read, length - read);
            if (n < 0)
                return null;
            read += n;
        }
        return new Frame(data, data.length);
    }

    /**
     * Waits until the app has written something: a blocking read on a pipe may only wake a second
     * later when the writer does not flush, far beyond the modem's answer time.
     */
    private void awaitData() throws IOException {
        while (running && fromApp.available() == 0) {
            try {
                Thread.sleep(2);
            }
            catch (InterruptedException exc) {
                return;
            }
        }
    }

    private void write(Frame frame) throws IOException {
        toApp.write(frame.getFrameData());
        toApp.flush();
    }
}
