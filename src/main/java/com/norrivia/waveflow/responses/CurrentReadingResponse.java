/*
 * Decodes a current-reading reply into an operation mode, an application status and two meter
 * indexes. It reads them in a fixed order from the payload that follows the application code.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norrivia.waveflow.structure.ApplicationStatus;
import com.norrivia.waveflow.structure.OperationMode;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;

public class CurrentReadingResponse extends CommandResponse {

    // -- Fields -- //

    protected final OperationMode operationMode;
    protected final ApplicationStatus applicationStatus;
    protected final long indexA;
    protected final long indexB;

    public CurrentReadingResponse(Command cmd, Response response) {
        super(cmd, response);

        // Reads ten bytes in order: one mode byte, one status byte, then two four-byte indexes; a
        // shorter payload makes ByteBuffer throw BufferUnderflowException.
        final ByteBuffer payload = payloadNoAppCode();
        this.operationMode = new OperationMode(payload.get());
        this.applicationStatus = new ApplicationStatus(payload.get());
        // Masking with 0xFFFFFFFFL keeps the index unsigned, so an int of -1 (all four bytes 0xFF)
        // becomes 4294967295.
        this.indexA = payload.getInt() & 0xFFFFFFFFL;
        this.indexB = payload.getInt() & 0xFFFFFFFFL;
    }

    // -- Readers -- //

    public ApplicationStatus getApplicationStatus() {
        return applicationStatus;
    }

    public long getIndexA() {
        return indexA;
    }

    public long getIndexB() {
        return indexB;
    }

    public OperationMode getOperationMode() {
        return operationMode;
    }

    // -- Other methods -- //

    @Override
    public String toString() {
        return "CurrentReadingResponse{" +
                "operationMode=" + operationMode +
                ", applicationStatus=" + applicationStatus +
                ", indexA=" + indexA +
                ", indexB=" + indexB +
                '}';
    }
}
