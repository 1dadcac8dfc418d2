/*
 * Connects the map screen's Compose layer to a MapLibre map. It collects the state's effect flow
 * while the screen is resumed and hands each effect to a BravaRixMapEffectsCollector. It starts or
 * stops the pulse animator from the viewmodel's status and installs the camera-idle and click
 * listeners once. When the map settings change, it reloads the style or re-syncs layer visibility.
 * One animator instance is shared by the collector, the style-reload path and the disposable,
 * which releases it when the composable leaves. The helpers below add or update the GeoJSON
 * sources and layers for spider legs and safeguard zones, and resolve taps to meter or zone
 * features.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norvezo.domain.MapStyleOption
import com.norvezo.domain.gis.MeterLocationPinUpdate
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.safeguard.ZoneBounds
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.MapboxMapReference
import kotlinx.coroutines.launch
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.fillColor
import org.maplibre.android.style.layers.PropertyFactory.fillOpacity
import org.maplibre.android.style.layers.PropertyFactory.lineCap
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineJoin
import org.maplibre.android.style.layers.PropertyFactory.lineOpacity
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

@Composable
fun BravaRixMapEffects(
    bravaRixMapState: BravaRixMapState,
    syviVikViewModel: SyviVikViewModel,
    mapboxMapReference: MapboxMapReference,
    bravaRixViewModel: BravaRixViewModel,
    updateMeterPinOptions: MeterLocationPinUpdate.UpdateMeterPinOptions,
    context: Context,
    isWideLayout: Boolean,
) {
    val torteTixState by bravaRixViewModel.torteTixState.collectAsState()
    // The animator is remembered so that one instance survives recomposition, and every effect in
    // this function works on that same object.
    val pulseAnimators = remember { TorteTixAnimator() }
    // Pulsing is true only for the Resumed status, so any other status stops the animation.
    val isPulsing = torteTixState.status == TorteTixStatus.Resumed

    // Collect map effects while the lifecycle is resumed.
    val bravaRixMapEffects = bravaRixMapState.bravaRixMapEffects
    val lifecycleOwner = LocalLifecycleOwner.current
    // This effect is keyed on the flow, so only a new flow instance restarts it. repeatOnLifecycle
    // cancels collection below RESUMED and starts a new collector when the lifecycle returns. That
    // collector captures isWideLayout and the other arguments as they are at that moment, and
    // changing them alone does not restart it.
    LaunchedEffect(bravaRixMapEffects) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            bravaRixMapEffects.collect(BravaRixMapEffectsCollector(
                mapboxMapReference = mapboxMapReference,
                isWideLayout = isWideLayout,
                syviVikViewModel = syviVikViewModel,
                bravaRixMapState = bravaRixMapState,
                bravaRixViewModel = bravaRixViewModel,
                context = context,
                updateMeterPinOptions = updateMeterPinOptions,
                pulseAnimators = pulseAnimators
            ))
        }
    }

    // Start/stop pulse animations based on the background reading state.
    LaunchedEffect(isPulsing) {
        // Keyed on isPulsing, this reruns only when the status moves into or out of Resumed. The
        // toggle runs inside applyToStyle, with a Style as the receiver.
        mapboxMapReference.applyToStyle {
            if (isPulsing) pulseAnimators.start() else pulseAnimators.stop()
        }
    }

    // Keyed on Unit, so dispose runs once, when the composable leaves composition, and releases
    // the shared animator.
    DisposableEffect(Unit) {
        BravaRixMapEffectsDisposable(pulseAnimators)
    }

    // On first composition: begin collecting, then register the camera-idle and map-click listeners.
    LaunchedEffect(Unit) {
        bravaRixMapState.onBeginCollecting()
        mapboxMapReference.applyToMapboxMap {
            val mapboxMap = this
            // Each time the camera settles, its current position is dispatched to the state as
            // SaveCameraPosition.
            mapboxMap.addOnCameraIdleListener {
                val cameraPosition = mapboxMap.cameraPosition
                bravaRixMapState.dispatch(MapAction.SaveCameraPosition(cameraPosition))
            }

            // The Boolean that onMapClick returns goes back to MapLibre, and onMapClick always
            // returns true, so taps are treated as consumed.
            mapboxMap.addOnMapClickListener { point ->
                bravaRixMapState.onMapClick(mapboxMap, point)
            }
        }
    }

    // Reload the map style when its URI changes, and re-apply layer visibility whenever the map settings change.
    val mapSettingsState = bravaRixMapState.mapSettings.collectAsState()
    // Remembered across recompositions, this records the first non-null style URI so that the
    // initial style can be told apart from later changes.
    val initialStyleUri = remember { mutableStateOf<String?>(null) }

    val coroutineScope = rememberCoroutineScope()

    val styleUri = mapSettingsState.value?.styleUri
    // The first non-null URI is only recorded, and each later URI triggers a reload. For example,
    // the sequence null, A, B records A and reloads only for B.
    LaunchedEffect(styleUri) {
        // The latest settings are re-read inside the coroutine, and a null URI exits without
        // changing the recorded initial value.
        val styleUri = mapSettingsState.value?.styleUri ?: return@LaunchedEffect
        val currentInitialStyleUri = initialStyleUri.value
        if (currentInitialStyleUri == null) {
            initialStyleUri.value = styleUri
            return@LaunchedEffect
        }

        // Detach pulse animations before the style is replaced.
        pulseAnimators.detachFromStyle()

        // The callback first refreshes features. Then, if some style option is active, it launches
        // the layer sync on the remembered composition scope, so the sync is cancelled if the
        // composable leaves.
        mapboxMapReference.reloadMapStyle(styleUri, context) {
            // After the style reloads, refresh the map features.
            bravaRixMapState.refreshFeaturesForStyleChange()
            // After style reloads, re-apply the layer toggles from the user
            val layerOption = mapSettingsState.value?.availableStyles?.firstOrNull { it.isActive } ?: return@reloadMapStyle
            coroutineScope.launch {
                mapboxMapReference.applyToStyle {
                    syncGisLayerVisibility(this, layerOption)
                }
            }
        }
    }
    // Keyed on the whole settings value, so any settings change re-syncs visibility for the active
    // option. Null settings, or no active option, do nothing. After a style change this effect and
    // the reload callback may both sync, which is harmless because only mismatched layers are
    // changed.
    LaunchedEffect(mapSettingsState.value) {
        val layerOption = mapSettingsState.value?.availableStyles?.firstOrNull { it.isActive } ?: return@LaunchedEffect
        mapboxMapReference.applyToStyle {
            syncGisLayerVisibility(this, layerOption)
        }
    }
}

/**
 * Shows or hides the layers of [option] in [style] to match their visibility settings.
 */
