/*
 * Decodes up to four backflow events from the reply payload, reading fixed 15-byte records after
 * the application code. Each record goes to BackflowEvent, and an all-zero record ends the list
 * early.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norrivia.waveflow.structure.BackflowEvent;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class BackflowResponse extends CommandResponse {

    /**
     * A 15-byte record of all zeros marks an unused slot.
     */
    private static final byte[] EMPTY = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private final BackflowEvent[] backflowEvents;

    public BackflowResponse(Command command, Response response) {
        super(command, response);
        ByteBuffer buffer = payloadNoAppCode();

        // The array always has four slots. When the loop breaks at the first empty record, that
        // slot and every later one stay null.
        backflowEvents = new BackflowEvent[4];
        for (int i = 0; i < 4; i++) {
            final byte[] bytes = new byte[15];
            // Throws BufferUnderflowException if fewer than 15 bytes remain, so a short payload
            // fails even before an empty record is met.
            buffer.get(bytes);
            if (Arrays.equals(bytes, EMPTY)) {
                break;
            }

            backflowEvents[i] = new BackflowEvent(bytes);
        }
    }

    public BackflowEvent[] getBackflowEvents() {
        return backflowEvents;
    }

    @Override
    public String toString() {
        return "BackflowResponse{" +
                "backflowEvents=" + Arrays.toString(backflowEvents) + "} " +
                super.toString();

    }
}
