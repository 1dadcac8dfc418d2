/*
 * Decodes up to five leak events from nine-byte records after the application code. Each record
 * holds a type byte, an unsigned 16-bit time and a six-byte date. A type byte of 0xFF ends the
 * list early.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norrivia.waveflow.structure.EventType;
import com.norrivia.waveflow.structure.LeakEvent;
import com.norrivia.waveflow.structure.LeakType;
import com.norrivia.waveflow.utils.Conversion;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Date;

public class LeakageResponse extends CommandResponse {

    private final LeakEvent[] leakEvents;

    public LeakageResponse(Command command, Response response) {
        super(command, response);
        ByteBuffer buffer = payloadNoAppCode();

        // The array always has five slots. Slots after an early stop remain null.
        leakEvents = new LeakEvent[5];
        for (int i = 0; i < 5; i++) {
            byte type = buffer.get();
            // Only the type byte is consumed before this check, so the terminator does not need a
            // full nine-byte record after it.
            if ((type & 0xff) == 0xff) {
                break;
            }

            // Masking keeps the big-endian short unsigned, so FF FF becomes 65535.
            final int time = buffer.getShort() & 0xffff;
            final byte[] bytes = new byte[6];
            buffer.get(bytes);
            // Bit 1 selects Residual over Burst and bit 0 selects Occurrence over Disappearance. A
            // type of 0x03 gives Residual/Occurrence, and 0x00 gives Burst/Disappearance.
            final LeakType leakType = (type & 2) == 2 ? LeakType.Residual : LeakType.Burst;
            final EventType eventType = (type & 1) == 1 ? EventType.Occurrence : EventType.Disappearance;
            Date date = Conversion.fromBytes(bytes);
            leakEvents[i] = new LeakEvent(leakType, eventType, time, date);
         }
    }

    public LeakEvent[] getLeakEvents() {
        return leakEvents;
    }

    @Override
    public String toString() {
        return "LeakageResponse{" +
                "leakEvents=" + Arrays.toString(leakEvents) + "} " +
                super.toString();
    }
}
