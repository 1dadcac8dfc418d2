package com.norvezo.reader.syvivik

import com.norvezo.common.model.PhotoCategory
import com.norvezo.common.model.route.Route
import app.db.PhotoEntity
import java.util.Comparator

/**
 * Sorts photos by their category from the route.
 *
 * With [locationFirst], photos of a location-type category come before all others. Otherwise
 * photos are sorted by the category's [PhotoCategory.displayOrder] when it is positive, and by
 * [defaultOrder] when it is not or the category is unknown.
 */
internal class PhotoOrderComparator(
	private val locationFirst: Boolean,
	private val defaultOrder: Int,
	private val route: Route,
) : Comparator<PhotoEntity> {

	/**
	 * Equal keys return 0, so photos in the same group keep their relative order or fall through
	 * to a tie-breaker.
	 */
	override fun compare(o1: PhotoEntity, o2: PhotoEntity): Int {
		val key1 = o1.sortKey()
		val key2 = o2.sortKey()

		return compareValues(key1, key2)
	}

	private fun PhotoEntity.sortKey(): Int? {
		val category = route.categories.categoryOf(this)
		return if (locationFirst) {
			// With locationFirst, the only keys are 0 and 1, so display order is ignored.
			if (category != null && category.isLocationType) 0 else 1
		} else {
			// A displayOrder of zero or less counts as defaultOrder. For example, with
			// defaultOrder 100, displayOrder 0 sorts as 100.
			category?.displayOrder?.takeIf { it > 0 } ?: defaultOrder
		}
	}
}
