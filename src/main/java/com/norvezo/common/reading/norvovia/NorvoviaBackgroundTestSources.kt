package com.norvezo.common.reading.norvovia

/** Holder for the active test source. */
object NorvoviaBackgroundTestSources {
    /**
     * Volatile so a source set on one thread is seen by polling threads.
     */
    @Volatile
    var source: NorvoviaBackgroundTestSource? = null
}
