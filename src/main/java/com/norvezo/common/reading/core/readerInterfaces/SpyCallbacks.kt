/*
 * Receives SpyLine entries one at a time through logLine.
 */
package com.norvezo.common.reading.core.readerInterfaces

interface SpyCallbacks {
    fun logLine(line: SpyLine)
}
