/*
 * Second HomeRider ReadingStatus subclass, likewise passing false to its superclass constructor on
 * construction.
 */
package com.norvezo.reader.tortetix.readers.homerider;

import com.norvezo.common.reading.core.ReadingStatus;

public final class HomeRiderSecondReadingStatus extends ReadingStatus {
    public HomeRiderSecondReadingStatus() {
        super(false);
    }
}
