package com.norvezo.waveport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.norrivia.waveflow.WaveflowException;
import com.norvezo.waveport.radioexchange.Request;
import com.norvezo.waveport.radioexchange.Response;

import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Waveport radio modem over a Bluetooth serial link: opens the socket to the configured
 * address, runs a SerialWorker on it, and exchanges radio frames with nodes.
 */
public class Waveport {
    private static final Logger log = LoggerFactory.getLogger(Waveport.class);
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private String macAddress;
    private BluetoothSocket socket;
    private SerialWorker worker;
    private Thread workerThread;
    private Byte timeout;

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public boolean isOpen() {
        return socket != null && socket.isConnected() && workerThread != null && workerThread.isAlive();
    }

    public void open() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null)
            throw new IOException("No Bluetooth adapter");
        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
        socket.connect();
        worker = new SerialWorker(socket);
        workerThread = new Thread(worker, "Waveport " + macAddress);
        workerThread.start();
        if (timeout != null)
            writeTimeout(timeout);
    }

    public void close() throws IOException {
        if (worker != null)
            worker.stop();
        if (socket != null)
            socket.close();
        worker = null;
        workerThread = null;
        socket = null;
    }

    /**
     * Radio user timeout (in units of 100 ms) the Waveport waits for a node's answer; written to
     * the modem now if open, else when it opens.
     */
    public void setTimeout(byte timeout) {
        this.timeout = timeout;
        if (isOpen())
            writeTimeout(timeout);
    }

    private void writeTimeout(byte value) {
        Frame answer = worker.sendFrameForResponse(new Frame(CommandCodes.REQ_WRITE_RADIO_PARAM,
                new byte[] { RadioParameters.RADIO_USER_TIMEOUT, value }));
        if (answer == null || answer.getPayload().length == 0 || answer.getPayload()[0] != 0)
            log.warn("Radio timeout not written: " + answer);
    }

    /**
     * Sends the request to its node and waits for the whole answer.
     *
     * @throws WaveflowException NO_RESPONSE when no complete answer came back
     */
    public Response doRequest(Request request) throws WaveflowException {
        if (!isOpen())
            throw new WaveflowException(ResponseStatus.PROTOCOL_NOT_OPEN.ordinal(), "Waveport not open");
        Frames frames = worker.sendRequestFrame(new Frame(CommandCodes.REQ_SEND_FRAME, request.toFramePayload()));
        if (!frames.isFinished() || !frames.isComplete())
            throw new WaveflowException(WaveflowException.NO_RESPONSE, "No complete response to " + request + ": " + frames);
        return Response.fromFrames(frames);
    }
}
