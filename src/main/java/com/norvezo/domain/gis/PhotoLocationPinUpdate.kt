/*
 * Draws geotagged photos as map pins. One GeoJSON source feeds two symbol layers: a highlight
 * layer filtered to the active photo and a pin layer that draws every feature. Each photo becomes
 * a point feature that carries its id and an active flag. Every call replaces the source data,
 * while images and layers are added only when their ids are missing. Because the highlight layer
 * is added before the pin layer, highlights are drawn beneath the pins when both are created in
 * the same call.
 */
package com.norvezo.domain.gis

import androidx.core.content.ContextCompat
import android.content.Context
import com.norvezo.domain.GeotaggedPhoto
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression.eq
import org.maplibre.android.style.expressions.Expression.exponential
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.expressions.Expression.interpolate
import org.maplibre.android.style.expressions.Expression.stop
import org.maplibre.android.style.expressions.Expression.zoom
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconAnchor
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconSize
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point

object PhotoLocationPinUpdate {

    /**
     * Groups the drawable resource ids that updatePhotosOnMap turns into style images.
     */
    data class PhotoPinOptions(
        val pinResourceId: Int,
        val activeHighlightPinResourceId: Int,
        val photoIconResourceId: Int
    )

    // Converts a geotagged photo into a feature if coordinates are valid.
    private fun createPhotoFeature(photo: GeotaggedPhoto, activePhotoId: Int?): Feature? {
        /**
         * A photo missing either coordinate yields null. The return at 0,0 leaves the whole
         * function with null, so such photos are dropped by mapNotNull.
         */
        return photo.latitude?.let { lat ->
            photo.longitude?.let { lon ->
                if (lat == 0.0 && lon == 0.0) return null // Skip photos located at 0,0
                // GeoJSON points take longitude first, so the arguments are in the opposite order
                // to the photo's fields.
                val point = Point.fromLngLat(lon, lat)
                Feature.fromGeometry(point).apply {
                    addNumberProperty("photo-id", photo.photoId)
                    val id = photo.photoId
                    // With a null activePhotoId every feature is false and the highlight layer
                    // shows nothing. With activePhotoId 7, only features whose photo-id is 7 are
                    // marked true.
                    addBooleanProperty("is-active-photo", activePhotoId != null && id == activePhotoId)
                }
            }
        }
    }

    // Loads and adds photo pin and photo icons if necessary
    // then adds/updates the photo location source and layers on the map for a list of photos.
    fun Style.updatePhotosOnMap(
        context: Context,
        photos: List<GeotaggedPhoto>,
        photoPinOptions: PhotoPinOptions,
        activePhotoId: Int? = null
    ) {
        // For three photos where one lacks a latitude and one sits at 0,0, only one feature
        // remains.
        val features = photos.mapNotNull { photo -> createPhotoFeature(photo, activePhotoId) }
        // With no usable features an existing source is emptied, so pins from a previous call are
        // removed.
        if (features.isEmpty()) {
            getSourceAs<GeoJsonSource>("tem-photo-locations-source")
                ?.setGeoJson(FeatureCollection.fromFeatures(emptyList<Feature>()))
            return
        }

        // Create and add the photo icon and active highlight pin to the map style
        val photoIconDrawable = ContextCompat.getDrawable(context, photoPinOptions.photoIconResourceId)
        val photoIconBitmap =  org.maplibre.android.utils.BitmapUtils.getBitmapFromDrawable(
            photoIconDrawable
        )
        val photoHighlightBitmap =
            org.maplibre.android.utils.BitmapUtils.getBitmapFromDrawable(
                ContextCompat.getDrawable(context, photoPinOptions.activeHighlightPinResourceId)
            )
        // Images are registered only when their id is absent, so later calls keep the first
        // bitmaps even if different resource ids are passed.
        if (photoIconBitmap != null && getImage("photo-icon") == null) {
            addImage("photo-icon", photoIconBitmap)
        }
        if (photoHighlightBitmap != null && getImage("photo-icon-active-highlight") == null) {
            addImage("photo-icon-active-highlight", photoHighlightBitmap!!)
        }

        val featureCollection = FeatureCollection.fromFeatures(features)
        // An existing source is updated in place with setGeoJson, so the layers already bound to
        // it redraw the new pins without being rebuilt.
        val source = getSourceAs<GeoJsonSource>("tem-photo-locations-source")
        if (source == null) {
            addSource(GeoJsonSource("tem-photo-locations-source", featureCollection))
        } else {
            source.setGeoJson(featureCollection)
        }
        val highlightLayer = getLayer("tem-active-photo-layer")
        if (highlightLayer == null) {
            // Exponential base 1 makes the size change linearly with zoom: 0.6 at zoom 5, 0.8 at
            // zoom 10 and 1.0 at zoom 15, held at the end values outside that range. Allowing
            // overlap and ignoring placement keeps highlights visible even when they collide with
            // other symbols.
            val highlightPhotoLayer =
                SymbolLayer("tem-active-photo-layer", "tem-photo-locations-source")
                    .withProperties(
                        iconImage("photo-icon-active-highlight"),
                        iconAnchor("center"),
                        iconSize(
                            interpolate(exponential(1.0), zoom(), stop(5.0, 0.6f), stop(15.0, 1.0f))
                        ),
                        iconAllowOverlap(true),
                        iconIgnorePlacement(true),
                    )
                    .withFilter(eq(get("is-active-photo"), true))
            addLayer(highlightPhotoLayer)
        }
        val pinLayer = getLayer("tem-photo-locations-layer")
        if (pinLayer == null) {
            // This layer has no filter, so the active photo also gets a regular pin on top of its
            // highlight. Its size grows linearly from 0.4 at zoom 5 to 0.7 at zoom 15.
            val photoSymbolLayer =
                SymbolLayer("tem-photo-locations-layer", "tem-photo-locations-source")
                    .withProperties(
                        iconImage("photo-icon"),
                        iconAnchor("center"),
                        iconSize(
                            interpolate(
                                exponential(1.0), zoom(), stop(5.0, 0.4f), stop(15.0, 0.7f)
                            )
                        ),
                        iconAllowOverlap(true),
                        iconIgnorePlacement(true),
                    )

            addLayer(photoSymbolLayer)
        }
    }
}
