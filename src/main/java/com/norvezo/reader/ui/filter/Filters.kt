/*
 * Creates one shared instance of each route-item filter and assembles them into named groups built
 * from OrFilter, AndFilter, ExclusiveOrFilter and NotFilter. The fixed groups are vals, built once
 * when the object is first initialised. The route-dependent groups are rebuilt on each call from
 * whatever Route.getInstance() returns at that moment. getBravaRixFilters and getDriveByFilters
 * combine six fixed groups with three fresh route-scoped ones. Because of this, every tree they
 * return shares the same fixed group objects but has its own route-scoped children.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.AndFilter
import com.norvezo.common.filters.ExclusiveOrFilter
import com.norvezo.common.filters.NotFilter
import com.norvezo.common.filters.OrFilter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.ui.filter.route.CollectionMethodFilters
import com.norvezo.reader.ui.filter.route.RouteScopedFilters
import com.norvezo.reader.ui.filter.route.WirelessProtocolsFilter
import meter.filters.EyeballFilter
import meter.filters.NoDriveByFilter
import meter.filters.CriticalAlarmFilter
import meter.filters.DetectionAlarmFilter
import meter.filters.ExistingFilter
import meter.filters.BookmarkFilter
import meter.filters.DomesticFilter
import meter.filters.AdhocFilter
import meter.filters.ExternalFilter
import meter.filters.AppointmentFilter
import meter.filters.CommentsFilter
import meter.filters.HighAmberFilter
import meter.filters.LowAmberFilter
import meter.filters.RenviTiaFilter

object Filters {
    val wirelessFilter = WirelessFilter()

    val eyeballFilter = EyeballFilter()
    val excludedFromDrivebyFilter = NoDriveByFilter()
    /**
     * Wraps its own NoDriveByFilter rather than excludedFromDrivebyFilter, and both then
     * sit in the drive-by-or-not exclusive pair.
     */
    val includedInDrivebyFilter =
        NotFilter("drive-by", R.string.drive_by, NoDriveByFilter(), R.drawable.home_driveby)

    /**
     * These six alarm filters make up alarmFilters in this order. NoAlarmsFilter passes only items
     * with none of five alarm read flags. OtherAlarmsFilter needs isAlarmed and none of the other
     * four flags.
     */
    val criticalAlarmFilter = CriticalAlarmFilter()
    val tamperFilter = TamperAlarmFilter()
    val leakFilter = LeakAlarmFilter()
    val detectionAlarmFilter = DetectionAlarmFilter()
    val otherAlarmsFilter = OtherAlarmsFilter()
    val noAlarmsFilter = NoAlarmsFilter()

    val readFilter = ReadFilter()
    val skipFilter = SkipOrEncryptedFilter()
    val skipRetainFilter = SkipRetainFilter()
    val unreadFilter = UnreadFilter()

    val replacementMetersFilter = ReplacementMetersFilter()
    val newMetersFilter = NewMetersFilter()
    val existingMeterFilter = ExistingFilter()


    val bookmarkFilter = BookmarkFilter()
    val domesticFilter = DomesticFilter()
    val adhocFilter = AdhocFilter()
    val safeguardNoticeFilter = SafeguardNoticeFilter()
    val privateAccountDataFilter: PrivateAccountDataFilter = PrivateAccountDataFilter()

    val internalMeterFilter = InternalMeterFilter()
    val externalMeterFilter = ExternalFilter()
    val nonDomesticFilter = NonDomesticFilter()
    val specialInstructionFilter = SpecialInstructionFilter()
    val appointmentFilter = AppointmentFilter()
    val specialFilter = SpecialFilter()
    val photosFilter = PhotosFilter()
    /**
     * Negates its own PhotosFilter instance rather than photosFilter. It then sits beside
     * photosFilter in the photos-or-not exclusive pair inside otherPrivoMex.
     */
    val noPhotosFilter = NotFilter("noPhoto", R.string.filter_no_photos, PhotosFilter(), R.drawable.filter_no_photo)
    val commentsFilter = CommentsFilter()
    /**
     * MeterGpsFilter tests hasGps and MeterNoGpsFilter tests its negation, so for any route item
     * exactly one of this pair matches.
     */
    private val meterGpsFilter = MeterGpsFilter()
    private val meterNoGpsFilter = MeterNoGpsFilter()
    /**
     * Private, so the GPS pair is reachable only through otherPrivoMex.
     */
    private val gpsFilters: ExclusiveOrFilter  = ExclusiveOrFilter(
        "gps-filters",
        listOf(meterGpsFilter, meterNoGpsFilter)
    )

    /**
     * The five flow filters go into flowFilters from red low to red high. NormalFlowFilter matches
     * only when none of the four red or amber flow flags is set.
     */
    val redHighFlowFilter = RedHighFlowFilter()
    val amberHighFlowFilter = HighAmberFilter()
    val normalFlowFilter = NormalFlowFilter()
    val amberLowFlowFilter = LowAmberFilter()
    val redLowFlowFilter = RedLowFlowFilter()

    val renviTiaFilter = RenviTiaFilter()

    val publicLocationFilter = PublicLocationFilter()
    val privateOrUnknowLocationFilter = PrivateOrUnknowLocationFilter()

    /**
     * Object properties are initialised in declaration order, so every filter placed in these
     * groups must be declared above them. A forward reference would put null into the list.
     */
    val readStatusFilters = OrFilter("read-status-filters",
        R.string.read,
        listOf(unreadFilter, readFilter, skipFilter, skipRetainFilter))
    val flowFilters = OrFilter("flow-filters",
        R.string.flow,
        listOf(redLowFlowFilter, amberLowFlowFilter, normalFlowFilter, amberHighFlowFilter, redHighFlowFilter))
    val alarmFilters = OrFilter("alarms-filters",
        R.string.alarms,
        listOf(criticalAlarmFilter, tamperFilter, leakFilter, detectionAlarmFilter, otherAlarmsFilter, noAlarmsFilter))
    val newMeterStatusFilters = OrFilter("meter-status-filters",
        R.string.meter,
        listOf(newMetersFilter, replacementMetersFilter, adhocFilter, existingMeterFilter))
    /**
     * Passes 0 as the second argument where the other fixed groups pass an R.string id. It holds
     * eight single filters followed by two exclusive pairs, one built inline and one taken from
     * gpsFilters.
     */
    val otherPrivoMex = AndFilter("other-filters", 0, listOf(
        bookmarkFilter, renviTiaFilter, privateAccountDataFilter, specialFilter, specialInstructionFilter, commentsFilter, safeguardNoticeFilter, appointmentFilter,
        ExclusiveOrFilter("photos-or-not",
            listOf(photosFilter, noPhotosFilter)),
        gpsFilters
    ))
    /**
     * Each of the four children is an ExclusiveOrFilter over a complementary pair. Examples are
     * internal against external, and included in drive-by against excluded.
     */
    val accountPrivoMex = AndFilter(
        "account-filters", R.string.account, listOf(
            ExclusiveOrFilter("internal-or-not",
                listOf(internalMeterFilter, externalMeterFilter)),
            ExclusiveOrFilter("domestic-or-not",
                listOf(domesticFilter, nonDomesticFilter)),
            ExclusiveOrFilter("public-location-or-not",
                listOf(publicLocationFilter, privateOrUnknowLocationFilter)),
            ExclusiveOrFilter("drive-by-or-not",
                listOf(includedInDrivebyFilter, excludedFromDrivebyFilter)))
    )

    /**
     * Builds a new OrFilter on every call. Its options come from RouteScopedFilters for the
     * current Route instance, so a route change shows up on the next call.
     */
    fun getScheduledPurposeFilters(): OrFilter {
        val radioButtonGroupVals =
            RouteScopedFilters.forCurrentRouteInstance(Route.getInstance())
                .scheduledPurposeOptions

        return OrFilter("scheduled-purpose-filters", 0, radioButtonGroupVals)
    }

    /**
     * Uses the same RouteScopedFilters lookup as getScheduledPurposeFilters but takes
     * routeNameOptions, again passing 0 as the second argument.
     */
    fun getRouteNameFilters(): OrFilter {
        val radioButtonGroupVals =
            RouteScopedFilters.forCurrentRouteInstance(Route.getInstance()).routeNameOptions

        return OrFilter("route-name-filters", 0, radioButtonGroupVals)

    }

    /**
     * Takes its options from CollectionMethodFilters rather than RouteScopedFilters and titles the
     * group with R.string.collection_method.
     */
    fun getCollectionMethodFilters(): OrFilter {
        val collectionMethodFilters =
            CollectionMethodFilters.forCurrentRouteInstance(Route.getInstance())
                .collectionMethodFilters

        return OrFilter("collection-method-filters",
            R.string.collection_method,
            collectionMethodFilters)
    }

    /**
     * Wraps a single OrFilter in an AndFilter. The R.string.wireless_protocol title goes on the
     * outer group, while the inner group of per-route protocol filters passes 0.
     */
    fun getWirelessProtocolsFilter(): AndFilter {
        val wirelessProtocolFilters =
            WirelessProtocolsFilter.forCurrentRouteInstance(Route.getInstance())
                .wirelessProtocolFilters

        val wirelessFilters = OrFilter("wireless-protocol-filters",
            0,
            wirelessProtocolFilters)

        return AndFilter("wireless-filters",
            R.string.wireless_protocol,
            listOf(wirelessFilters))
    }

    /**
     * Lists nine children. The first six are the shared fixed groups, and the last three are built
     * anew here from the current route.
     */
    fun getBravaRixFilters() : AndFilter {
        return AndFilter(
            "bravarix-filters",
            0,
            listOf(
                Filters.readStatusFilters,
                Filters.flowFilters,
                Filters.alarmFilters,
                Filters.newMeterStatusFilters,
                Filters.otherPrivoMex,
                Filters.accountPrivoMex,
                getWirelessProtocolsFilter(),
                getScheduledPurposeFilters(),
                getRouteNameFilters()
                )
        )
    }

    /**
     * Holds the same nine groups in the same order as getBravaRixFilters.
     */
    fun getDriveByFilters() : AndFilter {
        // Differs from getBravaRixFilters only in its id string, "driveBy-filters".
        return AndFilter(
            "driveBy-filters",
            0,
            listOf(
                Filters.readStatusFilters,
                Filters.flowFilters,
                Filters.alarmFilters,
                Filters.newMeterStatusFilters,
                Filters.otherPrivoMex,
                Filters.accountPrivoMex,
                getWirelessProtocolsFilter(),
                getScheduledPurposeFilters(),
                getRouteNameFilters()
                )
        )
    }
}
