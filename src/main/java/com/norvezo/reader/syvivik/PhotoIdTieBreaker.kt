package com.norvezo.reader.syvivik

import app.db.PhotoEntity
import java.util.Comparator

/**
 * Photoid tie-breaker: when [base] returns 0, higher photoid sorts first.
 * A null photoid counts as 0. No-op when [base] already disambiguates.
 */
internal class PhotoIdTieBreaker(private val base: Comparator<PhotoEntity>) : Comparator<PhotoEntity> {
	override fun compare(o1: PhotoEntity, o2: PhotoEntity): Int =
		when (val r = base.compare(o1, o2)) {
			// The arguments are swapped to sort descending. Since null counts as 0, photos without
			// an id sort after any photo with a positive id.
			0 -> compareValues(o2.photoid ?: 0L, o1.photoid ?: 0L)
			else -> r
		}
}
