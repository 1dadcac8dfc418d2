/*
 * Serves the route's photo settings through IPhotoRepository. The data is read from the current
 * Route each time a method is called, so later route changes show up.
 */
package com.norvezo.reader.syvivik

import app.syvivik.model.IPhotoRepository
import com.norvezo.common.model.PhotoCategory
import com.norvezo.common.model.route.Route
import com.norvezo.domain.utils.data.IdNamePairDto

object PhotoCategoryRouteConfig : IPhotoRepository {

    /**
     * Orders categories by displayOrder ascending.
     */
    class PhotoCategoryComparator : Comparator<PhotoCategory> {
        override fun compare(o1: PhotoCategory, o2: PhotoCategory): Int {
            return compareValues(o1.displayOrder, o2.displayOrder)
        }
    }


    override fun forcePhotoCategory(): Boolean {
        return Route.getInstance().isForcePhotoCategory
    }

    /**
     * sortedWith is stable, so categories with equal displayOrder keep their route order, and a
     * null name becomes an empty string.
     */
    override fun providePhotoCategories(): List<IdNamePairDto> {
        return Route.getInstance().photoCategories
            .sortedWith(PhotoCategoryComparator())
            .map { IdNamePairDto(it.pcid, it.name ?: "") }
    }

    fun provideRouteConfig(): IPhotoRepository {
        return this
    }

}
