/*
 * Answers IRouteConfig queries by reading the Route singleton on every call, so each result
 * reflects the route state at the moment of the call.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.formdata.IRouteConfig
import com.norvezo.common.model.route.Route
import com.norvezo.domain.utils.data.IdNamePairDto

/**
 * Sources photo category configuration from the [Route] singleton.
 */
object PhotoCategoryProvider : IRouteConfig {

    override fun forcePhotoCategory(): Boolean =
        Route.getInstance().isForcePhotoCategory

    /**
     * Categories are sorted by displayOrder before they are mapped; pcid becomes itemId, and a
     * missing name is replaced by an empty string.
     */
    override fun providePhotoCategories(): List<IdNamePairDto> =
        Route.getInstance().photoCategories
            .sortedWith(DisplayOrderComparator())
            .map { IdNamePairDto(itemId = it.pcid, name = it.name ?: "") }

    fun provideRouteConfig(): IRouteConfig = this
}
