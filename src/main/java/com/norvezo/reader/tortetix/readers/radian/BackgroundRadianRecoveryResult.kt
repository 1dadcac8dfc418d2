/*
 * Holds a ReaderException together with a backoff delay in milliseconds.
 */
package com.norvezo.reader.tortetix.readers.radian

import com.norvezo.common.reading.core.exceptions.ReaderException

data class BackgroundRadianRecoveryResult(
    val readerException: ReaderException,
    val backoffMs: Long,
)
