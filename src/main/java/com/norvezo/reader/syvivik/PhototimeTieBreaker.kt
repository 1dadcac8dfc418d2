package com.norvezo.reader.syvivik

import app.db.PhotoEntity
import java.util.Comparator

/**
 * Phototime tie-breaker: when [base] returns 0, later phototime sorts first.
 * No-op when [base] already disambiguates.
 */
internal class PhototimeTieBreaker(private val base: Comparator<PhotoEntity>) : Comparator<PhotoEntity> {
	override fun compare(o1: PhotoEntity, o2: PhotoEntity): Int =
		when (val r = base.compare(o1, o2)) {
			// The arguments are swapped to sort descending. A phototime of 2000 ms sorts before
			// one of 1000 ms.
			0 -> compareValues(o2.phototime.millis, o1.phototime.millis)
			else -> r
		}
}
