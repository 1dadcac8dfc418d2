package com.norvezo.reader.tortetix.readers.norvovia

/**
 * Telegram event.
 * @param telegram the telegram
 */
data class TelegramMessage(val telegram: NorvoviaTelegramRead) : NorvoviaMessage {
    /**
     * Prints as Telegram rather than the default TelegramMessage label.
     */
    override fun toString(): String = "Telegram(telegram=$telegram)"
}
