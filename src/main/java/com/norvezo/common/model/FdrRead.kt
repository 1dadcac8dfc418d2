package com.norvezo.common.model

import com.norvezo.reader.db.utils.NullSafeComparator
import org.joda.time.DateTime

// Compares with the arguments swapped, so reads sort by descending date
class FdrRead(val readDate: DateTime, val indexL: Long) : Comparable<FdrRead> {
    /**
     * indexL plays no part, so reads on the same date compare equal.
     */
    override fun compareTo(other: FdrRead): Int {
        return NullSafeComparator.compare(other.readDate, readDate)
    }
}
