/*
 * Holds the state of a screen that joins a meter list, a map and a group radio read, and builds it
 * through a companion factory from repository and service dependencies. The factory creates one
 * shared invalidation flow, hands it to both the list state and the map state, and wires the
 * bravaRixDataInvalidation lambda to emit into it. applyTorteTixState pushes coordinator state to
 * both child states. A group read first shows a locally built preparing state in
 * groupRadioReadingState, and that state is cleared afterwards unless the read has replaced it.
 * onCleared cancels the reading state.
 */
package com.norvezo.reader.bravarix.viewmodel

import android.content.Context
import android.location.Location
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.ISafeguardZoneService
import com.norvezo.domain.SafeguardZone
import com.norvezo.domain.ImmutableRouteItemIdArray
import com.norvezo.domain.RouteSequenceData
import com.norvezo.domain.gis.LinkageClusteringConfig
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.domain.wirelessreading.IGroupReadingService
import com.norvezo.domain.wirelessreading.RadioError
import com.norvezo.domain.wirelessreading.radioErrorToMessage
import com.norvezo.reader.bravarix.api.IBravaRixRepo
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapState
import com.norvezo.syvivik.state.GroupRadioReadingState
import com.norvezo.syvivik.state.RenviTiaReadingState
import app.model.RenviTiaListItemData
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.reader.bravarix.api.MeterListItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resources.asStringRes

