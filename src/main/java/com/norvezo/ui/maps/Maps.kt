/*
 * Compose wrappers around a MapLibre MapView, plus a renderer for a still map image.
 * AndroidMapView creates and owns its view, while HoistedAndroidMapView draws a view the caller
 * supplies. Both go through initialiseHoistedMapView, which requests the map asynchronously and
 * hands it to MapReadyCallback together with the shared MapboxMapReference and the preferences.
 * Both then stack the view, optional content and a recenter button in one Box. The recenter
 * controls read the reference's off-centre state and call its recenterMap. RenderMapSnapshot
 * builds a style, optionally with one meter pin, renders it off screen with MapSnapshotter, and
 * retries failed renders.
 */
package com.norvezo.ui.maps

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.norvezo.domain.ILatLon
import com.norvezo.domain.LatLon
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.gis.MapPinIconFactory
import com.norvezo.domain.gis.MeterLocationPinUpdate
import com.norvezo.domain.gis.MeterMapIcon
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.snapshotter.MapSnapshotter
import org.maplibre.android.style.layers.Property.ICON_ANCHOR_BOTTOM
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconAnchor
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconSize
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point
import java.util.UUID

object Maps {
    /**
     * Draws a map whose MapView this call creates, keeps and destroys itself, so callers only
     * supply preferences and the shared reference.
     */
    @SuppressLint("MissingPermission")
    @Composable
    fun AndroidMapView(
        mapPreferences: MapPreferences,
        mapboxMapReference: MapboxMapReference,
        showRecenterFab: Boolean = true,
        padding: PaddingValues = PaddingValues(0.dp),
        onMapReady: (() -> Unit)? = null,
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        content: @Composable (BoxScope.() -> Unit)? = null
    ) {
        val context = LocalContext.current
        // One MapView is kept for as long as this call stays in composition and survives
        // recompositions. A fresh one is built only after the call leaves composition and
        // re-enters.
        val mapView = remember { MapView(context) }

        // Forwards lifecycleOwner's events to the view. A new lifecycleOwner moves the observer to
        // it and keeps the view.
        MapLifecycleEffect(lifecycleOwner, mapView, mapboxMapReference)

        // Runs when this leaves composition. The view is destroyed before the reference is told.
        DisposableEffect(mapView) {
            onDispose {
                mapView.onDestroy()
                mapboxMapReference.invalidate()
            }
        }

        // Must run on every composition so that its LaunchedEffect stays in the tree; it only
        // launches again when the view or the reference changes.
        initialiseHoistedMapView(
            mapView,
            mapPreferences,
            mapboxMapReference,
            onMapReady
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The factory returns the remembered view instead of building one, so the Box always
            // shows the same MapView that the effects above manage.
            AndroidView(factory = { mapView })

            // Children of a Box are drawn in order, so caller content sits above the map, and the
            // recenter button drawn next sits above both.
            content?.invoke(this)

            if (showRecenterFab) {
                RecenterFAB(this, mapboxMapReference)
            }
        }
    }

    /**
     * A version of the AndroidMapView which accepts a map as a parameter.
     */
    @Composable
    fun HoistedAndroidMapView(
        mapPreferences: MapPreferences,
        mapboxMapReference: MapboxMapReference,
        showRecenterFab: Boolean = true,
        padding: PaddingValues = PaddingValues(0.dp),
        onMapReady: (() -> Unit)? = null,
        mapView: MapView,
        content: @Composable (BoxScope.() -> Unit)? = null
    ) {
        // Unlike AndroidMapView, this neither forwards lifecycle events nor destroys the view on
        // disposal; it only requests the map and draws it.
        initialiseHoistedMapView(
            mapView,
            mapPreferences,
            mapboxMapReference,
            onMapReady
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The caller's view is added as a child here, and an Android View can have only one
            // parent, so it must not be attached anywhere else at the same time.
            AndroidView(factory = { mapView })

            content?.invoke(this)

            if (showRecenterFab) {
                RecenterFAB(this, mapboxMapReference)
            }
        }
    }

