/*
 * Sorts reader codes in ascending displayOrder, which sets the order in which chips are drawn.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData

class DisplayOrderComparator : Comparator<ReaderCodeData> {
	override fun compare(o1: ReaderCodeData, o2: ReaderCodeData): Int {
		return compareValues(o1.displayOrder, o2.displayOrder)
	}
}
