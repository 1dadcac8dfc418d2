/*
 * Holds route settings and lookup tables as mutable properties, then turns them into a Route.
 * build opens the database for the given timestamp and runs a ParseRouteDataXML task that receives
 * this builder. It turns the builder's async and error state into exceptions, and otherwise
 * constructs a Route from the builder. It then applies post-migration fixes if the database
 * reports a migration, and refreshes the route items. Alarm sets and the lone-worker flag are read
 * from tagText, and the alarm sets fall back to built-in defaults.
 */
package com.norvezo.common.model.route

import android.widget.Toast
import androidx.preference.PreferenceManager
import app.db.RouteDataEntity
import app.db.RouteItem
import com.google.common.collect.Sets
import com.norvezo.common.EtaError
import com.norvezo.common.ReaderApplication
import com.norvezo.common.ReaderError
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.model.AutoUploadReadsParameters
import com.norvezo.common.model.AutonomousReading
import com.norvezo.common.model.FilteredRouteItems
import com.norvezo.common.model.MeterBrands
import com.norvezo.common.model.MeterModels
import com.norvezo.common.model.MeterModelsToMeterSizes
import com.norvezo.common.model.MeterPipeTypes
import com.norvezo.common.model.MeterSizes
import com.norvezo.common.model.PhotoCategories
import com.norvezo.common.model.RDCSurveys
import com.norvezo.common.model.RouteTroubleCodes
import com.norvezo.common.model.User
import com.norvezo.common.model.WasteWaterSchemes
import com.norvezo.common.model.dao.RouteDataDao
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.ui.NopProgressReporter
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.workflows.WorkflowDefinition
import com.norvezo.reader.db.AppDatabase
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.StringUtils2
import org.joda.time.DateTime

/**
 * Use this in preference to constructing and calling a [ParseRouteDataXML] task manually
 */

