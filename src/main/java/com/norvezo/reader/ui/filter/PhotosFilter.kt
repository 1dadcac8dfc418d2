/*
 * Declares the "photo" filter with its string and icon resources; it matches route items whose
 * meter flags include isHasPhotos.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

class PhotosFilter : MeterFilter("photo", R.string.photographs, iconId = R.drawable.filter_yes_photo) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isHasPhotos)
    }
}
