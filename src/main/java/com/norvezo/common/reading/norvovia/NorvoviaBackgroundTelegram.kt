/*
 * Holds a telegram with its miu number and decryption flag.
 */
package com.norvezo.common.reading.norvovia

import com.norvovia.sirtlib.telegrams.Telegram

class NorvoviaBackgroundTelegram(
    val miu: Long,
    val isDecrypted: Boolean,
    internal val telegram: Telegram,
)
