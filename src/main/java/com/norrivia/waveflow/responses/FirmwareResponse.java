/*
 * Parses a firmware reply and rejects it unless the first payload byte is 0x56; it then reads the
 * transmission mode and firmware version as two shorts.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norvezo.waveport.radioexchange.Response;

import java.io.IOException;
import java.nio.ByteBuffer;

public class FirmwareResponse extends CommandResponse {

    // -- Fields -- //

    private final short transmissionMode;
    private final short firmwareVersion;

    public FirmwareResponse(Command cmd, Response response) throws IOException {
        super(cmd, response);

        final ByteBuffer payload = payloadNoAppCode();
        // Any other first byte stops construction with IOException, so every FirmwareResponse that
        // gets built has passed this check.
        int output = payload.get();
        if (output != 0x56) {
            throw new IOException("Unexpected output");
        }
        // Both values are read as signed shorts, so a raw 0xFFFF comes back as -1.
        this.transmissionMode = payload.getShort();
        this.firmwareVersion = payload.getShort();
    }

    // -- Readers -- //

    public short getFirmwareVersion() {
        return firmwareVersion;
    }

    public short getTransmissionMode() {
        return transmissionMode;
    }

    // -- Other methods -- //

    @Override
    public String toString() {
        return "FirmwareResponse{" +
                "transmissionMode=" + transmissionMode +
                ", firmwareVersion=" + firmwareVersion +
                '}';
    }
}
