package com.norvezo.waveport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.norrivia.waveflow.commands.Command;
import com.norrivia.waveflow.commands.RequestDateTime;
import com.norrivia.waveflow.commands.RequestLogs;
import com.norrivia.waveflow.responses.CommandResponse;
import com.norrivia.waveflow.responses.DateTimeResponse;
import com.norvezo.waveport.radioexchange.Request;
import com.norvezo.waveport.radioexchange.Response;
import com.norvezo.waveport.standin.WaveportStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.UUID;

/**
 * A Waveflow command goes through the Waveport link to a stand-in modem and its answer comes back
 * decoded.
 */
@RunWith(RobolectricTestRunner.class)
public class WaveflowExchangeTest {
    private static final String TRANSPONDER = "1408000123";

    private SerialWorker worker;
    private WaveportStandIn modem;

    @Before
    public void connect() throws Exception {
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        socket.connect();
        modem = new WaveportStandIn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        new Thread(modem).start();
        worker = new SerialWorker(socket);
        new Thread(worker).start();
    }

    @After
    public void stop() {
        worker.stop();
        modem.stop();
    }

    @Test
    public void dateTimeIsAskedAndItsAnswerDecoded() throws Exception {
        // the transponder's clock: day 14, month 12, year 26, Monday, 17:45
        modem.add(new WaveportStandIn.Waveflow("000053EC607B").clock(14, 12, 2026, 0, 17, 45));
        Request request = Request.newInstance(TRANSPONDER, new RequestDateTime(TRANSPONDER).getCommand());

        Frames frames = worker.sendRequestFrame(new Frame(CommandCodes.REQ_SEND_FRAME, request.toFramePayload()));
        assertTrue(frames.isComplete());

        CommandResponse response = CommandResponse.fromResponse(Response.fromFrames(frames));
        assertEquals(Command.DateTime, response.getCommand());
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2026, Calendar.DECEMBER, 14, 17, 45);
        assertEquals(expected.getTime(), ((DateTimeResponse) response).getDateTime());
    }

    @Test
    public void noAnswerLeavesTheExchangeUnfinished() {
        // no transponder is in range
        Request request = Request.newInstance(TRANSPONDER, new RequestLogs(TRANSPONDER, 300, 0).getCommand());
        assertEquals("0901012C0000", new RequestLogs(TRANSPONDER, 300, 0).getCommand());

        Frames frames = worker.sendRequestFrame(new Frame(CommandCodes.REQ_SEND_FRAME, request.toFramePayload()));
        assertFalse(frames.isFinished());
    }
}
