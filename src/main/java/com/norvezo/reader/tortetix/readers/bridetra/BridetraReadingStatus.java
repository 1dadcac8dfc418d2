/*
 * ReadingStatus for Bridetra reading that passes false to its superclass constructor.
 */
package com.norvezo.reader.tortetix.readers.bridetra;

import com.norvezo.common.reading.core.ReadingStatus;

public final class BridetraReadingStatus extends ReadingStatus {
    public BridetraReadingStatus() {
        super(false);
    }
}