private fun syncGisLayerVisibility(style: Style, option: MapStyleOption) {
    // Layers named in the option but missing from the style are skipped. A layer counts as visible
    // only when its visibility equals VISIBLE, and a layer that already matches its setting is
    // left untouched.
    option.layers.forEach { layerInfo ->
        val layer = style.getLayer(layerInfo.id) ?: return@forEach

        if ((layer.visibility.value == Property.VISIBLE) != layerInfo.visible) {
            layer.setProperties(
                visibility(if (layerInfo.visible) Property.VISIBLE else Property.NONE)
            )
        }
    }
}

/**
 * Sets the spider-leg lines to [featureCollection], adding their source and layer below the meters layer if missing.
 */
internal fun Style.updateBravaRixSpiderLegs(featureCollection: FeatureCollection) {
    // An existing source is reused, so repeated calls only replace the GeoJSON. The layer is added
    // once, directly below meters-layer.
    val source = getSourceAs<GeoJsonSource>("bravarix-spider-legs-source")
    if (source == null) {
        addSource(GeoJsonSource("bravarix-spider-legs-source", featureCollection))
    } else {
        source.setGeoJson(featureCollection)
    }
    if (getLayer("bravarix-spider-legs-layer") == null) {
        // Line width steps on zoom: 0 below zoom 18, which makes the legs invisible, and 1 from
        // zoom 18 up.
        addLayerBelow(
            LineLayer("bravarix-spider-legs-layer", "bravarix-spider-legs-source")
                .withProperties(
                    lineCap("round"),
                    lineJoin("round"),
                    lineColor(Color.GRAY),
                    lineWidth(
                        Expression.step(
                            Expression.zoom(),
                            Expression.literal(0f),
                            Expression.stop(18, 1f)
                        )
                    )
                ),
            "meters-layer"
        )
    }
}

/**
 * Taps are tested against a 40 by 40 pixel box centred on the screen point. For example, a tap at
 * (100, 200) queries from (80, 180) to (120, 220). A meter hit takes precedence over a zone, and
 * only the first feature returned for each layer is used.
 */
