package com.norvezo.reader.bravarix

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.preference.PreferenceManager
import app.db.RouteItem
import app.model.MeterMapItemData
import app.model.RenviTiaListItemData
import com.norvezo.common.model.RenviTia
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.filters.FilterSet
import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.filters.MeterTextField
import com.norvezo.common.model.Meter
import com.norvezo.common.model.RouteItemsSortOrder
import com.norvezo.common.model.SortDirection
import com.norvezo.common.model.dao.SearchType
import com.norvezo.common.model.route.Route
import com.norvezo.domain.IAndroidLocation
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.OngoingProximitySort
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.reader.bravarix.api.DaysLeftSeverity
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.api.IBravaRixRepo
import com.norvezo.reader.bravarix.api.ListReadStatus
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.api.RouteFilterResult
import com.norvezo.reader.bravarix.ui.RouteFilterData
import com.norvezo.reader.bravarix.ui.SortByDirection
import com.norvezo.reader.bravarix.ui.SortByItem
import com.norvezo.reader.bravarix.ui.SortByType
import com.norvezo.reader.bravarix.ui.TextSearchEntity
import com.norvezo.reader.bravarix.ui.TextSearchItem
import com.norvezo.reader.bravarix.ui.TextSearchOperation
import com.norvezo.reader.bravarix.viewmodel.BravaRixData
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.tortetix.status.TorteTixStatusCounts
import com.norvezo.reader.syvivik.TorteTixTutorialKeys
import com.norvezo.reader.ui.filter.Filters
import com.norvezo.reader.ui.filter.route.RouteScopedFilters
import com.norvezo.domain.utils.data.IdNamePairDto
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.maplibre.android.geometry.LatLng

/**
 * The BravaRix screen's view of the loaded route. Filtering goes through the route's shared
 * FilteredRouteItems (the same list the meter list and the route sequence state follow), over the
 * BravaRix filter tree whose leaf keys are the FilterItemType ids; the chosen filters and sort are
 * kept in the meter list's filter settings.
 */
class BravaRixRepo(private val gisSettingsService: IGisSettingsService) : IBravaRixRepo {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val route: Route get() = Route.getInstance()

    private val context: Context get() = ReaderApplication.getAppContext()

    override val ongoingProximitySort: OngoingProximitySort = OngoingProximitySort(
        PROXIMITY_SORT_DISTANCE_METRES,
        gisSettingsService.locationFlow,
    ) {
        // A new fix far enough from the last one re-sorts the list by distance.
        route.filteredRouteItems.refreshData(com.norvezo.common.model.FilteredRouteItems.RefreshType.sortOnly)
    }

    override fun initialiseBravaRixData(): BravaRixData {
        val route = route
        val routeScopedFilters = RouteScopedFilters.forCurrentRouteInstance(route)
        // The stored filter is applied first, so the mids below are the filtered sequence.
        val filterData = getRouteFilterData()
        applyFilterData(filterData)
        return BravaRixData(
            selectedId = ReaderConfig.mostRecentSelectedMid,
            midsArray = currentMids(),
            totalMetersInRoute = route.unfilteredRouteItems.unfilteredMeterCount,
            readerLocationFlow = gisSettingsService.locationFlow
                .map<Location?, IAndroidLocation?> { it?.let(::AndroidLocation) }
                .stateIn(scope, SharingStarted.WhileSubscribed(), gisSettingsService.locationFlow.value?.let(::AndroidLocation)),
            specialInstructionEditable = route.isSpecialInstructionEditable,
            safeguardNoticeEditable = route.isSafeguardNoticeEditable,
            canResequence = route.isAllowResequence,
            canCreateMeters = route.showCreateMeters(),
            canAdhocRead = route.showAdhocs(),
            availableScheduledPurposeFilters = routeScopedFilters.scheduledPurposeOptions
                .map { IdNamePairDto(it.srpid, it.name) }.toImmutableList(),
            availableWirelessProtocols = routeScopedFilters.availableWirelessProtocols
                .map { Pair(it.id, it.shortTextId) }.toImmutableList(),
            availableRouteNames = routeScopedFilters.routeNameOptions.map { it.routeName }.toImmutableList(),
            availableSearchTerms = (route.searchTerms ?: emptySet()).sorted().toImmutableList(),
            filterDisplayOrder = route.filterDisplayOrder ?: emptyMap(),
        )
    }

