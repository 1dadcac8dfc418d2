/*
 * Compose effects that keep photo pins drawn on the map and turn taps on them into photo
 * callbacks. One effect redraws the pins through the style whenever the photo list or active id
 * changes. Another registers a single click listener that hit-tests the pin layer and looks up the
 * tapped photo by id.
 */
package com.norvezo.ui.maps

import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.gis.PhotoLocationPinUpdate
import org.maplibre.android.geometry.LatLng
import org.maplibre.geojson.Point
import kotlin.math.pow

@Composable
fun PhotoLayerEffect(
	photos: List<GeotaggedPhoto>,
	activePhotoId: Int?,
	mapboxMapReference: MapboxMapReference,
	photoPinOptions: PhotoLocationPinUpdate.PhotoPinOptions = DEFAULT_PHOTO_PIN_OPTIONS,
	onPhotoClicked: (GeotaggedPhoto) -> Unit
) {
	val context = LocalContext.current
	// These are held as state so the listener, registered only once, still sees the newest photos
	// and callback.
	val currentPhotos = rememberUpdatedState(newValue = photos)
	val currentCallback = rememberUpdatedState(onPhotoClicked)

	LaunchedEffect(photos, activePhotoId) {
		mapboxMapReference.applyToStyle {
			with(PhotoLocationPinUpdate) {
				updatePhotosOnMap(
					context = context,
					photos = photos,
					photoPinOptions = photoPinOptions,
					activePhotoId = activePhotoId
				)
			}
		}
	}

	LaunchedEffect(Unit) {
		mapboxMapReference.applyToMapboxMap {
			val map = this
			map.addOnMapClickListener { latLng ->
				val screenPoint = map.projection.toScreenLocation(latLng)
				// This is an 80-pixel square around the tap; for example, a tap at (100,200)
				// queries (60,160) to (140,240).
				val tapRect = RectF(
					screenPoint.x - 40f,
					screenPoint.y - 40f,
					screenPoint.x + 40f,
					screenPoint.y + 40f
				)
				val features = map.queryRenderedFeatures(tapRect, "tem-photo-locations-layer")
				// Returning false leaves the click unhandled so other listeners can take it.
				if (features.isEmpty()) return@addOnMapClickListener false
				// Pick the rendered pin nearest to the tap on screen
				val closestFeature = features.minByOrNull { feature ->
					val geo = feature.geometry()
					// Non-point features rank last.
					if (geo is Point) {
						val fx = map.projection.toScreenLocation(LatLng(geo.latitude(), geo.longitude()))
						Math.sqrt(
							(screenPoint.x - fx.x).toDouble().pow(2.0) +
									(screenPoint.y - fx.y).toDouble().pow(2.0)
						)
					} else Double.MAX_VALUE
				}
				val photoId = closestFeature?.getNumberProperty("photo-id")?.toInt()
				if (photoId != null) {
					// An id with no matching photo is ignored.
					currentPhotos.value.associateBy { it.photoId }[photoId]
						?.let { currentCallback.value(it) }
				}
				true
			}
		}
	}

}
