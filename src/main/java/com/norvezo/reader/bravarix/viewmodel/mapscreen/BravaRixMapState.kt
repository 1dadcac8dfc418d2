/*
 * Keeps a set of map features, one per meter, in step with the route sequence, per-meter data
 * invalidations, background-reading state and map preferences, and tells the map to redraw by
 * emitting effects on bravaRixMapEffects. The features live in three structures that are also
 * handed to the spider layout: a mid-to-feature map, the ordered list the map draws, and a
 * mid-to-index map into that list. launchLoadMeterPinData starts the collectors that change these
 * structures, and active-meter and background-reading changes go through a channel that is read by
 * its message loop. onBeginCollecting waits for an effect subscriber, runs the full load once, and
 * then requests a redraw. dispatch turns UI actions into state changes, preference saves and
 * settings reloads, and runs style and layer changes one after another on a single job chain.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.location.Location
import androidx.collection.MutableIntIntMap
import androidx.collection.MutableIntObjectMap
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.ImmutableRouteItemIdArray
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MapSettings
import com.norvezo.domain.RouteSequenceData
import com.norvezo.domain.SafeguardZone
import com.norvezo.domain.gis.LinkageClusteringConfig
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.toImmutableMids
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.viewmodel.DataInvalidation
import com.norvezo.reader.bravarix.viewmodel.mapscreen.MapUpdateChannel.MapUpdate
import com.norvezo.reader.bravarix.viewmodel.safeguard.ZoneBounds
import app.model.MeterMapItemData
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import org.slf4j.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * State holder for the walk-by map.
 *
 * Owns the meter features, the spider-leg layout, background reading state,
 * display preferences and safeguard zones.
 *
 * Data queries are passed in as function parameters, decoupling this class
 * from the ViewModel.
 */