    override suspend fun refreshBravaRixData(): BravaRixData = withContext(Dispatchers.Default) {
        initialiseBravaRixData()
    }

    /**
     * Reads back the stored filter settings: leaf filters whose keys are FilterItemType ids become
     * fixed filters, the route-scoped ones become the scheduled purpose, protocol and route name
     * selections.
     */
    override fun getRouteFilterData(): RouteFilterData {
        val routeScopedFilters = RouteScopedFilters.forCurrentRouteInstance(route)
        val settings = ReaderConfig.getFiltersAndSortOrder(ReaderConfig.METERLIST_FILTERS, Filters.getBravaRixFilters())
        val filterSet = settings.filterSet
        val selectedKeys = filterSet.selectedFilters.map { it.key }.toSet()
        val searchText = filterSet.searchText
        return RouteFilterData(
            selectedFixedFilters = selectedKeys.mapNotNull { FilterItemType.getById(it) }.toImmutableSet(),
            selectedSrpids = routeScopedFilters.scheduledPurposeOptions
                .filter { it.key in selectedKeys }.map { it.srpid }.toPersistentSet(),
            selectedWirelessProtocols = routeScopedFilters.availableWirelessProtocols
                .filter { it.key in selectedKeys }.map { it.id }.toPersistentSet(),
            selectedRouteNames = routeScopedFilters.routeNameOptions
                .filter { it.key in selectedKeys }.map { it.routeName }.toPersistentSet(),
            selectedSearchTerms = filterSet.filterStrings.toImmutableSet(),
            dueDate = filterSet.dueDate?.millis,
            textSearchItem = TextSearchItem(
                textSearchEntities = filterSet.meterTextFields.map { TextSearchEntity.valueOf(it.name) }.toImmutableSet(),
                textSearchOperation = if (searchText.isEmpty()) TextSearchOperation.None
                    else TextSearchOperation.valueOf(filterSet.searchType.name),
                textSearchContent = searchText,
            ),
            sortByItem = SortByItem(
                sortByType = when (settings.sortOrder) {
                    RouteItemsSortOrder.Distance -> SortByType.Proximity
                    RouteItemsSortOrder.Priority -> SortByType.Priority
                    RouteItemsSortOrder.GeoSequence -> SortByType.GeoSequence
                    else -> SortByType.Sequence
                },
                sortByDirection = if (settings.sortDirection == SortDirection.Descending) SortByDirection.Descending
                    else SortByDirection.Ascending,
            ),
            hasGeoSequence = route.unfilteredRouteItems.hasGeoSequencedMeters,
        )
    }

    override suspend fun filterRouteItems(routeFilterData: RouteFilterData): RouteFilterResult =
        withContext(Dispatchers.Default) {
            applyFilterData(routeFilterData)
            RouteFilterResult(
                metersInRoute = route.unfilteredRouteItems.unfilteredMeterCount,
                filteredMeters = route.filteredRouteItems.filteredMeterCount,
            )
        }

