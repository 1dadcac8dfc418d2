/*
 * Builds a two-byte reset command: command byte 0x03 followed by one flag byte. The flag byte
 * merges the raw flags with the values of the selected alarm flows. The nested builder requires a
 * non-null set of flows, defaults flags to 0, and passes both to the message in configure.
 */
package com.norvovia.sirt.message;

import com.norvovia.common.enums.AlarmFlows;
import com.norvovia.sirt.builder.CommandBuilder;
import com.norvovia.sirt.pam.enums.Channel2;
import com.norvovia.sirt.command.type.AlarmFlowType;
import com.norvovia.sirt.pam.exception.MissingPamParameterException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Set;

public final class ResetEventsMessage extends Message2 {

    public ResetEventsMessage() {
        // Fixed to channel ONE with no acknowledgement requested.
        super(Channel2.ONE, false, false);
    }

    private Set<AlarmFlows> alarmFlows;

    private int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setAlarmFlows(Set<AlarmFlows> flows) {
        this.alarmFlows = flows;
    }

    @Override
    public byte[] encode() {

        // One command byte plus one flag byte.
        ByteBuffer bb = ByteBuffer.allocate(1 + 1);

        bb.put((byte) 0x03);

        // Starting from the raw flags means a null or empty flow set encodes the flags alone.
        int combinedFlags = flags;

        if(alarmFlows != null && !alarmFlows.isEmpty()) {
            for(AlarmFlows alarm : alarmFlows) {
                // wM-Bus alarm flows only count when their lowest bit matches the flags
                if(alarm instanceof AlarmFlowType) {
                    // Applies only when flags is 0 or 1. Example: flags=1, value 0x05 has low bit
                    // 1, so combinedFlags=0x05; value 0x04 has low bit 0 and is skipped.
                    if((alarm.getValue() & 1) == flags) {
                        combinedFlags |= alarm.getValue();
                    }
                } else {
                    // Other flow values are OR-ed in unconditionally. Example: flags 0x02 with
                    // value 0x08 gives 0x0A.
                    combinedFlags |= alarm.getValue();
                }
            }
        }

        // The cast keeps only the low 8 bits of the combined value.
        bb.put((byte) combinedFlags);

        ((Buffer) bb).flip();
        // flip() does not alter the backing array, so the full two-byte array is returned.
        return bb.array();
    }

    public final static class ResetEventsBuilder extends CommandBuilder<ResetEventsMessage, ResetEventsBuilder> {

        /**
         * Boxed, but it always holds a value (default 0), so unboxing in configure cannot hit
         * null.
         */
        private Integer flags;

        private Set<AlarmFlows> alarmFlows;

        // set default values
        public ResetEventsBuilder() {
            this.flags = 0;
        }

        @Override
        public ResetEventsBuilder self() {
            return this;
        }

        public ResetEventsBuilder withAlarmFlows(final Set<AlarmFlows> flows) {
            this.alarmFlows = flows;
            return this;
        }

        public ResetEventsBuilder withFlags(int flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public void configure(ResetEventsMessage command) {
            command.setAlarmFlows(alarmFlows);
            command.setFlags(flags);
        }

        @Override
        public void validate() {
            // Only null is rejected; an empty set passes and encodes the flags alone.
            if(this.alarmFlows == null){
                throw new MissingPamParameterException("missing set of events which should be reset");
            }
        }

        @Override
        public ResetEventsMessage createCommand() {
            return new ResetEventsMessage();
        }
    }
}
