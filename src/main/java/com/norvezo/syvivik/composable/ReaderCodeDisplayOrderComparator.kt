/*
 * Orders reader codes by ascending displayOrder through compareValues; equal orders compare as
 * zero, so the caller's sort decides their order.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import kotlin.comparisons.compareValues

internal class ReaderCodeDisplayOrderComparator: Comparator<ReaderCodeData> {
    override fun compare(o1: ReaderCodeData, o2: ReaderCodeData): Int {
        return compareValues(o1.displayOrder, o2.displayOrder)
    }
}