    private fun applyFilterData(routeFilterData: RouteFilterData?) {
        if (routeFilterData == null) return
        val filtersTree = Filters.getBravaRixFilters()
        val fixedKeys = routeFilterData.selectedFixedFilters.map { it.id }.toSet()
        val routeScopedFilters = RouteScopedFilters.forCurrentRouteInstance(route)
        val selectedKeys = HashSet<String>(fixedKeys)
        routeScopedFilters.scheduledPurposeOptions
            .filter { it.srpid in routeFilterData.selectedSrpids }.mapTo(selectedKeys) { it.key }
        routeScopedFilters.availableWirelessProtocols
            .filter { it.id in routeFilterData.selectedWirelessProtocols }.mapTo(selectedKeys) { it.key }
        routeScopedFilters.routeNameOptions
            .filter { it.routeName in routeFilterData.selectedRouteNames }.mapTo(selectedKeys) { it.key }
        val selectedFilters: Set<MeterFilter> = filtersTree.leafs.filter { it.key in selectedKeys }.toSet()

        val textSearchItem = routeFilterData.textSearchItem
        val searchText = if (textSearchItem.textSearchOperation == TextSearchOperation.None) "" else textSearchItem.textSearchContent
        val filterSet = FilterSet(
            filtersTree = filtersTree,
            selectedFilters = selectedFilters,
            searchText = searchText,
            searchType = when (textSearchItem.textSearchOperation) {
                TextSearchOperation.StartsWith -> SearchType.StartsWith
                TextSearchOperation.Equals -> SearchType.Equals
                else -> SearchType.Contains
            },
            meterTextFields = MeterTextField.values().filter { field ->
                textSearchItem.textSearchEntities.any { it.name == field.name }
            }.toSet(),
            filterStrings = routeFilterData.selectedSearchTerms.toSet(),
            dueDate = routeFilterData.dueDate?.let { DateTime(it) },
        )
        val sortOrder = when (routeFilterData.sortByItem.sortByType) {
            SortByType.Sequence -> RouteItemsSortOrder.Sequence
            SortByType.Proximity -> RouteItemsSortOrder.Distance
            SortByType.Priority -> RouteItemsSortOrder.Priority
            SortByType.GeoSequence -> RouteItemsSortOrder.GeoSequence
        }
        val sortDirection = if (routeFilterData.sortByItem.sortByDirection == SortByDirection.Descending)
            SortDirection.Descending else SortDirection.Ascending

        val filteredRouteItems = route.filteredRouteItems
        filteredRouteItems.applyFilters(filterSet, sortOrder, sortDirection)
        ReaderConfig.saveFiltersAndSortOrder(
            ReaderConfig.METERLIST_FILTERS,
            com.norvezo.common.config.MetersFiltersAndSortOrder(
                initialized = true,
                filterSet = filteredRouteItems.currentFilter.filterSet,
                sortOrder = filteredRouteItems.sortOrder,
                sortDirection = filteredRouteItems.sortDirection,
            )
        )
    }

    private fun currentMids(): ImmutableIntArray =
        ImmutableIntArray.build(route.filteredRouteItems.sortedRouteItems.map { it.mid }.toIntArray())

    override suspend fun getMeterListItemDataForMid(mid: Int): MeterListItemData? =
        withContext(Dispatchers.IO) { loadMeterListItemData(mid) }

    override suspend fun getMeterListItemDataUnordered(mids: ImmutableIntArray): List<MeterListItemData> =
        withContext(Dispatchers.IO) { mids.toList().mapNotNull { loadMeterListItemData(it) } }

    /**
     * The group's list row: its amr_group row and the read state of its member meters; members
     * that are not read by radio cannot take part in a group read.
     */
    override suspend fun getRenviTiaListItemDataForGid(gid: Int): RenviTiaListItemData? =
        withContext(Dispatchers.IO) {
            val group = RenviTia(route.renviTiaDao.getById(gid))
            RenviTiaListItemData(
                gid = gid,
                ref = group.ref,
                location = group.renviTiaEntity.location,
                totalMeterCount = group.meterCount,
                comment = group.comment,
                readCount = group.readCount,
                unreadCount = group.unreadCount,
                unsupportedItemCount = group.routeItems.count {
                    !CollectionMethod.fromCmid(it.collectionMethod.toInt()).isWireless
                },
            )
        }