class RouteBuilder @JvmOverloads constructor(
    val databaseTimestamp: String? = null,
    val scheduledRouteId: String = "",
    val progressReporter: ProgressReporter = NopProgressReporter()
) {

    var autonomousReading: AutonomousReading? = null
    var user: User? = null
    var timestamp: DateTime? = null
    var database: AppDatabase? = null
    var networkCode: String? = null
    var networkName: String? = null
    /**
     * Read by build after the parse: when true, build throws EtaError carrying error and eta
     * instead of returning a Route.
     */
    var async = false
    /**
     * When non-null and async is false, build throws ReaderError with this text.
     */
    var error: String? = null
    var emptyRouteScenario: EmptyRouteScenario? = null
    var eta = 0
    var drivebyDisplay: MobileDisplay? = null
    var mobileDisplay: MobileDisplay? = null
    var potentialCollectionMethods: List<CollectionMethod>? = null
    var rdcUpdateUrl: String? = null
    var mapStyleUrl: String? = null
    var mapStyleBackup: String? = null
    var userName: String? = null
    var userTagText: String? = null
    var networkTimezone: String? = null
    var userIsLoneWorker = false
    var allowNorriviaReading = false
    var autoUploadReadsParameters: AutoUploadReadsParameters? = null
    var newBravaRixPermission: NewBravaRixPermission? = null
    var transponderTimezone: String? = null
    var suppressPreviousReadings = false
    var tagText: String? = null
    var allCommentsIfNoPurpose = false
    lateinit var allowedProtocols: AllowedProtocols

    var comments = RouteTroubleCodes()
    var meterBrands = MeterBrands()
    /**
     * The meterBrands instance is passed by reference, so assigning a new meterBrands later leaves
     * this MeterModels holding the old one. The same holds for meterModelsToMeterSizes below.
     */
    var meterModels = MeterModels(meterBrands)
    var meterSizes = MeterSizes()
    var meterPipeTypes = MeterPipeTypes()
    var wasteWaterSchemes = WasteWaterSchemes()
    var meterModelsToMeterSizes = MeterModelsToMeterSizes(meterModels, meterSizes)
    var photoCategories = PhotoCategories()
    var searchTerms: MutableSet<String> = HashSet()
    var rdcSurveys = RDCSurveys()
    var displayMeterTags = true

    var workflows: MutableMap<String, WorkflowDefinition> = HashMap()

    var filterDisplayOrder: Map<Int, String> = HashMap()

    /**
     * Gives the lateinit property a value up front, so reading it before anything else assigns it
     * does not throw.
     */
    init {
        this.allowedProtocols = AllowedProtocols.all
    }

    // Called to migrate DBs after the Route has been built
    private fun onAfterDbMigration(route: Route, fromVersion: Int) {
        // The version checks are cumulative, so a database migrated from version 60 runs all three
        // blocks in order. Here, route items fetched with the deleted/replaced mask are matched to
        // meter MIUs by mid, and each match has its miu re-parsed and saved.
        if (fromVersion < 61) {
            val deletedMaskWithReplacedMask = MeterFlags.isDeleted.flagValue.or(MeterFlags.isReplaced.flagValue)
            val allRouteItems = route.routeItemDao.getAllMeterRouteItemsWithFlags(deletedMaskWithReplacedMask, 0)

            // If two items share a mid, associateBy keeps the last one, so only that item gets
            // updated.
            val miuReads: Map<Int, RouteItem> = allRouteItems.associateBy { it.mid }

            val x = route.meterDao.allMeterMius
            x.forEach {
                val assignIfPresent = miuReads[it.mid]
                if (assignIfPresent != null) {
                    assignIfPresent.miu = MiuGenerator.parse(it.miu, it.collectionMethod)
                    route.routeItemDao.insertOrReplace(assignIfPresent)
                }
            }
        }

        // This is a literal text replacement on the stored JSON, so it only hides the due-dates
        // entry when the keys appear in exactly this order and spacing. If the setting is absent,
        // the block is skipped.
        if (fromVersion < 67) {
            val context = ReaderApplication.getAppContext()
            val gisSettingsStored = PreferenceManager.getDefaultSharedPreferences(context)
            val settingsString = gisSettingsStored.getString("GIS_SETTINGS", null)
            if (settingsString != null) {
                val settingsUpdated = settingsString.replace(
                    "\"id\":\"due-dates\",\"title\":\"Due Dates\",\"visible\":true,",
                    "\"id\":\"due-dates\",\"title\":\"Due Dates\",\"visible\":false,"
                )
                val gisSettings = gisSettingsStored.edit()
                gisSettings.putString("GIS_SETTINGS", settingsUpdated)
                gisSettings.apply()
            }
        }

        // Stores a marker entry flagging that the data must be reloaded.
        if (fromVersion < 68) {
            route.routeDataDao.insertOrReplace(RouteDataEntity(type = "reload-required-for-data", value = "true"))
        }
    }

    fun addWorkflow(name: String, workflow: WorkflowDefinition) {
        workflows[name] = workflow
    }

    fun build(blankDatabase: Boolean): Route {
        // Cleared before opening, so that a value read after this build's open comes from this
        // open and not from an earlier build.
        AppDatabase.migratedFrom = null
        // A null timestamp fails here, before any database is opened.
        val databaseTs = databaseTimestamp ?: throw Exception("mandatory database timestamp")
        database = AppDatabase.openOrCreateDatabase(databaseTs, blankDatabase)
        val routeDataDao = RouteDataDao(database!!.routeDataQueries())

        // The task receives this builder, and build reads this builder's async and error after run
        // returns.
        val loadAsTask = ParseRouteDataXML(routeDataDao, NopProgressReporter(), this)

        try {
            loadAsTask.run()
        } catch (e: java.lang.IllegalStateException) {
            Toast.makeText(ReaderApplication.getAppContext(), StringUtils2.ellipsis(e.message, 200), Toast.LENGTH_LONG).show()
            throw e
        }

        // async is checked first, so if error is also set, the caller gets EtaError rather than
        // ReaderError.
        if (async) {
            // caller is responsible to deal with this as we've not finished loading data yet
            throw EtaError(error, eta)
        } else if (error != null) {
            // caller is responsible to deal with this
            throw ReaderError(error!!)
        }

        val route = Route(this)

        // The fixes use the Route's DAOs, so they can only run after the Route is constructed.
        // Clearing the value afterwards stops a later build from repeating them.
        AppDatabase.migratedFrom?.let {
            onAfterDbMigration(route, it)
            AppDatabase.migratedFrom = null
        }

        // Unfiltered items are notified first, then the filtered view is rebuilt with filtering
        // and sorting.
        route.unfilteredRouteItems.onNewRouteLoaded()

        route.filteredRouteItems.refreshData(FilteredRouteItems.RefreshType.filterAndSort)

        return route
    }

    val DEFAULT_IGNORE_ALARMS: HashSet<String> = Sets.newHashSet("Npro", "EverBluEnabled", "EverBluModeReady", "DateAndTimeReconfigurationAlarm", "ReconfigurationAlarm", "RFWakeUpAlarm")
    val DEFAULT_CRITICAL_ALARMS: HashSet<String> = Sets.newHashSet("RealTimeRemoveAlarm", "RealTimeRemovalAlarm", "MemorizedRemovalAlarm", "BatteryAlarm", "ReversedMeterAlarm", "ComputedLeakage", "ComputedBackflow", "MeterBlockedAlarm", "MagneticTamperAlarm",
        "MechFaultCurrent", "SensorFaultCurrent");
    fun computeCriticalAlarms() = getTagAsHashset("critical-alarms", this.DEFAULT_CRITICAL_ALARMS)
    fun computeIgnoreAlarms() = getTagAsHashset("ignore-alarms", this.DEFAULT_IGNORE_ALARMS)

    /**
     * If the tag is present, its value is split on commas without trimming, so "A, B" gives "A"
     * and " B", and an empty value gives a set holding one empty string. If the tag is absent, the
     * default set instance itself is returned, not a copy.
     */
    fun getTagAsHashset(tagName: String, defaultHashStet: HashSet<String>): HashSet<String> {
        val result = HashSet<String>()
        // This local shadows the tagText property; a null property becomes an empty Tags.
        val tagText = Tags.emptyForNull(tagText)
        if (tagText.taggedIgnoringError(tagName)) {
            val tagValue: String = tagText.valueForIgnoringError(tagName)
            val csv = tagValue.split(",").toTypedArray()
            result.addAll(csv)
        } else {
            return defaultHashStet
        }
        return result
    }

    /**
     * This is derived from the lone-worker tag on each read and is independent of the
     * userIsLoneWorker property.
     */
    val isLoneWorker: Boolean
        get() {
            val tagText = Tags.emptyForNull(tagText)
            return tagText.taggedAnyIgnoringError("lone-worker")
        }
}
