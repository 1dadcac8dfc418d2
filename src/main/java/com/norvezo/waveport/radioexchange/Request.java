package com.norvezo.waveport.radioexchange;

import com.norrivia.waveflow.utils.Conversion;
import com.norvezo.waveport.Utils;

/**
 * One radio exchange to send through the Waveport: the 6-byte radio address of the node and the
 * application payload (application code first).
 */
public class Request {
    private final byte[] radioAddress;
    private final byte[] payload;

    private Request(byte[] radioAddress, byte[] payload) {
        this.radioAddress = radioAddress;
        this.payload = payload;
    }

    /**
     * @param transponderId serial of the node, converted to its radio address
     * @param command       application payload as hex digits
     */
    public static Request newInstance(String transponderId, String command) {
        return new Request(Utils.hexStringToBytes(Conversion.convertSerialToHex(transponderId)),
                Utils.hexStringToBytes(command));
    }

    public byte[] getRadioAddress() {
        return radioAddress;
    }

    public byte[] getPayload() {
        return payload;
    }

    /**
     * Payload of the REQ_SEND_FRAME frame: radio address then application payload.
     */
    public byte[] toFramePayload() {
        byte[] data = new byte[radioAddress.length + payload.length];
        System.arraycopy(radioAddress, 0, data, 0, radioAddress.length);
        System.arraycopy(payload, 0, data, radioAddress.length, payload.length);
        return data;
    }

    @Override
    public String toString() {
        return "Request{" + Utils.bytesToHexString(radioAddress, 0, radioAddress.length) + ": "
                + Utils.bytesToHexString(payload, 0, payload.length) + "}";
    }
}
