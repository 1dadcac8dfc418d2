/*
 * Serves the Route singleton's photo-category settings through IRouteConfig, with the Dagger
 * module object itself bound as that config.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.domain.formdata.IRouteConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object RouteConfigurationModule : IRouteConfig {
    @Provides
    @Singleton
    fun provideRouteConfig(): IRouteConfig {
        return this
    }


    override fun forcePhotoCategory(): Boolean {
        return Route.getInstance().isForcePhotoCategory
    }

    /**
     * Each category becomes an IdNamePairDto of pcid and name, sorted by displayOrder; a null name
     * becomes an empty string.
     */
    override fun providePhotoCategories(): List<IdNamePairDto> {
        val items = Route.getInstance().photoCategories
        return items
            .sortedBy { it.displayOrder }
            .map { IdNamePairDto(it.pcid, it.name ?: "") }
    }
}
