/*
 * Raised when a method meant for the application worker thread runs on another thread, naming both
 * threads in the message.
 */
package com.norvezo.reader.tortetix.runtime

internal class ApplicationWorkerThreadViolationException(
    actualThreadName: String,
    expectedThreadName: String
) : IllegalStateException(
    "@ApplicationWorkerThread method invoked on $actualThreadName; expected $expectedThreadName"
)
