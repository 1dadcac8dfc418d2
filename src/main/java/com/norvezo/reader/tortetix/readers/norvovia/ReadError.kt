package com.norvezo.reader.tortetix.readers.norvovia

/** Wraps a [Throwable] raised while reading. */
data class ReadError(val throwable: Throwable) : NorvoviaFrameListener {
    /**
     * Labels the wrapped throwable "Error" instead of the class name.
     */
    override fun toString(): String = "Error(throwable=$throwable)"
}