    /**
     * Draws a fixed map image sized width + 4dp by height + 4dp. A same-size Spacer holds the
     * space until a render succeeds, or for good if the parameters are unset or every attempt
     * fails.
     */
    @Composable
    fun RenderMapSnapshot(
        initialMapParameters: InitialMapParameters,
        width: Dp,
        height: Dp,
        meterLocation: ILatLon? = null,
        meterMapIcon: MeterMapIcon = MeterMapIcon.Eyeball,
        meterPinOptions: MeterLocationPinUpdate.UpdateMeterPinOptions = DEFAULT_METER_PIN_OPTIONS
    ) {
        val context = LocalContext.current
        // Set once by a successful render. It is never cleared, so later key changes leave the
        // first image in place.
        var mapBitmapState by remember { mutableStateOf<MapBitmapState?>(null) }

        val density = LocalDensity.current
        // Only width and height are keys, so a change of density alone keeps the old pixel sizes.
        // Example: 200dp at density 2.75 gives 550 px.
        val (wPx, hPx) = remember(width, height) {
            with(density) { width.roundToPx() to height.roundToPx() }
        }

        // A change to any key cancels and restarts this effect, but the check below ends the new
        // run at once if a bitmap is already held.
        LaunchedEffect(initialMapParameters, wPx, hPx, meterLocation) {
            if (mapBitmapState != null) {
                // Don't do another render if we have already rendered the map
                return@LaunchedEffect
            }
            // A centre on null island or a blank style URL both count as unset, and the Spacer
            // placeholder stays.
            if (initialMapParameters.initialLocation.isNullIsland ||
                    initialMapParameters.initialStyleUrl.isBlank()) {
                // Do nothing, the map parameters are not set
                return@LaunchedEffect
            }

            // Counts failed attempts. It starts at zero each time the effect launches.
            var count = 0
            while (true) {
                // After a success, the next pass through the loop exits here.
                if (mapBitmapState != null) break
                try {
                    val styleBuilder = Style.Builder()
                        // Set the style from URL
                        .fromUri(initialMapParameters.initialStyleUrl)

                    // Shadows the parameter with a LatLon and drops a null-island value, so the
                    // pin image, source and layer are only added for a real location.
                    val meterLocation = meterLocation?.let{ LatLon(it.lat, it.lon) }
                        ?.takeUnless { it.isNullIsland }

                    if(meterLocation != null) {
                        styleBuilder.withImage(
                            "meter-icon-unread",
                            MapPinIconFactory.getPinAndIconBitmap(
                                context,
                                meterPinOptions.pinResourceId,
                                when(meterMapIcon) {
                                    // Because the when is used as an argument, it must cover every
                                    // MeterMapIcon, so adding an icon means adding a branch here.
                                    MeterMapIcon.Eyeball -> meterPinOptions.eyeballId
                                    MeterMapIcon.CyblePulseRF -> meterPinOptions.cyblePulseRFId
                                    MeterMapIcon.AnyQuestCyblePulseEnhanced -> meterPinOptions.anyQuestCyblePulseEnhancedId
                                    MeterMapIcon.RFOptionBoard -> meterPinOptions.rfOptionBoardId
                                    MeterMapIcon.Intelis -> meterPinOptions.intelisId
                                    MeterMapIcon.Cyble5 -> meterPinOptions.cyble5Id
                                    MeterMapIcon.LPWANMobile -> meterPinOptions.lpwanMobileId
                                    MeterMapIcon.BirdzG3 -> meterPinOptions.birdzG3Id
                                    MeterMapIcon.WirelessMbus -> meterPinOptions.wirelessMbusId
                                    MeterMapIcon.Fixed -> meterPinOptions.fixedId
                                    MeterMapIcon.Derived -> meterPinOptions.derivedId
                                    MeterMapIcon.GSMLogger -> meterPinOptions.gsmLoggerId
                                    MeterMapIcon.Waveflow -> meterPinOptions.waveflowId
                                    MeterMapIcon.NorriviaMBT1Blue -> meterPinOptions.norriviaMBT1BlueId
                                    MeterMapIcon.NorvoviaRF -> meterPinOptions.norvoviaRFId
                                    MeterMapIcon.Scout -> meterPinOptions.scoutId
                                    MeterMapIcon.Bridetra -> meterPinOptions.bridetraId
                                    MeterMapIcon.Unknown -> meterPinOptions.unknownId
                                    MeterMapIcon.SurveyMarker -> meterPinOptions.surveyMarkerId
                                    MeterMapIcon.AppointmentMarker -> meterPinOptions.appointmentMarkerId
                                    MeterMapIcon.ExcludedFromDrivebyMarker -> meterPinOptions.excludedFromDrivebyMarkerId
                                },
                                sizeDp = 56,
                                paddingDp = 8
                            )
                        )
                        // The source id and the image name are matched by the layer below.
                        // Renaming one without the other leaves the layer with nothing to draw.
                        styleBuilder.withSource(
                            GeoJsonSource("snapshot-meter-location-source",
                                Feature.fromGeometry(
                                    Point.fromLngLat(meterLocation.lon, meterLocation.lat)
                                ))
                        )

                        // Create the symbol layer
                        val meterUnreadLayer = SymbolLayer("snapshot-meter-location-layer", "snapshot-meter-location-source")
                            .withProperties(
                                iconImage("meter-icon-unread"),
                                iconAnchor(ICON_ANCHOR_BOTTOM),
                                iconAllowOverlap(true),
                                iconIgnorePlacement(true),
                                iconSize(1.8f)
                            )
                        // The layer draws the pin with its bottom on the point at 1.8 times the
                        // 56dp bitmap size, and it is drawn even where it would collide with other
                        // symbols.
                        styleBuilder.withLayer(meterUnreadLayer)
                    }

                    // With a pixel ratio of 1, the snapshot bitmap is exactly wPx by hPx pixels,
                    // so it matches the size the Image is given below.
                    val snapshotterOptions = MapSnapshotter.Options(
                        wPx,
                        hPx
                    )
                        // Set the style
                        .withStyleBuilder(styleBuilder)
                        // Set the camera position
                        .withCameraPosition(
                            CameraPosition.Builder()
                                .target(
                                    LatLng(
                                        initialMapParameters.initialLocation.lat,
                                        initialMapParameters.initialLocation.lon
                                    )
                                )
                                .zoom(initialMapParameters.zoom)
                                .build()
                        )
                        .withPixelRatio(1.0f) // Set a standard pixel ratio
                        .withLogo(false) // Hide the logo

                    val snapshotter = MapSnapshotter(context, snapshotterOptions)

                    // Both listeners get the continuation, and the coroutine stays suspended until
                    // one of them resumes it. Cancelling the effect cancels the running
                    // snapshotter.
                    val imageBitmap = suspendCancellableCoroutine { continuation ->
                        continuation.invokeOnCancellation { snapshotter.cancel() }
                        snapshotter.start(
                            SnapshotReadyListener(
                                continuation,
                                snapshotter
                            ), StyleErrorListener(continuation)
                        )
                    }

                    // Each successful render gets a fresh random id, stored next to the bitmap.
                    mapBitmapState = MapBitmapState(
                        UUID.randomUUID().toString(),
                        imageBitmap
                    )
                }
                // Rethrow CancellationExceptions.
                // Catch every other kind of Throwable and retry, up to 3 attempts in total
                catch (ce: CancellationException) {
                    // Catching Throwable below would otherwise swallow cancellation, and the loop
                    // would keep retrying after the effect was cancelled.
                    throw ce
                }
                catch (t: Throwable) {
                    // Three attempts at most. The first failure waits 500 ms and the second waits
                    // 1000 ms, and after the third failure count reaches 3 and the loop stops
                    // without an image.
                    count++
                    if (count >= 3) break
                    delay(count * 500L)
                }
            }
        }
        // The Image and the Spacer share one size, so the layout does not move when the bitmap
        // arrives.
        mapBitmapState?.let { mapBitmapState ->
            Image(
                bitmap = mapBitmapState.imageBitmap,
                contentDescription = null,
                modifier = Modifier
                    .size(width + 4.dp, height + 4.dp)
                    .border(Dp.Hairline, MaterialTheme.colorScheme.primary)
            )
        } ?: Spacer(Modifier.size(width + 4.dp, height + 4.dp))
    }

