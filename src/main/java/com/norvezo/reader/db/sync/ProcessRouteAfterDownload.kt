package com.norvezo.reader.db.sync

import android.content.Context
import com.google.common.base.Stopwatch
import com.norvezo.common.R
import com.norvezo.common.model.route.EncryptionKeysHelper
import com.norvezo.common.model.route.Route
import com.norvezo.common.model.route.RouteXMLDao
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.LogCounter
import app.db.EncryptionKeyEntity
import app.db.MeterDao2
import app.db.MeterEntity
import com.norvezo.reader.db.ReaderTableName
import com.norvezo.reader.db.utils.Localization
import java.io.InputStream
import java.util.concurrent.TimeUnit
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Loads a downloaded route into the temporary database and, where an original route exists,
 * merges the data still needed from it.
 */
class ProcessRouteAfterDownload(
    private val context: Context,
    private val originalRoute : Route?,
    private val tempRoute: Route,
    private val routeStream: InputStream,
    private val keyStream: InputStream?,
    private val copyCurrentDbReads: Boolean,
    private val legacySync: Boolean,
    private val progress: ProgressReporter
) : Runnable {
    override fun run() {
        // Load schedule data from stream
        this.tempRoute.databaseDao.clearAllTables()
        // The temporary database is cleared first, so the download loads into empty tables.
        RouteXMLDao.loadRouteFromStreamToDb(progress, routeStream, tempRoute)

        // Copy readings from the current route to the new database as necessary
        if ((copyCurrentDbReads || legacySync) && originalRoute != null) {
            val timer = Stopwatch.createStarted()
            val message = Localization.getString(R.string.merging_route_data)
            // Entry points are processed in this order and share one TableIdCache, so rows copied
            // earlier are known when later tables resolve their dependencies.
            val entries = TableDependencyConfig.orderedEntryPointsForReload()
            progress.reportProgress(0, message)
            val cache = TableIdCache()
            entries.forEach { entry ->
                when (entry) {
                    // Meters are not copied with copyRows. They are merged page by page together
                    // with their reads and failed reads.
                    TableDependencyConfig.Meter -> {
                        copyMetersAndHighVolumeItems(
                            originalRoute,
                            tempRoute,
                            cache,
                            progress,
                            message
                        )
                    }

                    TableDependencyConfig.MeterRegisters -> {
                        RouteDataMigration.copyRows(
                            entry,
                            originalRoute.databaseDao,
                            tempRoute.databaseDao,
                            cache
                        )
                    }

                    else -> {
                        RouteDataMigration.copyRows(
                            entry,
                            originalRoute.databaseDao,
                            tempRoute.databaseDao,
                            cache
                        )
                    }
                }
            }

            timer.stop()
            log.info("Reload route merge took: ${timer.elapsed(TimeUnit.MILLISECONDS)} ms")
            if (this.progress.total > minMeterCountForGenericLoading) {
                this.progress.reportProgress(
                    0,
                    Localization.getString(R.string.reload_copy_progress)
                )
                this.progress.setTotal(0)
            }
        }

        // Photos are copied even when reads are not merged, and they use a fresh cache that is
        // independent of the merge above.
        if (originalRoute != null) {
            // Photos are carried over whenever there is an original route
            RouteDataMigration.copyRows(TableDependencyConfig.fromReaderTableName(ReaderTableName.Photo)!!, originalRoute.databaseDao, tempRoute.databaseDao, TableIdCache())
        }

        // Without a key stream, no route keys are loaded.
        this.keyStream?.let { EncryptionKeysHelper.loadRouteKeysToDatabase(it, tempRoute) }

        // Keys the device holds that the download lacks are kept when they were last used, or if
        // never used downloaded, within the past 90 days. Keys with no MIU or no download time
        // are not copied.
        if (originalRoute != null) {
            val downloadedKeys = tempRoute.encryptionKeyDao.getAll().map { EncryptionKeyFingerprint(it) }.toSet()
            val purgeKeysLastUsedBefore = System.currentTimeMillis() - unusedKeyPurgeDurationMillis
            originalRoute.encryptionKeyDao.getAll()
                .filter { key ->
                    val downloadedAt = key.downloadedAt
                    key.miu != null && downloadedAt != null &&
                        EncryptionKeyFingerprint(key) !in downloadedKeys &&
                        (key.lastUsedAt ?: downloadedAt) >= purgeKeysLastUsedBefore
                }
                .forEach { tempRoute.encryptionKeyDao.insert(it.copy(encryptionkeyId = null)) }
            tempRoute.encryptionKeyCache.clear()
        }

        // This amendment runs last, after merging, photos and keys.
        RouteXMLDao.amendDbAfterInitialDownload(tempRoute)
    }

    // Copies meters page by page from the old route, together with their reads and failed reads.
    // Meters present in both routes are updated from the old one; the others are copied when they
    // have reads or are adhoc or new meters.
    private fun copyMetersAndHighVolumeItems(
        oldRoute: Route, newRoute: Route,
        tableIdCache: TableIdCache,
        progress: ProgressReporter,
        progressMessage: String
    ) {
        val oldMeterTable = TableDependencyConfig.Meter.retrieveTableWithIds(oldRoute.databaseDao) as? MeterDao2
        val newMeterTable = TableDependencyConfig.Meter.retrieveTableWithIds(newRoute.databaseDao) as? MeterDao2
        // If either table is not MeterDao2, no meters, reads or failed reads are copied, and
        // nothing is logged.
        if (oldMeterTable == null || newMeterTable == null) {
            return
        }

        // Process meters 200 at a time
        val pageSize = 200
        // Dependency warnings are capped by the counter at 200 for the whole copy.
        val logCounter = LogCounter(200)

        var progressCounter = 0

        // Offset of the current page
        var rowsRead = 0
        val meterCache = ArrayList<MeterEntity>(pageSize)
        do {
            val oldMetersPagedUnsorted = if (legacySync) oldRoute.meterDao.getUnuploadedMetersPaged(pageSize, rowsRead) else {
                oldRoute.meterDao.getMetersPaged(pageSize, rowsRead)
            }
            progressCounter += oldMetersPagedUnsorted.size

            // Grab meters by ID from both the old and new databases
            val oldMids = IntArray(oldMetersPagedUnsorted.size) { oldMetersPagedUnsorted[it].mid }
            val newMetersPagedMatchingOld = newRoute.meterDao.getAllForMidsAsc(oldMids)
            // These reads must stay sorted by mid for the hasReads binary search below. Reads with
            // a null mid search as -1 and so never match a meter.
            val oldReadsMatchingOld = oldRoute.readDao.getNonDeletedReadsWithAndSortedByMids(oldMids)

            oldMetersPagedUnsorted.forEach { oldMeter ->
                val oldMeterId = oldMeter.mid
                // Binary search is valid only because getAllForMidsAsc returns the new meters
                // sorted ascending by mid; an unsorted result would make matches go unnoticed.
                val newMeterIndex = newMetersPagedMatchingOld.binarySearch { it.mid.compareTo(oldMeterId) }
                val newMeterForMid = if (newMeterIndex >= 0) newMetersPagedMatchingOld[newMeterIndex] else null
                if (newMeterForMid != null) {
                    // For meters on both routes, update new properties from the old database
                    if (writeDataToNewMeter(oldMeter, dueForUpdate = newMeterForMid)) {
                        if (!RouteDataMigration.resolveEntitiesDependencies(TableDependencyConfig.Meter, newMeterForMid, oldRoute.databaseDao, newRoute.databaseDao, tableIdCache, true, true)) {
                            logCounter.logWarningIfUnderLimit(log, "Could not resolve dependencies for meter: ${newMeterForMid.mid}")
                        }
                        meterCache += newMeterForMid
                    }
                } else {
                    // For readings and adhoc meters, any that don't already exist in the new database must be copied in
                    val hasReads = oldReadsMatchingOld.binarySearch { (it.mid ?: -1).compareTo(oldMeterId) } >= 0
                    if (hasReads || oldMeter.isTakingAdhoc || oldMeter.isNewMeter) {
                        if (!RouteDataMigration.resolveEntitiesDependencies(TableDependencyConfig.Meter, oldMeter, oldRoute.databaseDao, newRoute.databaseDao, tableIdCache, true, true)) {
                            logCounter.logWarningIfUnderLimit(log, "Could not resolve dependencies for meter: ${oldMeter.mid}")
                        }
                        meterCache += oldMeter
                    }
                }
            }

            val readCache = oldReadsMatchingOld
            if (meterCache.isNotEmpty()) {
                // Updated meters are re-inserted along with copied ones. Their ids go into the
                // shared cache so that later entry points can resolve references to them.
                newRoute.meterDao.insertAll(meterCache)
                tableIdCache.copiedRows(meterCache.size)
                for (meter in meterCache) {
                    tableIdCache.put(ReaderTableName.Meter, meter.entityPrimaryId())
                }
            }
            if (readCache.isNotEmpty()) {
                for (read in readCache) {
                    RouteDataMigration.resolveEntitiesDependencies(TableDependencyConfig.Read, read, oldRoute.databaseDao, newRoute.databaseDao, tableIdCache, true, true, TableDependencyConfig.Meter.tableName)
                }
                // Reads go in after this page's meters are inserted. All non-deleted reads of the
                // page are copied, including reads of meters that already existed in the new
                // route.
                newRoute.readDao.insertAll(readCache)
                tableIdCache.copiedRows(readCache.size)
                for (read in readCache) {
                    tableIdCache.put(ReaderTableName.Read, read.entityPrimaryId())
                }
            }

            // Mids of the matching new meters followed by those of the copied meters
            val newMids = IntArray(newMetersPagedMatchingOld.size + meterCache.size)
            newMids.forEachIndexed { index, _ ->
                var newMeter = newMetersPagedMatchingOld.getOrNull(index)
                if (newMeter == null) newMeter = meterCache.getOrNull(index - newMetersPagedMatchingOld.size)
                if (newMeter != null) newMids[index] = newMeter.mid
            }

            // Failed reads are fetched only for meters present in the new database after this
            // page, including copied ones.
            val failedReads = oldRoute.failedReadDao.getAllForMeters(newMids)
            if (failedReads.isNotEmpty()) {
                newRoute.failedReadDao.insertAll(failedReads)
                tableIdCache.copiedRows(failedReads.size)
            }

            // The offset advances by a whole page even on a short page. For example, pages of 200,
            // 200 and 57 read offsets 0, 200 and 400.
            rowsRead += pageSize
            meterCache.clear()

            progress.reportProgress(progressCounter, progressMessage)
        } while (oldMetersPagedUnsorted.size == pageSize)
    }

    // Copies the locally changed values of the old meter onto the new one.
    // Returns whether the new meter was modified.
    private fun writeDataToNewMeter(oldMeter: MeterEntity, dueForUpdate: MeterEntity): Boolean {
        var modified = false

        if (oldMeter.replacedByMid != dueForUpdate.replacedByMid) {
            modified = true
            dueForUpdate.replacedByMid = oldMeter.replacedByMid
        }

        if (oldMeter.replacesMid != dueForUpdate.replacesMid) {
            modified = true
            dueForUpdate.replacesMid = oldMeter.replacesMid
        }

        if (oldMeter.updatedSafeguardNotice != dueForUpdate.updatedSafeguardNotice) {
            modified = true
            dueForUpdate.updatedSafeguardNotice = oldMeter.updatedSafeguardNotice
        }

        if (oldMeter.updatedSpecialInstruction != dueForUpdate.updatedSpecialInstruction) {
            modified = true
            dueForUpdate.updatedSpecialInstruction = oldMeter.updatedSpecialInstruction
        }

        if (oldMeter.sequence != dueForUpdate.sequence) {
            modified = true
            dueForUpdate.sequence = oldMeter.sequence
        }

        if (oldMeter.sequenceOffset != dueForUpdate.sequenceOffset) {
            modified = true
            dueForUpdate.sequenceOffset = oldMeter.sequenceOffset
        }

        // Bookmarks are rows of the bookmarkedmeter table, carried over by its own reload entry.

        // This flag only ever spreads as true. A new meter keeps its own MIU fields when the old
        // one is not a replacement.
        if (oldMeter.isMiuReplacement) {
            modified = true
            dueForUpdate.isMiuReplacement = true
            dueForUpdate.miu = oldMeter.miu
            dueForUpdate.collectionMethod = oldMeter.collectionMethod
            dueForUpdate.amrvmid = oldMeter.amrvmid
        }

        // Keep the meter marked as not uploaded
        if (!oldMeter.uploaded) {
            // This counts as modified even when the new meter is already not uploaded, so every
            // un-uploaded old meter is written back.
            modified = true
            dueForUpdate.uploaded = false
        }

        return modified
    }

    /**
     * Two keys count as the same when MIU, manufacturer, product version and medium type are
     * equal. Key material and timestamps are not compared.
     */
    private data class EncryptionKeyFingerprint(val miu: String?, val manufacturer: Int?, val productVersion: Int?, val mediumType: Int?) {
        constructor(key: EncryptionKeyEntity) : this(key.miu, key.manufacturer, key.productVersion, key.mediumType)
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(ProcessRouteAfterDownload::class.java)
        const val minMeterCountForGenericLoading = 1000
        val unusedKeyPurgeDurationMillis = TimeUnit.DAYS.toMillis(90L)
    }
}
