/*
 * Renders one static map image off screen and stores it in a Compose state. The style is loaded
 * from the initial style URL. When a usable meter location is given, a pin bitmap chosen by icon
 * type is added as a style image and drawn by a symbol layer over a one-point GeoJSON source. The
 * snapshotter's callback API is wrapped in a cancellable coroutine: the ready callback resumes it,
 * the error callback cancels it, and cancelling the coroutine cancels the snapshotter.
 */
package com.norvezo.syvivik.composable

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import com.norvezo.domain.ILatLon
import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MapPinIconFactory
import com.norvezo.domain.gis.MeterLocationPinUpdate
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.ui.maps.MapImage
import com.norvezo.ui.maps.MapInitialParameters
import java.util.UUID
import kotlinx.coroutines.suspendCancellableCoroutine
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.Style
import org.maplibre.android.snapshotter.MapSnapshotter
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconAnchor
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconSize
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point

/**
 * Loads a map snapshot of the initial map parameters into [mapBitmapState], with a pin at the meter location.
 * Skips if already loaded, the initial location is null-island or the style URL is blank.
 */
suspend fun loadMapSnapshot(
    mapBitmapState: MutableState<MapImage?>,
    initialMapParameters: MapInitialParameters,
    meterLocation: ILatLon?,
    meterMapIcon: MeterMapIcon,
    meterPinOptions: MeterLocationPinUpdate.UpdateMeterPinOptions,
    context: Context,
    wPx: Int,
    hPx: Int
) {
    // An image that is already set is kept, so callers must clear the state to null before asking
    // for a snapshot with new parameters.
    if (mapBitmapState.value != null ||
        initialMapParameters.initialLocation.isNullIsland ||
        initialMapParameters.initialStyleUrl.isBlank()
    ) return
    // The error callback reports failure by cancelling the continuation, so both a failed snapshot
    // and cancellation arrive here as a CancellationException.
    try {
        // The block runs at once to build the options and start the snapshotter; the coroutine
        // then suspends until one of the callbacks resumes or cancels it.
        val bmpImg = suspendCancellableCoroutine<ImageBitmap> { continuation ->
            val styleBuilder = Style.Builder()
                .fromUri(initialMapParameters.initialStyleUrl)

            // The pin is added only for a non-null meter location that is not null-island;
            // otherwise the snapshot shows the map without a pin.
            meterLocation.takeIf { it != null }?.let { LatLon(it.lat, it.lon) }?.takeUnless { it.isNullIsland }
                ?.let { location ->
                    val eyeBallId: Int
                    // Every branch assigns eyeBallId, which compiles only because the when covers
                    // every MeterMapIcon case, so a new case needs its own branch.
                    when (meterMapIcon) {
                        MeterMapIcon.Eyeball -> {
                            eyeBallId = meterPinOptions.eyeballId
                        }
                        MeterMapIcon.CyblePulseRF -> {
                            eyeBallId = meterPinOptions.cyblePulseRFId
                        }
                        MeterMapIcon.AnyQuestCyblePulseEnhanced -> {
                            eyeBallId = meterPinOptions.anyQuestCyblePulseEnhancedId
                        }
                        MeterMapIcon.RFOptionBoard -> {
                            eyeBallId = meterPinOptions.rfOptionBoardId
                        }
                        MeterMapIcon.Intelis -> {
                            eyeBallId = meterPinOptions.intelisId
                        }
                        MeterMapIcon.Cyble5 -> {
                            eyeBallId = meterPinOptions.cyble5Id
                        }
                        MeterMapIcon.LPWANMobile -> {
                            eyeBallId = meterPinOptions.lpwanMobileId
                        }
                        MeterMapIcon.WirelessMbus -> {
                            eyeBallId = meterPinOptions.wirelessMbusId
                        }
                        MeterMapIcon.Fixed -> {
                            eyeBallId = meterPinOptions.fixedId
                        }
                        MeterMapIcon.Derived -> {
                            eyeBallId = meterPinOptions.derivedId
                        }
                        MeterMapIcon.GSMLogger -> {
                            eyeBallId = meterPinOptions.gsmLoggerId
                        }
                        MeterMapIcon.Waveflow -> {
                            eyeBallId = meterPinOptions.waveflowId
                        }
                        MeterMapIcon.NorriviaMBT1Blue -> {
                            eyeBallId = meterPinOptions.norriviaMBT1BlueId
                        }
                        MeterMapIcon.NorvoviaRF -> {
                            eyeBallId = meterPinOptions.norvoviaRFId
                        }
                        MeterMapIcon.Scout -> {
                            eyeBallId = meterPinOptions.scoutId
                        }
                        MeterMapIcon.Unknown -> {
                            eyeBallId = meterPinOptions.unknownId
                        }
                        MeterMapIcon.SurveyMarker -> {
                            eyeBallId = meterPinOptions.surveyMarkerId
                        }
                        MeterMapIcon.AppointmentMarker -> {
                            eyeBallId = meterPinOptions.appointmentMarkerId
                        }
                        MeterMapIcon.ExcludedFromDrivebyMarker -> {
                            eyeBallId = meterPinOptions.excludedFromDrivebyMarkerId
                        }
                    }
                    // Registers the bitmap built from the pin resource and the chosen icon id (56
                    // dp pin, 8 dp icon padding) under the image name that the symbol layer below
                    // refers to; the two names must match.
                    styleBuilder.withImage(
                        "meter-icon-unread",
                        MapPinIconFactory.getPinAndIconBitmap(
                            context,
                            meterPinOptions.pinResourceId,
                            eyeBallId,
                            pinSizeDp = 56,
                            iconPaddingDp = 8
                        )
                    )

                    // GeoJSON points take longitude first, so lon is passed before lat here, while
                    // LatLng for the camera takes lat first.
                    val source =
                        GeoJsonSource(
                            "snapshot-meter-location-source",
                            Feature.fromGeometry(Point.fromLngLat(location.lon, location.lat)))
                    // A bottom anchor puts the bitmap's bottom edge on the point, overlap and
                    // ignore-placement keep it drawn when it collides with other symbols, and 1.8
                    // scales it up.
                    styleBuilder.withSource(source).withLayer(
                        SymbolLayer("snapshot-meter-location-layer", "snapshot-meter-location-source").withProperties(
                            iconImage("meter-icon-unread"),
                            iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                            iconAllowOverlap(true),
                            iconIgnorePlacement(true),
                            iconSize(1.8f),
                        )
                    )
                }

            // The camera centres on the initial location rather than the meter location, so the
            // pin can land outside the frame when the two are far apart.
            val camPos = CameraPosition.Builder()
                .target(
                    LatLng(
                        initialMapParameters.initialLocation.lat,
                        initialMapParameters.initialLocation.lon
                    )
                )
                .zoom(initialMapParameters.zoom)
                .build()
            // Width and height are in pixels, the logo is turned off, and the style built above,
            // with or without the pin, is used as is.
            val options = MapSnapshotter.Options(wPx, hPx)
                .withStyleBuilder(styleBuilder)
                .withCameraPosition(camPos)
                .withPixelRatio(1f) // ignore pixel ratio of screen density
                .withLogo(false)

            val snapshotter = MapSnapshotter(context, options)
            // Cancel the snapshot when the coroutine is cancelled,
            // so the snapshot doesn't run to completion just to have its result discarded.
            continuation.invokeOnCancellation(SnapshotCancelOnCancel(snapshotter))
            // Both callbacks share the continuation; the ready callback also keeps the snapshotter
            // so it can cancel it if the resumed bitmap is dropped.
            snapshotter.start(
                SnapshotReadyCallback(continuation, snapshotter),
                SnapshotErrorCallback(continuation)
            )
        }
        // This line runs only after a resume with a bitmap; each stored image gets a fresh random
        // UUID string as its first field.
        mapBitmapState.value = MapImage(UUID.randomUUID().toString(), bmpImg)
    } catch (_: Throwable) {
        // If cancelled or failed, just don't set the bitmap
    }
}
