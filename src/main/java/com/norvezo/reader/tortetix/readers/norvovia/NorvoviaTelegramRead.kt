/*
 * Pairs a telegram with its miu value and a flag telling whether it was decrypted.
 */
package com.norvezo.reader.tortetix.readers.norvovia

import com.norvovia.sirtlib.telegrams.Telegram

class NorvoviaTelegramRead(
    val miu: Long,
    val isDecrypted: Boolean,
    val telegram: Telegram,
)
