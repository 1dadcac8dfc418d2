package com.norvezo.waveport.radioexchange;

import com.norvezo.waveport.CommandCodes;
import com.norvezo.waveport.Frame;
import com.norvezo.waveport.Frames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The answer of a node to one Request: the application payload of each received frame
 * (application code first), in the order received.
 */
public class Response {
    /** Radio address ahead of the application data in a received frame. */
    public static final int RADIO_ADDRESS_SIZE = 6;
    /** Reserved byte, frame total and frame index ahead of the address in a multi frame. */
    public static final int MULTI_HEADER_SIZE = 3;

    private final byte[] radioAddress;
    private final List<byte[]> payloads;

    public Response(byte[] radioAddress, List<byte[]> payloads) {
        this.radioAddress = radioAddress;
        this.payloads = payloads;
    }

    public static Response fromFrames(Frames frames) {
        List<byte[]> payloads = new ArrayList<>();
        byte[] address = null;
        for (Frame frame : frames.getFrames()) {
            byte[] data = frame.getPayload();
            int start = frame.getCommand() == CommandCodes.RECEIVED_FRAME_MULTI ? MULTI_HEADER_SIZE : 0;
            address = Arrays.copyOfRange(data, start, start + RADIO_ADDRESS_SIZE);
            payloads.add(Arrays.copyOfRange(data, start + RADIO_ADDRESS_SIZE, data.length));
        }
        return new Response(address, payloads);
    }

    /**
     * Application code of the answer: the first byte of the first payload.
     */
    public byte getAppCommand() {
        return payloads.get(0)[0];
    }

    public List<byte[]> getPayloads() {
        return payloads;
    }

    public byte[] getRadioAddress() {
        return radioAddress;
    }
}
