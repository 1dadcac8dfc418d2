/*
 * An empty-payload message on channel ZERO with no acknowledgement, optionally encrypted at
 * construction. Its builder validates nothing and needs only the address that build() demands, and
 * build() forces encryption off.
 */
package com.norvovia.sirt.message;

import com.norvovia.sirt.builder.CommandBuilder;
import com.norvovia.sirt.pam.enums.Channel2;

public final class ZeroMessage extends Message2 {

    public ZeroMessage() {
        super(Channel2.ZERO, false, false);
    }

    public ZeroMessage(final boolean encrypted) {
        super(Channel2.ZERO, false, encrypted);
    }

    @Override
    public byte[] encode() {
        // No payload bytes; only the routing fields carry information.
        return new byte[0];
    }

    /**
     * Typed to Message2, so build() returns Message2 rather than ZeroMessage.
     */
    public final static class ZeroMessageBuilder
            extends CommandBuilder<Message2, ZeroMessageBuilder> {

        @Override
        public ZeroMessageBuilder self() {
            return this;
        }

        @Override
        public void configure(final Message2 command) {
            //NoOp
        }

        @Override
        public void validate() {
            //NoOp
        }

        @Override
        public Message2 createCommand() {
            return new ZeroMessage(false);
        }
        //use ZeroMessageBuilder.build()
    }
}