    private fun loadMeterListItemData(mid: Int): MeterListItemData? {
        val route = route
        val routeItem = route.unfilteredRouteItems.getByMid(mid) ?: return null
        val meter = Meter.getMeterFromDbOrNull(routeItem) ?: return null
        val collectionMethod = CollectionMethod.fromCmid(routeItem.collectionMethod.toInt())

        // Days left follow the meter list: whole days to the schedule's end date, red at or under
        // the route's red limit, orange at or under its orange limit.
        val endDate = meter.extendedMeterData.toDate
        val scheduleExpired = endDate != null && endDate.isBeforeNow
        val daysLeft = if (endDate != null && !scheduleExpired)
            Days.daysBetween(LocalDate.now(), endDate.toLocalDate()).days else null
        val daysLeftSeverity = when {
            daysLeft == null -> DaysLeftSeverity.NoWarning
            daysLeft <= route.redScheduleExpiryWarningTime -> DaysLeftSeverity.RedWarning
            daysLeft <= route.orangeScheduleExpiryWarningTime -> DaysLeftSeverity.OrangeWarning
            else -> DaysLeftSeverity.NoWarning
        }

        return MeterListItemData(
            mid = mid,
            accountName = meter.accountName ?: "",
            accountAddress = meter.mostRelevantAddress ?: "",
            serial = meter.displaySerial,
            gid = meter.amrgid ?: 0,
            listReadStatus = listReadStatus(routeItem),
            newOrReplacedMeterOrMiu = routeItem.hasMeterFlag(MeterFlags.isNewMeter) ||
                routeItem.hasMeterFlag(MeterFlags.isMeterReplacement) ||
                routeItem.hasMeterFlag(MeterFlags.isMiuReplacement),
            accountRef = meter.accountRef ?: "",
            photosOnNorvezo = routeItem.hasMeterFlag(MeterFlags.isHasPhotos),
            wireless = when {
                !collectionMethod.isWireless -> MeterListItemData.MeterProtocolIcon.Eyeball
                collectionMethod.isTouchPad -> MeterListItemData.MeterProtocolIcon.Touchpad
                else -> MeterListItemData.MeterProtocolIcon.RadioGeneric
            },
            specialInstruction = routeItem.hasMeterFlag(MeterFlags.isHasSpecialInstruction),
            safeguardNotice = routeItem.hasMeterFlag(MeterFlags.isSafeguardNotification),
            hasPrivateAccountData = routeItem.hasMeterFlag(MeterFlags.hasPrivateAccountData),
            isBookmared = routeItem.hasMeterFlag(MeterFlags.isBookmarked),
            daysLeft = daysLeft,
            scheduleExpired = scheduleExpired,
            daysLeftSeverity = daysLeftSeverity,
            isInternal = routeItem.hasMeterFlag(MeterFlags.isInternal),
            isExternal = routeItem.hasMeterFlag(MeterFlags.isExternal),
            isAlert = routeItem.hasReadFlag(ReadFlags.isAlarmed),
            gpsPosition = if (routeItem.hasGps) LatLng(routeItem.latitude.toDouble(), routeItem.longitude.toDouble()) else null,
            specialGreen = routeItem.hasMeterFlag(MeterFlags.isSpecialGreen),
            specialYellow = routeItem.hasMeterFlag(MeterFlags.isSpecialYellow),
            specialRed = routeItem.hasMeterFlag(MeterFlags.isSpecialRed),
            isNonDomestic = routeItem.hasMeterFlag(MeterFlags.isNonDomestic),
            isSpecial = meter.isSpecial,
            isFromAppointment = routeItem.hasMeterFlag(MeterFlags.isFromAppointment),
            hasComment = routeItem.hasMeterFlag(MeterFlags.isHasComments),
            hasUnuploadedPhoto = meter.unuploadedPhotos > 0,
            isAdhoc = routeItem.hasMeterFlag(MeterFlags.isAdhoc),
            hasSurveyData = routeItem.hasReadFlag(ReadFlags.hasSurveyData),
            isShowMissingEncryptionKey = routeItem.isMissingWMBUSEncryptionKey,
            postCode = meter.bestMeterPostcode ?: "",
            hasTransponder = collectionMethod.isWireless,
        )
    }

    private fun listReadStatus(routeItem: RouteItem): ListReadStatus = when {
        routeItem.hasReadFlag(ReadFlags.isEncryptedRead) -> ListReadStatus.Encrypted
        routeItem.readType.toInt() == ReadType.Skip.rtid ->
            if (routeItem.hasReadFlag(ReadFlags.isSkipRetain)) ListReadStatus.SkipRetain else ListReadStatus.Skipped
        routeItem.hasPartialRead -> ListReadStatus.PartialRead
        !routeItem.hasAnyReadType() -> ListReadStatus.Unread
        routeItem.hasReadFlag(ReadFlags.isAlarmed) -> ListReadStatus.Alarmed
        else -> ListReadStatus.Read
    }

    override suspend fun loadAllMeterMapItemData(): Set<MeterMapItemData> = withContext(Dispatchers.Default) {
        route.unfilteredRouteItems.routeItemsArray
            .filter { it.isMeter && it.isShowOnMap }
            .map { meterMapItemData(it) }
            .toSet()
    }

