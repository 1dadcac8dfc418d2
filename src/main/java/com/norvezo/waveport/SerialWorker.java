/*
 * Runs one loop over a Bluetooth socket that exchanges framed messages with a radio device.
 * Callers enqueue a request with a listener and block on a latch, while run() polls the queue,
 * writes the request, waits for the device's ACK, then passes later incoming frames to the
 * listener until it reports Finished or Error. Incoming frames other than ACK, NACK or ERROR are
 * answered with an ACK on the next pass. Only the loop thread touches the state and current
 * request; the queue is shared with callers under its own monitor, and abandonedRequest tells the
 * loop to drop a request whose caller timed out.
 */
package com.norvezo.waveport;

import android.bluetooth.BluetoothSocket;
import android.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SerialWorker implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(SerialWorker.class);

    /**
     * One shared acknowledgement frame is written for every received frame that needs an ACK.
     */
    private static final Frame ACK = new Frame(CommandCodes.ACK);
    private static final byte[] FRAME_START = new byte[] { (byte) 0xFF, 0x02 };
    private static final int HEADER_SIZE = 2;
    /**
     * Two start bytes, one length byte and up to 0xFF payload bytes give 2 + 1 + 255 = 258, enough
     * for any length a single unsigned byte can express.
     */
    private static final int BUFFER_SIZE = HEADER_SIZE + 1 + 0xFF;

    private static final int IDLE_SLEEP_PERIOD = 15;
    private static final int TIMEOUT_PERIOD = 2;

    public enum State {
        Idle, SendAck, WaitingForAck
    }

    public interface FrameListener {
        FrameState onFrame(Frame frame);
        void onNoAck();
    }

    public enum FrameState {
        Finished, Error, InProgress, Unknown
    }

    private volatile boolean running;
    private final Queue<Pair<Frame, FrameListener>> requestQueue = new ArrayDeque<>();
    /**
     * Volatile because abandon() writes it on a caller's thread while run() reads it.
     */
    private volatile Pair<Frame, FrameListener> abandonedRequest;
    private State currentState = State.Idle;
    private BluetoothSocket socket;

    public SerialWorker(BluetoothSocket socket) {
        this.socket = socket;
    }

    /**
     * Waits up to timeout ms for two bytes, checks the start marker, then reads the length byte
     * and that many bytes. It returns null on timeout, end of stream, a short header read or a
     * wrong marker, and the bytes already read are then gone.
     */
    private static Frame processFrame(InputStream inputStream, long timeout) throws IOException {
        byte[] frameBuffer = new byte[BUFFER_SIZE];
        int received = 0;
        log.debug("Process frame! Available: " + inputStream.available());
        // Despite its name this is the start time; the deadline is endTime + timeout, so a timeout
        // of 0 gives up after one 15 ms sleep.
        long endTime = System.currentTimeMillis();
        while (inputStream.available() < HEADER_SIZE) {
            if (System.currentTimeMillis() > endTime + timeout) {
                log.warn("Timed out waiting for frame");
                return null;
            }
            safeSleep(IDLE_SLEEP_PERIOD);
        }
        // A single read may return fewer than two bytes even when they were reported available;
        // that case is logged and yields null.
        if (inputStream.read(frameBuffer, received, HEADER_SIZE) == HEADER_SIZE) {
            if (frameBuffer[0] == FRAME_START[0] && frameBuffer[1] == FRAME_START[1]) {
                log.debug("Getting length");
                // Get the length of the data
                int length = inputStream.read();
                if (length < 0) {
                    log.warn("End of stream reading frame length");
                    return null;
                }
                // The length byte is stored at index 2 so the Frame gets start marker, length and
                // payload as one contiguous block.
                frameBuffer[2] = (byte) length;
                received = HEADER_SIZE + 1;
                int read = 0;
                // Reads repeat because a read may deliver only part of the payload; this loop
                // blocks without any timeout until length bytes arrive.
                while (read < length) {
                    log.debug("Reading rest of frame");
                    int newRead = inputStream.read(frameBuffer, received, length - read);
                    if (newRead < 0) {
                        log.warn("End of stream reading frame");
                        return null;
                    }
                    read += newRead;
                    received += newRead;
                }
                // received ends as 3 + length, for example 7 for a four-byte payload.
                return new Frame(frameBuffer, received);
            }
        }
        else {
            log.warn("Not enough data");
        }
        return null;
    }

    /**
     * Sleeps for millis, and if interrupted still holds for the rest of the period by spinning on
     * the clock.
     */
    private static void safeSleep(long millis) {
        long startTime = System.currentTimeMillis();
        try {
            Thread.sleep(millis);
        }
        catch (InterruptedException exc) {
            // Busy-wait for the rest of the period
            while (System.currentTimeMillis() < startTime + millis) {
            }
        }
    }

    private void write(Frame frame) throws IOException {
        log.debug("Writing frame " + frame);
        OutputStream outputStream = socket.getOutputStream();
        outputStream.write(frame.getFrameData());
    }

    /**
     * The loop does one step per pass and ends on stop(), on socket disconnect or on any
     * exception.
     */
    @Override
    public void run() {
        running = true;
        Frame frame;
        Pair<Frame, FrameListener> currentRequest = null;
        while (running && socket.isConnected()) {
            try {
                frame = null;
                // Identity check: a request the caller gave up on after the loop took it is
                // dropped, so its listener gets no more frames.
                if (currentRequest != null && currentRequest == abandonedRequest)
                    currentRequest = null;
                InputStream inputStream = socket.getInputStream();
                boolean sleep = true;
                switch (currentState) {
                    // After writing a request the loop waits briefly, then up to 500 ms for the
                    // device's reply.
                    case WaitingForAck:
                        sleep = false;
                        safeSleep(TIMEOUT_PERIOD);
                        frame = processFrame(inputStream, 500);
                        if (frame != null) {
                            // Acknowledgement frames are not handed to the request listener
                            switch (frame.getCommand()) {
                                // The request stays current after ACK so its response frames reach
                                // the listener on later passes.
                                case ACK:
                                    // Start receiving now
                                    log.debug("ACK Received");
                                    currentState = State.Idle;
                                    frame = null;
                                    break;
                                // After NACK or ERROR the request ends, and the caller is
                                // released through onNoAck.
                                case NACK:
                                    log.error("NACK Received");
                                    if (currentRequest != null) {
                                        currentRequest.second.onNoAck();
                                        currentRequest = null;
                                    }
                                    currentState = State.Idle;
                                    frame = null;
                                    break;
                                case ERROR:
                                    log.error("Error Received");
                                    if (currentRequest != null) {
                                        currentRequest.second.onNoAck();
                                        currentRequest = null;
                                    }
                                    currentState = State.Idle;
                                    frame = null;
                                    break;
                                // Any other frame keeps the state WaitingForAck, is not
                                // acknowledged, and is still handed to the listener below.
                                default:
                                    log.error("Unknown code " + frame.getCommand());
                            }
                        }
                        else {
                            // With no reply within the timeout the caller is released through
                            // onNoAck and receives no result.
                            log.error("No ACK received");
                            if (currentRequest != null) {
                                currentRequest.second.onNoAck();
                                currentRequest = null;
                            }
                            currentState = State.Idle;
                        }
                        break;
                    // Acknowledges the frame received on the previous pass before anything else is
                    // read or sent.
                    case SendAck:
                        sleep = false;
                        safeSleep(TIMEOUT_PERIOD);
                        write(ACK);
                        log.debug("ACK sent");
                        currentState = State.Idle;
                        break;
                    case Idle:
                        // More than two bytes means the start marker and length byte are present,
                        // so a zero timeout is used; incoming data takes priority over sending the
                        // next request.
                        if (inputStream.available() > HEADER_SIZE) {
                            frame = processFrame(inputStream, 0);
                            if (frame != null) {
                                // Acknowledgement-type frames are never themselves acknowledged.
                                if (frame.getCommand() != CommandCodes.ACK && frame.getCommand() != CommandCodes.NACK && frame.getCommand() != CommandCodes.ERROR)
                                    currentState = State.SendAck;
                            }
                            sleep = false;
                        }
                        else if (currentRequest == null) {
                            synchronized (requestQueue) {
                                currentRequest = requestQueue.poll();
                            }
                            if (currentRequest != null) {
                                write(currentRequest.first);
                                currentState = State.WaitingForAck;
                                sleep = false;
                            }
                        }
                }

                if (frame != null) {
                    if (currentRequest != null) {
                        switch (currentRequest.second.onFrame(frame)) {
                            // Error falls through into Finished, so both end the request;
                            // InProgress and Unknown keep it for further frames.
                            case Error:
                                log.error("Error processing frame: " + frame);
                            case Finished:
                                log.debug("Finished");
                                currentRequest = null;
                                break;
                            case InProgress:
                                log.debug("In Progress");
                                break;
                            case Unknown:
                                log.debug("Huh? " + frame);
                                break;
                        }
                    }
                    else {
                        // A frame arriving with no current request is dropped after logging,
                        // though it has still been acknowledged.
                        log.warn("Unexpected frame: " + frame);
                    }
                }

                // The idle sleep only happens on a pass where no frame was read and nothing was
                // written.
                if (sleep)
                    safeSleep(IDLE_SLEEP_PERIOD);
            }
            catch (IOException exc) {
                log.error("Processing serial loop", exc);
                running = false;
            }
            catch (Exception exc) {
                log.error("Unexpected error processing serial loop", exc);
                running = false;
            }
        }
        log.debug("Serial worker finished");
    }

    /**
     * Blocks up to 10 s for one of four response commands and returns it. It returns null after
     * NACK, ERROR, no ACK, timeout or interrupt. Any other command ends the request as Error
     * without counting down, so the caller waits out the full 10 s.
     */
    public Frame sendFrameForResponse(Frame frame) {
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous listener store the result; the countDown before
        // the caller reads it makes the write visible.
        final Frame[] frameHolder = new Frame[1];
        try {
            Pair<Frame, FrameListener> request = new Pair<>(frame, new FrameListener() {
                @Override
                public FrameState onFrame(Frame frame) {
                    switch (frame.getCommand()) {
                        case RES_WRITE_RADIO_PARAM:
                        case RES_READ_RADIO_PARAM:
                        case RES_READ_PHYCONFIG:
                        case RES_WRITE_PHYCONFIG:
                            log.debug(frame.toString());
                            frameHolder[0] = frame;
                            latch.countDown();
                            return FrameState.Finished;
                        default:
                            return FrameState.Error;
                    }
                }

                @Override
                public void onNoAck() {
                    latch.countDown();
                }
            });

            synchronized (requestQueue) {
                requestQueue.add(request);
            }
            // On timeout the request is removed or marked abandoned so the loop stops serving it.
            if (!latch.await(10000, TimeUnit.MILLISECONDS))
                abandon(request);
            return frameHolder[0];
        }
        catch (InterruptedException exc) {
            log.error("Interrupted waiting for frame", exc);
            return null;
        }
    }

    /**
     * Sends a request and collects one plain frame or a multi-part sequence within two minutes.
     * The returned Frames may be empty or partial, so callers check isFinished and isComplete.
     */
    public Frames sendRequestFrame(Frame frame) {
        final CountDownLatch latch = new CountDownLatch(1);
        final Frames frames = new Frames();
        try {
            Pair<Frame, FrameListener> request = new Pair<>(frame, new FrameListener() {
                @Override
                public FrameState onFrame(Frame frame) {
                    switch (frame.getCommand()) {
                        // RES_SEND_FRAME only confirms sending; the actual data arrives in later
                        // frames.
                        case RES_SEND_FRAME:
                            // Wait for further
                            log.debug(frame.toString());
                            return FrameState.InProgress;
                        case RECEIVED_FRAME_MULTI:
                            frames.add(frame);
                            if (frames.isFinished()) {
                                latch.countDown();
                                return FrameState.Finished;
                            }
                            return FrameState.InProgress;
                        // If a multi-part frame came first, Frames.add throws here; the exception
                        // reaches run() and stops the loop.
                        case RECEIVED_FRAME:
                            frames.add(frame);
                            latch.countDown();
                            return FrameState.Finished;
                        // A reception error releases the caller with whatever frames were gathered
                        // so far.
                        case RECEPTION_ERROR:
                            latch.countDown();
                            return FrameState.Error;
                        default:
                            // Unrecognised commands keep the request open, so the caller waits
                            // until data or the timeout.
                            return FrameState.Unknown;
                    }
                }

                @Override
                public void onNoAck() {
                    latch.countDown();
                }
            });

            synchronized (requestQueue) {
                requestQueue.add(request);
            }
            if (!latch.await(2, TimeUnit.MINUTES))
                abandon(request);
            return frames;
        }
        catch (InterruptedException exc) {
            log.error("Interrupted waiting for frame", exc);
            return frames;
        }
    }

    /**
     * A request still in the queue is simply removed; one already taken by the loop is marked for
     * the loop to drop. Only the most recent such request is remembered.
     */
    private void abandon(Pair<Frame, FrameListener> request) {
        synchronized (requestQueue) {
            if (!requestQueue.remove(request))
                abandonedRequest = request;
        }
    }

    /**
     * The loop notices the flag at its next check and exits; the socket is left open.
     */
    public void stop() {
        running = false;
    }
}
