/*
 * Defines a ReadingStatus subtype whose constructor passes false upward.
 */
package com.norvezo.reader.tortetix.readers.norvovia;

import com.norvezo.common.reading.core.ReadingStatus;

public final class NorvoviaIdleReadingStatus extends ReadingStatus {

    public NorvoviaIdleReadingStatus() {
        super(false);
    }
}
