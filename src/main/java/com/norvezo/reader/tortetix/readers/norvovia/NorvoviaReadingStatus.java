/*
 * Norvovia-specific ReadingStatus that only passes false to the base constructor.
 */
package com.norvezo.reader.tortetix.readers.norvovia;

import com.norvezo.common.reading.core.ReadingStatus;

public final class NorvoviaReadingStatus extends ReadingStatus {
    public NorvoviaReadingStatus() {
        super(false);
    }
}
