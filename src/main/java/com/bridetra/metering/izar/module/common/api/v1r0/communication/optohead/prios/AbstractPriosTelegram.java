package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IScanTelegram;

import java.io.IOException;

/**
 * Base class of all prios messages
 */
public abstract class AbstractPriosTelegram implements IScanTelegram {

    /**
     * Raw telegram bytes
     */
    private final byte[] telegramBytes;

    /**
     * Checks the telegram length and stores a copy of the telegram.
     *
     * @param teleBytes
     *        received telegramm
     * @param length
     *        telegram length needed for parsing this telegram
     * @throws IOException
     *         Wrong telegram length
     */
    public AbstractPriosTelegram(final byte[] teleBytes, final int length) throws IOException {
        // The length must match exactly; a shorter or longer array throws an IOException with no
        // message, before any subclass reads bytes by index.
        if (teleBytes.length != length) {
            throw new IOException();
        }
        // The caller's array is copied, so later changes to it do not alter the stored telegram.
        telegramBytes = teleBytes.clone();
    }

    public byte[] getTelegramBytes() {
        if (telegramBytes == null) {
            return null;
        }

        // A copy is returned so callers cannot modify the stored bytes.
        return telegramBytes.clone();
    }
}
