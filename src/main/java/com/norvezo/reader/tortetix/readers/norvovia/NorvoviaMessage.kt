package com.norvezo.reader.tortetix.readers.norvovia

/**
 * What one poll of the SIRT ingress gives the background reader: a telegram ([TelegramMessage]),
 * a quiet tick with nothing received ([Sweep]), or the end of reading ([Idle]).
 */
sealed interface NorvoviaMessage {
    object Idle : NorvoviaMessage

    object Sweep : NorvoviaMessage
}
