/*
 * Holds one grid photo's id, optional category name and location flag.
 */
package com.norvezo.ui.primitives.images

data class PhotoGridItem(
    val photoId: Int,
    val categoryName: String?,
    val hasLocation: Boolean
)
