/*
 * Shows the meter location section: a title, the meter's display coordinates, and a clickable row
 * that runs OpenMapIntentAction. When a meter location and a non-blank style URI both exist, it
 * adds a map preview and a button that launches LocateMeterContract with the meter's mid. The
 * preview is a static bitmap that MapLibre's MapSnapshotter renders off-screen inside a
 * LaunchedEffect. The callback API is bridged with suspendCancellableCoroutine:
 * SnapshotBitmapCallback resumes with the bitmap, and SnapshotErrorCallback receives errors. The
 * result is kept in remembered state, and a spacer of the same size holds the layout until it
 * arrives.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.domain.LatLon
import com.norvezo.domain.MapSettings
import com.norvezo.domain.gis.MapPinIconFactory
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.syvivik.R
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.ui.maps.DEFAULT_METER_PIN_OPTIONS
import com.norvezo.ui.maps.MapBitmapState
import com.norvezo.ui.maps.InitialMapParameters
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.primitives.PrimitiveLabels.SectionTitleLabel
import app.launch.contracts.LocateMeterContract
import kotlinx.coroutines.suspendCancellableCoroutine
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
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import java.util.UUID

/**
 * The icon parameter picks the overlay drawn inside the meter pin and defaults to Eyeball.
 */
@Composable
fun LocateMeterSection(syviVikContent: SyviVikState, mapSettingsState: State<MapSettings>, icon: MeterMapIcon = MeterMapIcon.Eyeball) {
    Column(
        modifier = Modifier
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start) {

        val meterGps = syviVikContent.syviVikConstants.meterGps
        val context = LocalContext.current
        // The result callback is empty, so anything LocateMeterContract returns is dropped here.
        val launcher = rememberLauncherForActivityResult(LocateMeterContract(), {})
        // The map preview is only shown once there is a meter location and a style to render it with
        val mapSettingsDownloaded = remember { derivedStateOf {
            // Because it is derivedStateOf, reading mapSettingsState.value makes the flag
            // re-evaluate when the downloaded settings change the style URI.
            !syviVikContent.syviVikConstants.meterGps.isNullIsland && mapSettingsState.value.styleUri.isNotBlank()
        } }

        Column(modifier = Modifier
            .padding(start = 8.dp)
            .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            SectionTitleLabel(stringResource(id = R.string.locate_meter), 1)
            Text(
                text = syviVikContent.syviVikConstants.meterGpsForDisplay,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(vertical = 4.dp)
            )
            // The whole row is the click target and carries the Button role for accessibility.
            // Each click builds a new OpenMapIntentAction from the current content and context.
            Row(modifier = Modifier
                .padding(bottom = 8.dp)
                .clickable(role = Role.Button) { OpenMapIntentAction(syviVikContent, context).invoke() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                PrimitiveLabels.LabelLarge(
                    text = stringResource(id = R.string.open_meter_location_in_google_map),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }

        when {
            // This is the only branch, so the preview and the locate button are both hidden until
            // the location and style are available.
            mapSettingsDownloaded.value -> {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .height(360.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Only the builder is remembered, and build() runs on every recomposition. The
                    // style URI and location are therefore captured from the first composition
                    // that reaches this branch; later changes to them do not reach the builder.
                    val initialMapParameters = remember {
                        InitialMapParameters.Builder()
                            .setInitialStyleUrl(mapSettingsState.value.styleUri)
                            .setInitialLocation(meterGps)
                            .setZoomLevelToBuildingsApprox(2.0)
                    }.build()

                    val localContext = LocalContext.current
                    val density = LocalDensity.current
                    val meterPinOptions = DEFAULT_METER_PIN_OPTIONS
                    // These convert the preview size to pixels for the snapshot. At density 2.0,
                    // 320dp becomes 640px and 290dp becomes 580px. With a pixel ratio of 1.0, the
                    // bitmap comes back at exactly those dimensions.
                    val widthPx = with(density) { 320.dp.roundToPx() }
                    val heightPx = with(density) { 290.dp.roundToPx() }
                    // A null value means no snapshot has been rendered yet, or the render failed.
                    var bitmapState by remember { mutableStateOf<MapBitmapState?>(null) }
                    // Renders a static snapshot of the map with the meter pin, once
                    LaunchedEffect(initialMapParameters, widthPx, heightPx, meterGps) {
                        // Once a bitmap exists, a restart of the effect caused by a changed key
                        // does not render again. The first bitmap stays even if meterGps changes
                        // afterward.
                        if (bitmapState != null) return@LaunchedEffect
                        // This repeats the visibility check against the captured parameters, so no
                        // snapshotter is created for a null-island location or an empty style.
                        if (initialMapParameters.initialLocation.isNullIsland || initialMapParameters.initialStyleUrl.isBlank()) return@LaunchedEffect
                        try {
                            // The coroutine suspends until a snapshot callback completes the
                            // continuation. If the effect is cancelled, for example by leaving
                            // composition or by a key change, the render is stopped through the
                            // handler registered below.
                            val bitmap = suspendCancellableCoroutine<ImageBitmap> { cont ->
                                val locationPinResourceId = meterPinOptions.pinResourceId
                                // Maps each MeterMapIcon to its drawable id in the pin options.
                                // The when is used as a value, so it must be exhaustive; a new
                                // MeterMapIcon value fails to compile until it gets a branch here.
                                val meterIconResourceId = when (icon) {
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
                                }
                                // The image, source and layer are added to this builder before the
                                // snapshotter is created, so they are part of the style when
                                // rendering starts.
                                val styleBuilder = Style.Builder()
                                    .fromUri(initialMapParameters.initialStyleUrl)
                                // This name links the bitmap registered with withImage to the
                                // iconImage property of the symbol layer, so both uses must match.
                                val pinMask = "meter-icon-unread"
                                // If meterGps is null or resolves to null island, no pin image,
                                // source or layer is added, and the map renders without a marker.
                                val mappedMeterGps = meterGps?.let { LatLon(it.lat, it.lon) }
                                val meterGpsLatLon = mappedMeterGps?.takeIf { !it.isNullIsland }
                                if (meterGpsLatLon != null) {
                                    styleBuilder.withImage(
                                        pinMask,
                                        MapPinIconFactory.getPinAndIconBitmap(
                                            localContext,
                                            locationPinResourceId, meterIconResourceId,
                                            sizeDp = 56,
                                            paddingDp = 8
                                        )
                                    )
                                    // Point.fromLngLat takes longitude first, which is the
                                    // opposite order from LatLon. Swapping the arguments would
                                    // place the pin at the wrong coordinates.
                                    styleBuilder.withSource(
                                        GeoJsonSource(
                                            "snapshot-meter-location-source",
                                            Feature.fromGeometry(
                                                Point.fromLngLat(
                                                    meterGpsLatLon.lon,
                                                    meterGpsLatLon.lat
                                                )
                                            )
                                        )
                                    )
                                    // The bottom anchor puts the pin's tip on the coordinate.
                                    // Allowing overlap and ignoring placement keep the icon from
                                    // being hidden by colliding labels. The 56dp bitmap is then
                                    // drawn at 1.8 times its size.
                                    styleBuilder.withLayer(
                                        SymbolLayer(
                                            "snapshot-meter-location-layer",
                                            "snapshot-meter-location-source"
                                        ).withProperties(
                                            iconImage(pinMask),
                                            iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                                            iconAllowOverlap(true),
                                            iconIgnorePlacement(true),
                                            iconSize(1.8f)
                                        )
                                    )
                                }
                                // The snapshot is centered on the captured initial location at the
                                // builder's zoom and drawn without the logo.
                                val snapshotter = MapSnapshotter(
                                    localContext,
                                    MapSnapshotter.Options(widthPx, heightPx)
                                        .withStyleBuilder(styleBuilder)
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
                                        .withPixelRatio(1.0f)
                                        .withLogo(false)
                                )
                                // The handler is registered before start, so a cancellation at any
                                // point while rendering is in progress cancels the snapshotter.
                                cont.invokeOnCancellation {
                                    snapshotter.cancel()
                                }
                                // Rendering runs asynchronously, and the outcome arrives only
                                // through these two callbacks.
                                snapshotter.start(
                                    SnapshotBitmapCallback(
                                        continuation = cont,
                                        snapshotter = snapshotter
                                    ),
                                    SnapshotErrorCallback(continuation = cont)
                                )
                            }
                            // Each rendered bitmap is wrapped with a fresh random id. Assigning
                            // the state triggers recomposition, which replaces the spacer with the
                            // image.
                            bitmapState = MapBitmapState(UUID.randomUUID().toString(), bitmap)
                        } catch (e: Throwable) {
                            // The snapshot is optional; on failure the placeholder stays
                        }
                    }
                    // A local copy is needed because bitmapState is a delegated var, so Kotlin
                    // cannot smart-cast it after the null check.
                    val currentBitmap = bitmapState
                    if (currentBitmap == null) {
                        // The spacer reserves the same 324 by 294 dp as the image, so the layout
                        // does not jump when the bitmap arrives.
                        Spacer(
                            modifier = Modifier
                                .size(4.dp + 320.dp, 4.dp + 290.dp)
                        )
                    } else {
                        // The image has no content description, so accessibility services treat it
                        // as decorative. The hairline border outlines the preview.
                        Image(
                            bitmap = currentBitmap.imageBitmap,
                            contentDescription = null,
                            modifier = Modifier
                                .size(4.dp + 320.dp, 4.dp + 290.dp)
                                .border(Dp.Hairline, MaterialTheme.colorScheme.primary)
                        )
                    }
                    // The button passes the meter's mid to the contract launcher; its
                    // onValueChange is a no-op.
                    Buttons.OutlinedButtonPrimary(
                        stringResource(id = R.string.locate_meter),
                        onValueChange = {},
                        onClick = { launcher.launch(syviVikContent.syviVikConstants.mid) })
                }
            }
        }
    }
}
