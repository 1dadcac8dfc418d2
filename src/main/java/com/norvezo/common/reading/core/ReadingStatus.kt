/*
 * Tracks whether reading is running and any fatal ReaderException, in volatile fields so that
 * updates from other threads are visible. start clears the error and marks reading active.
 * Recording a non-null error also stops reading, and throwIfReadingFailed rethrows that error to
 * the caller.
 */
package com.norvezo.common.reading.core

import com.norvezo.common.reading.core.exceptions.ReaderException

abstract class ReadingStatus(initialValue: Boolean) {
    /** Whether reading is in progress */
    @Volatile
    private var _isReading: Boolean = initialValue

    /** If a failure occurs while reading, it is set here */
    @Volatile
    private var fatalError: ReaderException? = null

    open fun setIsReading(value: Boolean) {
        _isReading = value
    }

    open fun isReading(): Boolean {
        return _isReading
    }

    @Throws(ReaderException::class)
    fun throwIfReadingFailed() {
        fatalError?.let {
            throw it
        }
    }

    open fun start(): ReadingStatus {
        setIsReading(true)
        setFatalError(null)
        return this
    }

    fun getFatalError(): ReaderException? {
        return fatalError
    }

    fun setFatalError(newFatalError: ReaderException?) {
        fatalError = newFatalError
        // Clearing the error with null leaves the reading flag unchanged.
        if (newFatalError != null) setIsReading(false)
    }
}
