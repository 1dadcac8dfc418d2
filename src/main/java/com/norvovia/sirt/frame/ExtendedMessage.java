package com.norvovia.sirt.frame;

import com.norvovia.sirt.message.TimestampMessage;

/**
 * PAM telegram of a timestamp message that is to carry the time it is sent.
 */
public class ExtendedMessage extends PamTelegram {

    private final TimestampMessage message;

    public ExtendedMessage(TimestampMessage message, PamTelegram telegram) {
        super(telegram.getBytes());
        setLabel(telegram.getLabel());
        this.message = message;
    }

    public final TimestampMessage getMessage() {
        return message;
    }
}
