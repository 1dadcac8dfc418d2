package com.norvezo.waveport.standin;

import com.norvezo.waveport.CommandCodes;
import com.norvezo.waveport.Frame;
import com.norvezo.waveport.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Waveport radio modem with Waveflow transponders in its range, at the other end
 * of the Bluetooth serial link. It reads the frames the app writes, acknowledges each one, and
 * answers a REQ_SEND_FRAME with a RECEIVED_FRAME holding the answer it was given for that radio
 * address and application code, or RECEPTION_ERROR when it has none; a radio parameter write is
 * confirmed. Nothing of a real modem or transponder (radio, timing, logging) is rebuilt.
 */
public class WaveportStandIn implements Runnable {
    private static final int RADIO_ADDRESS_SIZE = 6;

    private final InputStream fromApp;
    private final OutputStream toApp;
    private final Map<String, byte[]> answers = new HashMap<>();
    private volatile boolean running = true;

    public WaveportStandIn(InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
    }

    /**
     * @param radioAddress 12 hex digits of the transponder
     * @param requestCode  application code of the request it answers
     * @param answer       application payload of the answer, application code first
     */
    public void answer(String radioAddress, int requestCode, byte[] answer) {
        answers.put(radioAddress.toUpperCase() + String.format("%02X", requestCode & 0xFF), answer);
    }

    public void stop() {
        running = false;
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
                        byte[] address = Arrays.copyOf(request, RADIO_ADDRESS_SIZE);
                        String key = Utils.bytesToHexString(request, 0, RADIO_ADDRESS_SIZE)
                                + String.format("%02X", request[RADIO_ADDRESS_SIZE] & 0xFF);
                        byte[] answer = answers.get(key);
                        if (answer == null) {
                            write(new Frame(CommandCodes.RECEPTION_ERROR, new byte[] { 0 }));
                        } else {
                            byte[] payload = Arrays.copyOf(address, RADIO_ADDRESS_SIZE + answer.length);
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
