/*
 * ReadingStatus subclass for HomeRider reading that passes false to its superclass constructor.
 */
package com.norvezo.reader.tortetix.readers.homerider;

import com.norvezo.common.reading.core.ReadingStatus;

public final class HomeRiderReadingStatus extends ReadingStatus {
    public HomeRiderReadingStatus() {
        super(false);
    }
}
