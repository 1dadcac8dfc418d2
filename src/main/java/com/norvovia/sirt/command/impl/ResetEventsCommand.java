/*
 * Builds a two-byte reset command: a fixed opcode byte followed by one flag byte. The builder
 * requires a non-null event set and copies it and an optional base flag value into the command.
 * getData folds the events into the flag byte only when the payload is requested, so changes to
 * the set before that call still count.
 */
package com.norvovia.sirt.command.impl;

import com.norvovia.common.enums.AlarmFlows;
import com.norvovia.sirt.command.builder.CommandBuilder;
import com.norvovia.sirt.pam.exception.MissingPamParameterException;
import com.norvovia.sirt.command.type.AlarmFlowType;
import com.norvovia.sirt.command.type.FrameType;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Set;

public final class ResetEventsCommand extends BaseCommand {

    private Set<AlarmFlows> events;
    private int baseFlags;

    public ResetEventsCommand() {
        super(FrameType.ONE, false, false);
    }

    public final void setEvents(Set<AlarmFlows> events) {
        this.events = events;
    }

    public final void setBaseFlags(int baseFlags) {
        this.baseFlags = baseFlags;
    }

    @Override
    public final byte[] getData() {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.put((byte) 0x03);

        int flags = baseFlags;

        Set<AlarmFlows> events = this.events;
        if (events != null) {
            if (! events.isEmpty()) {
                Iterator<AlarmFlows> iterator = events.iterator();

                while (iterator.hasNext()) {
                    AlarmFlows next = iterator.next();
                    // Events that are not AlarmFlowType are always ORed in, and an AlarmFlowType
                    // value only when its lowest bit equals baseFlags. Example: baseFlags 0, with
                    // AlarmFlowType values 0x04 and 0x05, gives flags 0x04, since 0x05 & 1 is 1.
                    // With baseFlags above 1, no AlarmFlowType value can match.
                    if (!(next instanceof AlarmFlowType) || (next.getValue() & 1) == baseFlags) {
                        flags |= next.getValue();
                    }
                }
            }
        }

        // Only the low eight bits are sent, so the cast drops any flag bits above 0xFF.
        buffer.put((byte) flags);
        buffer.flip();
        // The buffer is exactly full, so array() returns both bytes; flip() does not change the
        // backing array.
        return buffer.array();
    }

    public static final class ResetEventsCommandBuilder extends CommandBuilder<ResetEventsCommand, ResetEventsCommandBuilder> {

        private Set<AlarmFlows> events;
        /**
         * Defaults to 0, so without setBaseFlags the flag byte starts empty.
         */
        private Integer baseFlags = 0;

        @Override
        public final ResetEventsCommandBuilder self() {
            return this;
        }

        public final ResetEventsCommandBuilder setEvents(Set<AlarmFlows> events) {
            this.events = events;
            return this;
        }

        public final ResetEventsCommandBuilder setBaseFlags(int flags) {
            baseFlags = flags;
            return this;
        }

        @Override
        public final void validate() {
            // An empty set passes, and it yields a flag byte equal to baseFlags.
            if (events == null) {
                throw new MissingPamParameterException("missing set of events which should be reset");
            }
        }

        @Override
        public final ResetEventsCommand createCommand() {
            return new ResetEventsCommand();
        }

        @Override
        public final void apply(ResetEventsCommand command) {
            command.setEvents(events);
            command.setBaseFlags(baseFlags);
        }
    }
}
