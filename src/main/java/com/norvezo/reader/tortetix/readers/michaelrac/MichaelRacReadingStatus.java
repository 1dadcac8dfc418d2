/*
 * ReadingStatus subtype for this reader that passes false to its superclass constructor.
 */
package com.norvezo.reader.tortetix.readers.michaelrac;

import com.norvezo.common.reading.core.ReadingStatus;

public final class MichaelRacReadingStatus extends ReadingStatus {
    public MichaelRacReadingStatus() {
        super(false);
    }
}
