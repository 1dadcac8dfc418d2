/*
 * Contract that reports whether a photo category is forced and lists the available categories.
 */
package com.norvezo.syvivik.domain.formdata

import com.norvezo.domain.utils.data.IdNamePairDto

interface IRouteConfig {
    fun forcePhotoCategory(): Boolean
    fun providePhotoCategories(): List<IdNamePairDto>
}
