/*
 * Ranks photos by their category, either putting location-type categories before all others or
 * ordering by each category's display order.
 */
package com.norvezo.reader.syvivik

import app.db.PhotoEntity
import com.norvezo.common.model.route.Route

class PhotoCategoryDisplayOrderComparator(
    private val locationFirst: Boolean,
    private val defaultOrder: Int,
    private val route: Route
) : Comparator<PhotoEntity> {
    override fun compare(p0: PhotoEntity, p1: PhotoEntity): Int {
        val p0Pos = if (locationFirst) {
            // Location-type categories rank 0; every other photo ranks 1, including photos whose
            // category id is not found.
            if(route.getCategoryById(p0.categoryId)?.isLocationType == true) 0 else 1
        } else {
            // A missing category, a missing order, or an order of zero or below falls back to
            // defaultOrder; e.g. order 0 with defaultOrder 99 ranks 99, after order 3.
            route.getCategoryById(p0.categoryId)?.displayOrder?.takeIf { it > 0 } ?: defaultOrder
        }
        val p1Pos = if (locationFirst) {
            if(route.getCategoryById(p1.categoryId)?.isLocationType == true) 0 else 1
        } else {
            route.getCategoryById(p1.categoryId)?.displayOrder?.takeIf { it > 0 } ?: defaultOrder
        }

        return compareValues(p0Pos, p1Pos)
    }
}