    /** Null for a meter the full load would not show (a replaced one, or one hidden from the map): the map leaves its pin as it is. */
    override suspend fun loadMapItemDataForMeter(mid: Int): MeterMapItemData? = withContext(Dispatchers.Default) {
        route.unfilteredRouteItems.getByMid(mid)?.takeIf { it.isMeter && it.isShowOnMap }?.let { meterMapItemData(it) }
    }

    private fun meterMapItemData(routeItem: RouteItem) = MeterMapItemData(
        mid = routeItem.mid,
        lat = routeItem.latitude,
        lon = routeItem.longitude,
        isRead = routeItem.isReadSkippedOrEncrypted,
        readStatusId = routeItem.readType.toInt(),
        meterMapIcon = BravaRixModule.getCmReferenceFromRouteItem(routeItem),
    )

    override fun getBarcodeScanLauncher(): IBarcodeScanningLauncher = object : IBarcodeScanningLauncher {
        override fun createIntent(): Intent =
            Intent(context, BarcodeScanningActivity::class.java)
                .putExtra("analysis_parameters", BarcodeAnalysisParameters())

        override fun parseResult(resultCode: Int, intent: Intent?): String =
            intent?.getParcelableExtra<BarcodeResult>("barcodeResult")?.printedBarcodeValue ?: ""
    }

    override fun getMeterCount(): Int = route.unfilteredRouteItems.unfilteredMeterCount

    override fun isBravaRixMapEnabled(): Boolean = route.isBravaRixMapEnabled

    override fun isFabOnStartSide(): Boolean = ReaderConfig.isFloatingActionButtonOnStartSide

    /**
     * Candidates are the wireless meters background reading can pick up; eyeball meters are
     * excluded from it. Partial and full reads are counted among the candidates.
     */
    override suspend fun loadTorteTixStatusCounts(): TorteTixStatusCounts = withContext(Dispatchers.Default) {
        var candidates = 0
        var eyeballExcluded = 0
        var partialReads = 0
        var fullyRead = 0
        var withoutGps = 0
        for (routeItem in route.unfilteredRouteItems.routeItemsArray) {
            if (!routeItem.isMeter || routeItem.hasMeterFlag(MeterFlags.isReplaced) ||
                routeItem.hasMeterFlag(MeterFlags.isDeleted)) continue
            if (!routeItem.hasMeterFlag(MeterFlags.isWireless)) {
                eyeballExcluded++
                continue
            }
            candidates++
            if (routeItem.hasPartialRead) partialReads++
            else if (routeItem.hasReadFlag(ReadFlags.hasIndex)) fullyRead++
            if (!routeItem.hasGps) withoutGps++
        }
        TorteTixStatusCounts(candidates, eyeballExcluded, partialReads, fullyRead, withoutGps)
    }

    /**
     * The tutorial shows by itself once per tutorial version: the first call for a version answers
     * true and marks it shown.
     */
    override fun consumeTorteTixTutorialAutoShow(version: Int): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val key = TorteTixTutorialKeys.torteTixTutorialAutoShowKey(version)
        if (preferences.getBoolean(key, false)) return false
        preferences.edit().putBoolean(key, true).apply()
        return true
    }

    override fun resetTorteTixTutorialAutoShow(version: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .remove(TorteTixTutorialKeys.torteTixTutorialAutoShowKey(version))
            .apply()
    }

    override fun openTorteTixStatusScreen() {
        val context = context
        context.startActivity(
            Intent().setComponent(ComponentName(context, TORTETIX_STATUS_ACTIVITY))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private class AndroidLocation(private val location: Location) : IAndroidLocation {
        override val lat: Double get() = location.latitude
        override val lon: Double get() = location.longitude
        override fun getAltitude(): Double = location.altitude
        override fun getBearing(): Float = location.bearing
        override fun getAccuracy(): Float = location.accuracy
        override fun getHasAccuracy(): Boolean = location.hasAccuracy()
    }

    companion object {
        private const val PROXIMITY_SORT_DISTANCE_METRES = 20.0
        // Named, not referenced: the status screen's module starts it from here.
        private const val TORTETIX_STATUS_ACTIVITY = "com.norvezo.reader.tortetix.status.TorteTixStatusActivity"
    }
}
