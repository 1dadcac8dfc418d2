/*
 * Extends the current-reading parse with a second pair of unsigned 32-bit counters read after the
 * first ten body bytes. Whether that pair holds indexes C/D or backflow counters for A/B depends
 * on the input count from the operation mode. The pair that does not apply is set to zero.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;

public class GlobalReadingResponse extends CurrentReadingResponse {
    protected long backflowIndex;
    protected final long indexC;
    protected final long indexD;
    protected final long backflowB;
    protected final long backflowA;

    public GlobalReadingResponse(final Command command, final Response response) {
        super(command, response);
        final ByteBuffer buffer = payloadNoAppCode();
        // skip operation mode, application status and indexes A/B already parsed
        buffer.position(buffer.position() + 10);
        // With more than two inputs the pair is read as C and D. With two or fewer it is read as
        // the backflow counters for A and B.
        if (operationMode.getInputs() > 2) {
            // C/D
            indexC = buffer.getInt() & 0xFFFFFFFFl;
            indexD =  buffer.getInt() & 0xFFFFFFFFl;
            backflowA = 0;
            backflowB = 0;
        } else {
            // backflow
            indexC = 0;
            indexD = 0;
            // The mask turns each signed getInt into an unsigned value in the range 0 to
            // 4294967295.
            backflowA = buffer.getInt() & 0xFFFFFFFFl;
            backflowB = buffer.getInt() & 0xFFFFFFFFl;
        }
    }

    public long getBackflowA() {
        return backflowA;
    }

    public long getBackflowB() {
        return backflowB;
    }

    public long getBackflowIndex() {
        return backflowIndex;
    }

    public long getIndexC() {
        return indexC;
    }

    public long getIndexD() {
        return indexD;
    }

    @Override
    public String toString() {
        return "GlobalReadingResponse{" +
                "backflowIndex=" + backflowIndex +
                ", indexC=" + indexC +
                ", indexD=" + indexD +
                ", backflowA=" + backflowA +
                ", backflowB=" + backflowB +
                "} " + super.toString();
    }
}