class BravaRixMapState private constructor(
    val parentScope: CoroutineScope,
    val routeSequenceData: StateFlow<RouteSequenceData>,
    val dataInvalidationFlow: Flow<DataInvalidation>,
    val readerLocationFlow: StateFlow<Location?>,
    val loadMeterListItemData: suspend (mid: Int) -> MeterListItemData?,
    val loadAllMeterMapData: suspend () -> Set<MeterMapItemData>,
    val refreshMapDataForMid: suspend (mid: Int) -> MeterMapItemData?,
    val gisSettingsService: IGisSettingsService,
    config: LinkageClusteringConfig,
    val loadSafeguardZones: suspend () -> List<SafeguardZone>,
    val onShowSafeguardZoneInfo: (SafeguardZone) -> Unit,
    val onDismissSafeguardZoneInfo: () -> Unit,
) {
    /**
     * Set only by onBeginCollecting, after performInitialDataLoad returns; while it is false,
     * every call to onBeginCollecting runs the full load.
     */
    private var initialDataLoaded = false
    /**
     * Tail of the chain of style and layer change jobs; each new change joins this job before it
     * runs.
     */
    private var activeJob: Job? = null
    /**
     * Has no replay, so an effect emitted while nobody collects is lost; onBeginCollecting waits
     * for a subscriber for this reason. The buffer of 10 lets emit return at once while a slow
     * collector is up to ten effects behind.
     */
    val bravaRixMapEffects = MutableSharedFlow<MapScreenEffect>(extraBufferCapacity = 10)
    /**
     * Carries active-meter and background-reading updates to the message loop started in
     * launchLoadMeterPinData.
     */
    private val messageChannel = MapUpdateChannel()
    /**
     * Mid-to-feature lookup; upsertFeature keeps it in step with featureList and
     * featureIndexByMid.
     */
    private val featuresByMid = MutableIntObjectMap<Feature>()
    /**
     * Ordered features that currentMeterFeatureCollection hands to the map.
     */
    private val featureList = mutableListOf<Feature>()
    /**
     * Position of each mid's feature in featureList, so an update can replace the feature in
     * place.
     */
    private val featureIndexByMid = MutableIntIntMap()
    /**
     * Given the same three collections as this class, plus the cluster distance from the config as
     * the spider radius in meters.
     */
    private val spiderLegManager = BravaRixSpiderLayout(
        featureList = featureList,
        featureByMid = featuresByMid,
        featureIndexByMid = featureIndexByMid,
        spiderRadiusMeters = config.clusterDistanceMeters
    )
    /**
     * Holds the latest background-reading state and writes it onto features through applyToFeature
     * and applyDispatchedState.
     */
    private val torteTixTracker = TorteTixStore()

    // Set when the map features have changed and need to be redrawn.
    internal var featuresInvalidated = true

    /**
     * Meter shown in the info window; cleared by [ResetMapView].
     */
    val infoWindowState = MutableStateFlow<MeterListItemData?>(null)

    /**
     * Whether the floating reading form is open.
     */
    val isFloatingSyviVikOpen = MutableStateFlow(false)

    /**
     * Stays null until the first loadMapSettings coroutine has finished.
     */
    val mapSettings = MutableStateFlow<MapSettings?>(null)

    /**
     * Safeguard zones decoded for map display; replaced by [performInitialDataLoad].
     */
    @Volatile
    var loadedSafeguardZones: List<ZoneBounds> = emptyList()
        private set
    private val logger = LoggerFactory.getLogger(BravaRixMapState::class.java)

    /**
     * Map rendering preferences restored from GIS settings service.
     */
    val mapPreferences = MutableStateFlow<MapPreferences>(MapPreferences())

    /**
     * Read straight from the tracker on each access.
     */
    val torteTixState get() = torteTixTracker.state

    /**
     * Replaces the feature in place when the mid already has a valid index, so the feature keeps
     * its position in the list. Otherwise it appends the feature and records its index. Example:
     * with three features listed, a new mid 42 gets index 3 and is added at the end.
     */
    private fun upsertFeature(mid: Int, feature: Feature) {
        val existingIndex = featureIndexByMid.getOrDefault(mid, -1)
        // A mid that is not in the map gets -1, which fails the range check and so takes the
        // append path.
        if (existingIndex in featureList.indices) {
            featuresByMid.put(mid, feature)
            featureList[existingIndex] = feature
            return
        }
        val insertedIndex = featureList.size
        featuresByMid.put(mid, feature)
        featureIndexByMid[mid] = insertedIndex
        featureList.add(feature)
    }

    /**
     * GeoJSON points take longitude first; both Float values are widened to Double.
     * handlePerMidUpdate later asks hasRealCoordinateChanged about this feature before it calls
     * setRealCoordinate again.
     */
    private fun createMeterFeature(meterData: MeterMapItemData): Feature {
        val feature = Feature.fromGeometry(Point.fromLngLat(meterData.lon.toDouble(), meterData.lat.toDouble()))
        feature.setRealCoordinate(meterData)
        return feature
    }

    /**
     * Clears the old flag before setting the new one, so when oldMid equals newMid (as in the
     * first update, see the collector below) the meter stays active. A mid with no feature is
     * skipped.
     */
    private fun handleActiveMidUpdate(update: MapUpdate.ActiveMidUpdate) {
        featuresByMid[update.oldMid]?.addBooleanProperty("is-active-meter", false)
        featuresByMid[update.newMid]?.addBooleanProperty("is-active-meter", true)
    }

    /**
     * The tracker writes the dispatched state onto the matching features in featuresByMid.
     */
    private fun handleTorteTixStateUpdate(update: MapUpdate.TorteTixStateUpdate) {
        torteTixTracker.applyDispatchedState(update.state, featuresByMid)
    }

    /**
     * Sets the marker display flag on every feature by route membership, then creates features for
     * route meters that have none, then rebuilds the spider groups once at the end.
     */
    private suspend fun handleCollectionScopeUpdate(routeIds: ImmutableRouteItemIdArray) {
        val activeMid = routeSequenceData.value.activeMid
        val linkedMids = routeIds.toImmutableMids()

        // Features of meters outside the route stay in the list and get the flag false.
        featuresByMid.forEach { mid, feature ->
            feature.addBooleanProperty("display-meter-marker", linkedMids.contains(mid))
        }

        for (index in routeIds.indices) {
            val mid = routeIds.getMid(index)
            // Mids of zero or below are never fetched or added here.
            if (mid > 0 && !featuresByMid.containsKey(mid)) {
                val meterData = refreshMapDataForMid(mid)
                // A meter counts as having no location only when both coordinates are 0; for
                // example lat 0 and lon 5 still gets a feature.
                if (meterData != null && (meterData.lat != 0f || meterData.lon != 0f)) {
                    val feature = createMeterFeature(meterData)
                    upsertFeature(mid, feature)
                    // Passes true for membership because the mid comes from routeIds.
                    feature.updateFromMeterMapData(meterData, activeMid, true)
                    torteTixTracker.applyToFeature(mid, feature)
                }
            }
        }

        // Runs once after all insertions rather than once per added meter.
        rebuildSpiderGroups()
    }

    /**
     * If the refresh returns null, the method returns at once: no feature, spider layout or info
     * window change.
     */
    private suspend fun handlePerMidUpdate(mid: Int) {
        val meterData = refreshMapDataForMid(mid) ?: return
        val routeIds = routeSequenceData.value.routeIds
        val activeMid = routeSequenceData.value.activeMid
        // indexOfMid returns a negative value for a meter outside the route.
        val isInRoute = routeIds.indexOfMid(mid) >= 0

        val feature = featuresByMid[mid]
        var geometryChanged = true
        if (feature != null) {
            // Read before setRealCoordinate below records the new data, so the comparison is made
            // against the previous data.
            geometryChanged = feature.hasRealCoordinateChanged(meterData)
            feature.updateFromMeterMapData(meterData, activeMid, isInRoute)
            feature.setRealCoordinate(meterData)
            torteTixTracker.applyToFeature(mid, feature)
            if (geometryChanged) {
                // The spider layout moves only this feature's geometry; the group rebuild follows
                // below.
                spiderLegManager.replaceFeatureGeometry(mid, meterData.lon.toDouble(), meterData.lat.toDouble())
            }
        } else if (meterData.lat == 0f && meterData.lon == 0f) {
            geometryChanged = false
        } else {
            // A new feature leaves geometryChanged true, so the groups are rebuilt below.
            val newFeature = createMeterFeature(meterData)
            upsertFeature(mid, newFeature)
            newFeature.updateFromMeterMapData(meterData, activeMid, isInRoute)
            torteTixTracker.applyToFeature(mid, newFeature)
        }

        // An update that changes only properties skips the spider rebuild.
        if (geometryChanged) {
            rebuildSpiderGroups()
        }

        // Refresh the info window if it shows this meter.
        val shownMeter = infoWindowState.value
        // If loadMeterListItemData returns null, the info window value becomes null.
        if (shownMeter != null && shownMeter.mid == mid) {
            infoWindowState.value = loadMeterListItemData(mid)
        }
    }

    /**
     * Only marks the features dirty; the message loop or the invalidation poll emits the redraw
     * later.
     */
    private fun invalidateFeatures() {
        featuresInvalidated = true
    }

    /**
     * Emits at once; if the buffer is full and a subscriber lags, this suspends.
     */
    internal suspend fun invalidateFeaturesImmediately() {
        bravaRixMapEffects.emit(ClearMapEffect)
    }

    /**
     * The tracker returns null when there is nothing to dispatch. Otherwise trySend is tried
     * first, and only when it fails is a coroutine launched to send with suspension.
     */
    fun applyTorteTixState(state: TorteTixState) {
        val trackedState = torteTixTracker.apply(state) ?: return
        val update = MapUpdate.TorteTixStateUpdate(trackedState)
        if (!messageChannel.trySend(update)) {
            parentScope.launch {
                messageChannel.send(update)
            }
        }
    }

    /**
     * An empty zone list emits nothing.
     */
    private suspend fun emitSafeguardZones() {
        val zones = loadedSafeguardZones
        if (zones.isNotEmpty()) {
            bravaRixMapEffects.emit(MapScreenEffect.UpdateSafeguardZones(zones))
        }
    }

    /**
     * Built from featureList as it is at the time of the call.
     */
    fun currentMeterFeatureCollection(): FeatureCollection =
        FeatureCollection.fromFeatures(featureList)

    /**
     * The current spiderify preference is passed on to the layout.
     */
    fun currentSpiderLegFeatureCollection(): FeatureCollection =
        spiderLegManager.currentSpiderLegFeatureCollection(mapPreferences.value.spiderifyDuplicateMeters)

    /**
     * Loads every meter, adds the ones that have a location and no feature yet, rebuilds the
     * spider groups, then decodes and emits the safeguard zones.
     */
    private suspend fun performInitialDataLoad() {
        val meterMapData = loadAllMeterMapData()
        val rds = routeSequenceData.value
        val activeMid = rds.activeMid
        // Immutable mid set for fast membership checks in the loop below.
        val linkedMids = rds.routeIds.toImmutableMids()

        meterMapData.forEach { meterData ->
            if (meterData.mid > 0 && featuresByMid.containsKey(meterData.mid)) return@forEach
            // A meter at (0, 0) is treated as having no location and gets no feature.
            if (meterData.lat == 0f && meterData.lon == 0f) return@forEach

            val feature = createMeterFeature(meterData)
            upsertFeature(meterData.mid, feature)
            feature.updateFromMeterMapData(meterData, activeMid, linkedMids.contains(meterData.mid))

            torteTixTracker.applyToFeature(meterData.mid, feature)
        }

        // One rebuild after the whole batch.
        rebuildSpiderGroups()

        // Decode each zone independently so one bad zone does not drop all zones.
        loadedSafeguardZones = loadSafeguardZones().mapNotNull { zone ->
            try {
                // Each zone is decoded on its own, so one that throws is logged and dropped by
                // mapNotNull while the rest are kept.
                ZoneBounds.from(zone)
            } catch (e: Exception) {
                logger.error(
                    "Failed to decode safeguard zone id={} name='{}' for map display — zone will be skipped",
                    zone.id,
                    zone.name,
                    e
                )
                // A null result removes this zone from the list.
                null
            }
        }
        // Runs after loadedSafeguardZones is assigned, so the emitted list is the newly decoded
        // one.
        emitSafeguardZones()
    }

    /** Handles a map action. */
    fun dispatch(action: MapAction) {
        // Loads and saves run in coroutines on parentScope, so dispatch itself never suspends.
        when (action) {
            is MapAction.OpenInfoWindow ->
                parentScope.launch {
                    infoWindowState.value = loadMeterListItemData(action.mid)
                }

            is MapAction.MapMeterClicked ->
                handleMapMeterClicked(action.mid)

            is MapAction.ToggleSpiderify -> {
                // The preference is updated and the layout told first; saving and the redraw
                // follow asynchronously.
                val enabled = action.enabled
                val updatedPrefs = mapPreferences.value.copy(spiderifyDuplicateMeters = enabled)
                mapPreferences.value = updatedPrefs
                spiderLegManager.applyDisplayState(enabled)
                handleSpiderifyDuplicateMetersChanged(updatedPrefs)
            }

            is MapAction.ToggleCollectionMethodIcons -> {
                val enabled = action.enabled
                val updatedPrefs = mapPreferences.value.copy(showCollectionMethodIcons = enabled)
                mapPreferences.value = updatedPrefs
                handleCollectionMethodIconsChanged(updatedPrefs)
            }

            is MapAction.ShowSafeguardZoneInfo ->
                onShowSafeguardZoneInfo(action.zone)

            is MapAction.ChangeActiveStyle -> {
                // Style and layer changes share one job chain: a newer change waits for the pending
                // one, so every change is saved in order before the settings are reloaded.
                val previousJob = activeJob
                // Example: for three quick changes A, B and C, B joins A and C joins B, so the
                // saves and settings reloads run in the order A, B, C.
                activeJob = parentScope.launch {
                    previousJob?.join()
                    gisSettingsService.changeActiveStyle(action.style)
                    loadMapSettings()
                }
            }

            is MapAction.ChangeLayerVisibility -> {
                val previousJob = activeJob
                activeJob = parentScope.launch {
                    previousJob?.join()
                    gisSettingsService.changeLayerVisibility(action.style, action.layer, action.visible)
                    loadMapSettings()
                }
            }

            is MapAction.SaveCameraPosition -> {
                // A camera with no target is stored as latitude 0.0 and longitude 0.0.
                val updatedPrefs = mapPreferences.value.copy(
                    tilt = action.cameraPosition.tilt,
                    zoom = action.cameraPosition.zoom,
                    lat = action.cameraPosition.target?.latitude ?: 0.0,
                    lng = action.cameraPosition.target?.longitude ?: 0.0,
                    bearing = action.cameraPosition.bearing
                )
                mapPreferences.value = updatedPrefs
                // The state flow changes at once; the save finishes later on parentScope.
                parentScope.launch {
                    gisSettingsService.saveMapPreferences(updatedPrefs)
                }
            }

            // Clears the info window and opens the floating form in the same step.
            ClearMapSelection -> {
                infoWindowState.value = null
                isFloatingSyviVikOpen.value = true
            }

            DismissMapOverlay ->
                isFloatingSyviVikOpen.value = false

            ResetMapView ->
                infoWindowState.value = null

            RefreshMapData ->
                onDismissSafeguardZoneInfo()

            // These actions change no state.
            MapIdle, MapReset -> {}
        }
    }

    /**
     * Same path as OpenInfoWindow; the result, which may be null, replaces the info window.
     */
    private fun handleMapMeterClicked(mid: Int) {
        parentScope.launch {
            infoWindowState.value = loadMeterListItemData(mid)
        }
    }

    /**
     * Saves first, then emits ClearMapEffect, so the redraw follows the save.
     */
    private fun handleSpiderifyDuplicateMetersChanged(updatedPrefs: MapPreferences) {
        parentScope.launch {
            gisSettingsService.saveMapPreferences(updatedPrefs)
            invalidateFeaturesImmediately()
        }
    }

    /**
     * Same order as the spiderify handler: save, then redraw.
     */
    private fun handleCollectionMethodIconsChanged(updatedPrefs: MapPreferences) {
        parentScope.launch {
            gisSettingsService.saveMapPreferences(updatedPrefs)
            invalidateFeaturesImmediately()
        }
    }

    /**
     * Reads the preference at call time, so a rebuild after a toggle uses the new value.
     */
    private fun rebuildSpiderGroups() {
        spiderLegManager.rebuildGroups(mapPreferences.value.spiderifyDuplicateMeters)
    }

    /**
     * Loads map settings from the GIS settings service and updates [mapSettings].
     */
    fun loadMapSettings() {
        // Settings are loaded first because the preferences copy their style URI; with no
        // settings, or no URI, the style URL becomes an empty string. Missing saved preferences
        // fall back to defaults.
        parentScope.launch {
            mapSettings.value = gisSettingsService.currentMapSettings()

            mapPreferences.value = (gisSettingsService.getMapPreferences() ?: MapPreferences())
                .copy(styleUrl = mapSettings.value?.styleUri ?: "")
            // Rebuilds with the newly loaded spiderify preference, then requests a redraw.
            rebuildSpiderGroups()
            invalidateFeaturesImmediately()
        }
    }

    /**
     * Clears the info window first; if no subscriber ever arrives, this suspends for good.
     */
    suspend fun onBeginCollecting() {
        infoWindowState.value = null
        // Wait for a collector so the effects below are not emitted before anyone listens.
        if (bravaRixMapEffects.subscriptionCount.value == 0) {
            // first suspends until the subscription count rises above zero.
            bravaRixMapEffects.subscriptionCount.first { it > 0 }
        }
        if (!initialDataLoaded) {
            // Set after loading so an interrupted load is repeated; once it completes, a later
            // call only re-emits the zones and never repeats the full load.
            performInitialDataLoad()
            initialDataLoaded = true
        } else {
            // After the first full load, only the zones are re-emitted.
            emitSafeguardZones()
        }
        // Ask the map to redraw its features.
        bravaRixMapEffects.emit(ClearMapEffect)
    }

    /**
     * Re-emits the safeguard zones and invalidates the map features after a style change.
     */
    fun refreshFeaturesForStyleChange() {
        // Zones are emitted before the redraw request.
        parentScope.launch {
            emitSafeguardZones()
            invalidateFeaturesImmediately()
        }
    }

    /**
     * Starts the collectors that keep the meter features up to date.
     */
    fun launchLoadMeterPinData() {
        // Five children: route membership, active meter, per-meter invalidations, the message
        // loop and the invalidation poll. All of them are cancelled with parentScope.
        parentScope.launch {
            // routeIds are compared with distinctUntilChanged, so an unchanged route produces no
            // rebuild.
            launch {
                routeSequenceData
                    .map { it.routeIds }
                    .distinctUntilChanged()
                    .collect { routeIds ->
                        handleCollectionScopeUpdate(routeIds)
                        invalidateFeatures()
                    }
            }
            launch {
                // Starts from the current active mid, so the first update sends the same mid as
                // both old and new.
                var previousMid = routeSequenceData.value.activeMid
                routeSequenceData
                    .map { it.activeMid }
                    .distinctUntilChanged()
                    .collect { activeMid ->
                        messageChannel.send(MapUpdate.ActiveMidUpdate(oldMid = previousMid, newMid = activeMid))
                        // Updated only after the send returns, so each update's old mid is the one
                        // sent last.
                        previousMid = activeMid
                    }
            }
            launch {
                // Runs the updates one at a time; a read of a whole group calls handlePerMidUpdate
                // once for each of its read mids.
                dataInvalidationFlow.collect { invalidation ->
                    // Sequence changes arrive through routeSequenceData; content changes name
                    // their meters.
                    when (invalidation) {
                        is DataInvalidation.ListItemContentInvalidation -> handlePerMidUpdate(invalidation.mid)
                        is DataInvalidation.RenviTiaInvalidation -> invalidation.gid.allReadMids.forEach { handlePerMidUpdate(it) }
                        is DataInvalidation.ListSequenceInvalidation -> return@collect
                    }
                    // Only marks the features dirty; the redraw is emitted by the invalidation poll.
                    invalidateFeatures()
                }
            }
            launch {
                // isActive is checked only between messages; while it waits, cancellation ends
                // receive.
                while (isActive) {
                    val update = messageChannel.receive()
                    if (update is MapUpdate.ActiveMidUpdate) {
                        handleActiveMidUpdate(update)
                    } else if (update is MapUpdate.TorteTixStateUpdate) {
                        handleTorteTixStateUpdate(update)
                    }
                    // Because the flag is set just above, the check below always passes and clears
                    // it.
                    invalidateFeatures()
                    // The flag is always set just above, so every processed message emits
                    // ClearMapEffect. Invalidations set by the route and per-meter collectors are
                    // carried out by the invalidation poll, or here if a message arrives first.
                    if (featuresInvalidated) {
                        featuresInvalidated = false
                        invalidateFeaturesImmediately()
                    }
                }
            }
            // The invalidation poll runs in its own child, which receives this coroutine's scope.
            launch { pollFeatureInvalidation(this) }
        }
    }

    /**
     * Reads the current property values of every feature. A missing read status gives 0, a missing
     * boolean gives false, and a missing unread icon gives an empty string.
     */
    fun snapshotDebugState(): BravaRixMapDebugState {
        val meterStates = buildMap {
            featuresByMid.forEach { mid, feature ->
                put(
                    mid,
                    BravaRixMapMeterDebugState(
                        mid = mid,
                        readStatusId = feature.getNumberProperty("read-status")
                            ?.toInt()
                            ?: 0,
                        isActiveMeter = feature.getBooleanProperty("is-active-meter") == true,
                        isTorteTixCandidate = feature.getBooleanProperty("is-background-reading-candidate") == true,
                        isTorteTixActive = feature.getBooleanProperty("is-background-reading-active") == true,
                        isTorteTixFrameReceived = feature.getBooleanProperty("is-background-reading-frame-received") == true,
                        isTorteTixFailed = feature.getBooleanProperty("is-background-reading-failed") == true,
                        isTorteTixTerminalFailed = feature.getBooleanProperty("is-background-reading-terminal-failed") == true,
                        isDisplayed = feature.getBooleanProperty("display-meter-marker") == true,
                        unreadIcon = feature.getStringProperty("unread-icon") ?: ""
                    )
                )
            }
        }
        return BravaRixMapDebugState(metersByMid = meterStates)
    }

    companion object {
        /**
         * Passes every argument through; only the cluster distance of the clustering config is
         * used, as the spider radius.
         */
        fun hoistBravaRixMapState(
            parentScope: CoroutineScope,
            routeSequenceData: StateFlow<RouteSequenceData>,
            dataInvalidationFlow: Flow<DataInvalidation>,
            readerLocationFlow: StateFlow<Location?>,
            /** Loads the meter data shown in the info window. */
            loadMeterListItemData: suspend (mid: Int) -> MeterListItemData?,
            /** Loads the map data of all meters at once. */
            loadAllMeterMapData: suspend () -> Set<MeterMapItemData>,
            /** Reloads the map data of a single meter. */
            refreshMapDataForMid: suspend (mid: Int) -> MeterMapItemData?,
            /** Persists and retrieves map style, layer visibility and camera preferences. */
            gisSettingsService: IGisSettingsService,
            /** Clustering config for the spider-leg layout. */
            linkageClusteringConfig: LinkageClusteringConfig,
            /** Loads the safeguard zones for map display. */
            loadSafeguardZones: suspend () -> List<SafeguardZone>,
            /** Called to show the info of a safeguard zone. */
            onShowSafeguardZoneInfo: (zone: SafeguardZone) -> Unit,
            /** Called to dismiss the safeguard zone info. */
            onDismissSafeguardZoneInfo: () -> Unit
        ): BravaRixMapState = BravaRixMapState(
            parentScope = parentScope,
            routeSequenceData = routeSequenceData,
            dataInvalidationFlow = dataInvalidationFlow,
            readerLocationFlow = readerLocationFlow,
            loadMeterListItemData = loadMeterListItemData,
            loadAllMeterMapData = loadAllMeterMapData,
            refreshMapDataForMid = refreshMapDataForMid,
            gisSettingsService = gisSettingsService,
            config = linkageClusteringConfig,
            loadSafeguardZones = loadSafeguardZones,
            onShowSafeguardZoneInfo = onShowSafeguardZoneInfo,
            onDismissSafeguardZoneInfo = onDismissSafeguardZoneInfo,
        )
    }
}