    /** The recenter button of RecenterFAB, shown while the map is off centre, placed by the caller's modifier. */
    @Composable
    fun RecenterButton(mapboxMapReference: MapboxMapReference, modifier: Modifier = Modifier) {
        AnimatedVisibility(
            visible = mapboxMapReference.isOffCentreState.value,
            modifier = modifier,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The remembered lambda is rebuilt only when the reference changes, so recompositions
            // keep giving the button the same click handler.
            FloatingActionButton(
                onClick = remember(mapboxMapReference) { { mapboxMapReference.recenterMap() } },
                modifier = Modifier.widthIn(min = 60.dp),
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.primary,
                content = MapsComposableSingletons.instance,
            )
        }
    }

    /**
     * Puts the button in the bottom-start corner of the map's Box. The box scope is passed in
     * because align is only available inside a BoxScope.
     */
    @Composable
    private fun RecenterFAB(
        boxScope: BoxScope,
        mapboxMapReference: MapboxMapReference
    ) {
        AnimatedVisibility(
            visible = mapboxMapReference.isOffCentreState.value,
            modifier = with(boxScope) {
                Modifier.Companion.align(
                    Alignment.BottomStart
                )
            },
            enter = fadeIn(),
            exit = fadeOut(),
            content = recenterFabContent(
                boxScope,
                mapboxMapReference,
                MapsComposableSingletons.instance
            )
        )
    }

    /**
     * Suspends until MapReadyCallback resumes the continuation. If it never does, the effect stays
     * suspended until the view or the reference changes or the call leaves composition.
     */
    @Composable
    private fun initialiseHoistedMapView(
        mapView: MapView,
        mapPreferences: MapPreferences,
        mapboxMapReference: MapboxMapReference,
        onMapReady: (() -> Unit)?
    ) {
        val context = LocalContext.current
        // Load the map through the async map-ready callback
        LaunchedEffect(mapView, mapboxMapReference) {
            // Lat and lng of exactly 0.0 together mean no saved location. A zoom of 0 or below
            // becomes 18.0, so zoom 0 gives 18.0, while 12.5 stays 12.5.
            val locationNotProvidedInPreferences = mapPreferences.lat == 0.0 && mapPreferences.lng == 0.0
            val zoom = if (mapPreferences.zoom > 0) mapPreferences.zoom else 18.0
            // The preferences and onMapReady are not effect keys, so the callback gets the values
            // captured when the effect launched, and later changes to them are not passed on.
            suspendCancellableCoroutine { continuation ->
                mapView.getMapAsync(
                    MapReadyCallback(
                        continuation, mapboxMapReference, onMapReady, mapPreferences, context,
                        !locationNotProvidedInPreferences, zoom
                    )
                )
            }
        }
    }
}
