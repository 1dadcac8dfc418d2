/*
 * Immutable pairing of a string id with a Compose image bitmap.
 */
package com.norvezo.ui.maps

import androidx.compose.ui.graphics.ImageBitmap

data class MapBitmapState(
	val id: String,
	val imageBitmap: ImageBitmap
)
