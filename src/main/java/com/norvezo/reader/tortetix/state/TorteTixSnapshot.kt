/*
 * Mutable holder pairing a mid-reading status with update and failure bookkeeping.
 */
package com.norvezo.reader.tortetix.state

class TorteTixSnapshot(var torteTixStatus: BackgroundMidReadingStatus, var lastUpdatedMillis: Long, var failureCount: Int, var lastFailureMillis: Long)
