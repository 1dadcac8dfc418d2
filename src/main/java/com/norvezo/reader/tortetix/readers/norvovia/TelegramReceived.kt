/*
 * Holds one received Norvovia background telegram as a NorvoviaFrameListener value.
 */
package com.norvezo.reader.tortetix.readers.norvovia

import com.norvezo.common.reading.norvovia.NorvoviaBackgroundTelegram

/** Wraps a received Norvovia background telegram. */
data class TelegramReceived(val telegram: NorvoviaBackgroundTelegram) : NorvoviaFrameListener {
    /**
     * Overrides the data-class default so the text starts with Telegram rather than
     * TelegramReceived.
     */
    override fun toString(): String = "Telegram(telegram=$telegram)"
}