// ready state of a hoisted instance provided by hoistBravaRixState
class BravaRixState(
    private val totalMetersInRoute: () -> Int,
    private val context: Context,

    val meterListState: MeterListState,
    val routeSequenceData: StateFlow<RouteSequenceData>,
    val bravaRixDataInvalidation: suspend (DataInvalidation) -> Unit,
    val bravaRixMapState: BravaRixMapState,
    val canResequence: Boolean,
    val canCreateMeters: Boolean,
    val canAdhocRead: Boolean,

    private val groupReadingService: IGroupReadingService,
    private val readingCoordinator: TorteTixCoordinator,
    private val parentScope: CoroutineScope,
) {

    // radio reading UI
    val groupRadioReadingState: GroupRadioReadingState = GroupRadioReadingState.hoist()

    /**
     * The collector is given this instance, so it can reach the state's members while updates
     * arrive.
     */
    init {
        // forwards group reading UI state updates for the lifetime of the parent scope
        parentScope.launch { groupRadioReadingState.uiState.collect(RenviTiaReadingStateCollector(this@BravaRixState)) }
    }

    /**
     * The same state object goes to the list first and then to the map, and neither call is given
     * the other's result.
     */
    fun applyTorteTixState(state: TorteTixState) {
        meterListState.applyTorteTixState(state)
        bravaRixMapState.applyTorteTixState(state)
    }

    /**
     * Nothing is cached, so every read calls the lambda again, which the factory wires to
     * bravaRixRepo.getMeterCount().
     */
    val totalMetersCount: Int
        get() = totalMetersInRoute.invoke().toInt()

    /**
     * Tracks the number of ids in the current route sequence, for example 12 for a routeIds of 12
     * entries. The derived state is remembered, so readers recompose only when that count changes
     * and not on every new sequence value.
     */
    @Suppress("ComposableNaming")
    @Composable
    fun getFilteredMetersCount() = routeSequenceData.collectAsState()
        .let { remember { derivedStateOf { it.value.routeIds.size } } }

    /**
     * Only the reading state is cancelled here; parentScope belongs to the caller and is left
     * running.
     */
    fun onCleared() {
        groupRadioReadingState.cancel()
    }

    /**
     * emit suspends only when the shared flow's 1000-slot extra buffer is full, so most calls
     * return at once.
     */
    suspend fun onItemContentInvalidation(mid: Int, forceContentMetadataReload: Boolean = false) =
        bravaRixDataInvalidation(
            DataInvalidation.ListItemContentInvalidation(mid, forceContentMetadataReload)
        )

    suspend fun onRouteSequenceInvalidation(sequence: ImmutableRouteItemIdArray) =
        bravaRixDataInvalidation(DataInvalidation.ListSequenceInvalidation(sequence))

    /**
     * A read starts only when uiState is null, meaning no read and no preparing state is showing.
     * Otherwise the user gets a short toast and nothing is launched. markPreparing runs before the
     * coroutine is launched, so a second tap already sees a non-null state and is refused.
     */
    fun startGroupRead(groupId: Int) {
        groupRadioReadingState.takeIf { it.uiState.value == null }
            ?.apply { markPreparing(groupId) }
            ?.let {
                parentScope.launch {
                    // The first callback turns a RadioError into a message, or uses the
                    // clearing-background-processes text when the error is null, and shows it on
                    // the preparing state. The second callback ignores its argument. The third
                    // starts the read on a fresh channel from createNewActiveChannel.
                    readingCoordinator
                        .runOperation(
                            BlockingOperationType.GroupRead,
                            { radioError: RadioError? ->
                                updatePreparingMessage(
                                    if (radioError != null) radioErrorToMessage(context, radioError)
                                    else com.norvezo.reader.R.string.clearing_background_processes.asStringRes(context)
                                )
                            },
                            { _: RadioError? -> },
                            { groupReadingService.readRenviTia(groupId, groupRadioReadingState.createNewActiveChannel(parentScope), parentScope) }
                        )
                    // Runs after runOperation returns. If the read never published its own state,
                    // the preparing placeholder is removed, so uiState goes back to null and
                    // startGroupRead will accept a new request.
                    clearIfStillPreparing()
                }
            }
            ?: Toast.makeText(
                context,
                com.norvezo.reader.R.string.group_read_already_in_progress.asStringRes(context),
                Toast.LENGTH_SHORT
            ).show()
    }

    // The state shown between the request and the read's Starting event, which replaces it.
    private var preparingState: RenviTiaReadingState? = null

    /**
     * Builds a zeroed Starting state with no message and stores the same instance in both
     * preparingState and uiState. Later identity checks depend on these being the same object.
     */
    private fun markPreparing(gid: Int) {
        preparingState = RenviTiaReadingState(
            gid = gid, allReadMids = emptySet(), failedMidsThisRun = emptySet(), totalCount = 0,
            readCount = 0, unreadCount = 0, status = RenviTiaReadingState.Status.Starting, message = null,
        ).also { groupRadioReadingState.mutableUiState.value = it }
    }

    /**
     * The check uses === rather than ==, so a state posted by the read with equal fields still
     * counts as a replacement. preparingState follows each copy so that clearIfStillPreparing can
     * still match it.
     */
    private fun updatePreparingMessage(message: String) {
        val preparing = preparingState ?: return
        if (groupRadioReadingState.mutableUiState.value === preparing) {
            preparingState = preparing.copy(message = message)
                .also { groupRadioReadingState.mutableUiState.value = it }
        }
    }

    /**
     * uiState is reset only when it still holds the placeholder, but preparingState is dropped in
     * every case.
     */
    private fun clearIfStillPreparing() {
        if (groupRadioReadingState.mutableUiState.value === preparingState) {
            groupRadioReadingState.mutableUiState.value = null
        }
        preparingState = null
    }

    companion object {
        fun hoistBravaRixState(
            bravaRixData: BravaRixData,
            bravaRixRepo: IBravaRixRepo,
            parentScope: CoroutineScope,
            readerLocationFlow: StateFlow<Location?>,
            routeSequenceData: StateFlow<RouteSequenceData>,
            groupReadingService: IGroupReadingService,
            context: Context,
            gisSettingsService: IGisSettingsService,
            linkageClusteringConfig: LinkageClusteringConfig,
            readingCoordinator: TorteTixCoordinator,
            safeguardZoneService: ISafeguardZoneService,
            onShowSafeguardZoneInfo: (SafeguardZone) -> Unit,
            onDismissSafeguardZoneInfo: () -> Unit,
        ): BravaRixState {

            // Up to 1000 invalidations can be buffered for slow collectors before emit suspends.
            // With no replay, a collector that subscribes late misses earlier emissions.
            val bravaRixDataInvalidationFlow: MutableSharedFlow<DataInvalidation> = MutableSharedFlow(extraBufferCapacity = 1000)

            // Adapts the repository to the list's provider interface. The map state later reuses
            // its single-item loader.
            val meterListItemProvider = object : IMeterListItemProvider {
                override suspend fun loadMeterListItemData(mid: Int): MeterListItemData? =
                    bravaRixRepo.getMeterListItemDataForMid(mid)

                override suspend fun loadRenviTiaListItemData(gid: Int): RenviTiaListItemData? =
                    bravaRixRepo.getRenviTiaListItemDataForGid(gid)

                override suspend fun batchLoadMeterListData(mids: ImmutableIntArray): List<MeterListItemData?> =
                    bravaRixRepo.getMeterListItemDataUnordered(mids)
            }

            // The list state collects the same invalidation flow as the map, so each
            // DataInvalidation emitted through the state reaches both.
            val meterListState = MeterListState.hoist(
                parentScope,
                routeSequenceData,
                readerLocationFlow,
                bravaRixDataInvalidationFlow,
                meterListItemProvider
            ).apply {
                launchBatchLoadAroundSelectedIndex() // pre-fetch items
            }

            // The map gets its data through lambdas over the repository and the safeguard zone
            // service, plus the same route sequence, invalidation flow and location flow as the
            // list.
            val bravaRixMapState = BravaRixMapState.hoistBravaRixMapState(
                parentScope,
                routeSequenceData,
                bravaRixDataInvalidationFlow,
                readerLocationFlow,
                loadMeterListItemData = { meterListItemProvider.loadMeterListItemData(it) },
                loadAllMeterMapData = { bravaRixRepo.loadAllMeterMapItemData() },
                refreshMapDataForMid = { bravaRixRepo.loadMapItemDataForMeter(it) },
                gisSettingsService = gisSettingsService,
                linkageClusteringConfig = linkageClusteringConfig,
                loadSafeguardZones = { safeguardZoneService.loadSafeguardZones() },
                onShowSafeguardZoneInfo = onShowSafeguardZoneInfo,
                onDismissSafeguardZoneInfo = onDismissSafeguardZoneInfo,
            ).apply {
                // Pin loading is launched first, then the map settings load.
                launchLoadMeterPinData()
                loadMapSettings()
            }

            // Passing a lambda rather than a number keeps totalMetersCount live. The capability
            // flags are copied once from bravaRixData and do not change later.
            return BravaRixState(
                totalMetersInRoute = { bravaRixRepo.getMeterCount() },
                context = context,
                meterListState = meterListState,
                routeSequenceData = routeSequenceData,
                bravaRixDataInvalidation = { bravaRixDataInvalidationFlow.emit(it) },
                bravaRixMapState = bravaRixMapState,
                canResequence = bravaRixData.canResequence,
                canAdhocRead = bravaRixData.canAdhocRead,
                canCreateMeters = bravaRixData.canCreateMeters,
                groupReadingService = groupReadingService,
                readingCoordinator = readingCoordinator,
                parentScope = parentScope,
            )
        }
    }

}
