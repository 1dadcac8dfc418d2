/*
 * ReadingStatus subtype for this reader that passes false to its superclass constructor.
 */
package com.norvezo.reader.tortetix.readers.master5;

import com.norvezo.common.reading.core.ReadingStatus;

public final class Master5ReadingStatus extends ReadingStatus {
    public Master5ReadingStatus() {
        super(false);
    }
}