private fun BravaRixMapState.onMapClick(mapBox: MapLibreMap, point: LatLng): Boolean {
    val screenPoint = mapBox.projection.toScreenLocation(point)
    val screenPointBB = RectF(screenPoint.x-20, screenPoint.y-20, screenPoint.x+20, screenPoint.y+20)
    val queriedMeterFeatures = mapBox.queryRenderedFeatures(screenPointBB, "meters-layer")
    // A missing feature or a missing mid gives -1. Only a positive mid counts as a meter hit, so
    // mid 0 also falls through to the zone check.
    val mid = queriedMeterFeatures.firstOrNull()?.getNumberProperty("mid")?.toInt() ?: -1
    if (mid > 0) {
        dispatch(MapAction.MapMeterClicked(mid))
    } else {
        val queriedZoneFeatures = mapBox.queryRenderedFeatures(screenPointBB, "safeguard-zones-fill-layer")
        if (queriedZoneFeatures.isNotEmpty()) {
            val index = queriedZoneFeatures.first()
                .getNumberProperty("safeguard-zone-index")
                ?.toInt()
            val trackedZones = loadedSafeguardZones
            // The index is the zone's position in the list the features were built from, and here
            // it is looked up in loadedSafeguardZones. An index outside that list falls through to
            // ResetMapView.
            if (index != null && index in trackedZones.indices) {
                dispatch(MapAction.ShowSafeguardZoneInfo(trackedZones[index].zone))
                return true
            }
        }
        // A tap on empty map, or on a zone without a usable index, resets the map view.
        dispatch(ResetMapView)
    }
    return true
}

/**
 * Only the first call creates the source and both layers, and later calls just replace the
 * GeoJSON. Layer placement is therefore decided once, by whichever layers exist at that moment.
 */
fun Style.applySafeguardZones(featureCollection: FeatureCollection) {
    val source = getSource("safeguard-zones-source") as? GeoJsonSource
    if (source != null) {
        source.setGeoJson(featureCollection)
        return
    }

    addSource(GeoJsonSource("safeguard-zones-source", featureCollection))

    val fillLayer = FillLayer("safeguard-zones-fill-layer", "safeguard-zones-source")
        .withProperties(
            fillColor(Expression.get("colour")),
            fillOpacity(0.2f)
        )
    val locationLayer = getLayer("mapbox-location-shadow-layer")
    val bottomMetersLayer = getLayer("meters-layer")
    val bottomActiveMetersLayer = getLayer("active-meters-layer")
    // The fill goes below the first existing layer in this order: location shadow, meters, active
    // meters. If none of them exists, the fill is added on top.
    when {
        locationLayer != null -> addLayerBelow(fillLayer, "mapbox-location-shadow-layer")
        bottomMetersLayer != null -> addLayerBelow(fillLayer, "meters-layer")
        bottomActiveMetersLayer != null -> addLayerBelow(fillLayer, "active-meters-layer")
        else -> addLayer(fillLayer)
    }

    val lineLayer = LineLayer("safeguard-zones-line-layer", "safeguard-zones-source")
        .withProperties(
            lineColor(Expression.get("colour")),
            lineWidth(2f),
            lineOpacity(0.8f)
        )
    // The outline sits directly above the fill, so it keeps the fill's position relative to the
    // other layers.
    addLayerAbove(lineLayer, "safeguard-zones-fill-layer")
}

/**
 * Each zone becomes one polygon feature tagged with its list index and a colour string. A zone
 * whose feature building throws is dropped, while the other features keep their original indices,
 * so the stored indices can skip numbers.
 */
fun buildSafeguardZoneFeatureCollection(trackedZones: List<ZoneBounds>): FeatureCollection {
    return FeatureCollection.fromFeatures(
        trackedZones.mapIndexedNotNull { index, trackedZone ->
            try {
                val feature = Feature.fromGeometry(trackedZone.polygon)
                feature.addNumberProperty("safeguard-zone-index", index)
                // An unparseable colour falls back to red instead of dropping the zone.
                val rawColor = runCatching { Color.parseColor(trackedZone.zone.colour) }
                    .getOrDefault(Color.RED)
                // Masking removes the alpha byte so the output is six hex digits. For example,
                // 0xFF336699 becomes 0x336699 and is written as #336699.
                val rgbColor = rawColor and 0x00FFFFFF
                feature.addStringProperty(
                    "colour",
                    String.format("#%06X", rgbColor)
                )
                feature
            } catch (e: Exception) {
                null
            }
        }
    )
}
