/*
 * Read item that wraps a failure reported by the receiver SDK.
 */
package com.norvezo.reader.tortetix.readers.bridetra

internal data class FrameError(val throwable: Throwable) : BridetraReadItem {
    override fun toString(): String = "Error(throwable=$throwable)"
}
