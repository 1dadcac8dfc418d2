/*
 * Sends on FrameType.ZERO with the timestamp flag off, and its builder adds nothing and checks
 * nothing beyond the common builder fields.
 */
package com.norvovia.sirt.command.impl;

import com.norvovia.sirt.command.builder.CommandBuilder;
import com.norvovia.sirt.command.type.FrameType;

/**
 * Command with an empty payload.
 */
public final class EmptyCommand extends BaseCommand {

    public EmptyCommand() {
        this(false);
    }

    public EmptyCommand(boolean ack) {
        super(FrameType.ZERO, false, ack);
    }

    @Override
    public final byte[] getData() {
        // Each call allocates a new zero-length array.
        return new byte[0];
    }

    public static final class EmptyCommandBuilder extends CommandBuilder<EmptyCommand, EmptyCommandBuilder> {

        @Override
        public final EmptyCommandBuilder self() {
            return this;
        }

        @Override
        public final EmptyCommand createCommand() {
            // Creates the command with acknowledgement off; build() also sets ackRequired to false
            // afterwards.
            return new EmptyCommand(false);
        }

        @Override
        public final void validate() {
        }

        @Override
        public final void apply(EmptyCommand command) {

        }
    }
}
