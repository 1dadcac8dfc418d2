/*
 * Rebuilds a route's database from a downloaded route stream and, when an earlier copy of the
 * route exists, carries its local work into the rebuilt copy. run clears the temporary target
 * route and loads the stream into it. If merging or unuploaded-only preservation is requested, it
 * walks the tables in the order given by TableDependencyConfig: most tables are copied through
 * RowDependencyCopier, while meters are merged page by page together with their reads, partial
 * reads and failed reads. It then copies unuploaded photos, bookmarks of meters that survived, and
 * encryption keys from the key stream and from the source. It ends with
 * RouteXMLDao.amendDbAfterInitialDownload. One WriteTracker is shared by every copy step in the
 * merge.
 */
package com.norvezo.reader.db.sync

import android.content.Context
import com.google.common.base.Stopwatch
import com.norvezo.common.R
import com.norvezo.common.model.route.EncryptionKeysHelper
import com.norvezo.common.model.route.Route
import com.norvezo.common.model.route.RouteXMLDao
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.LogCounter
import com.norvezo.reader.db.ReaderTableName
import com.norvezo.reader.db.utils.ResourceUtils
import app.db.EncryptionKeyEntity
import db.MeterEntity
import db.MeterTableDao
import java.io.InputStream
import java.util.concurrent.TimeUnit
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.tracker.WriteTracker

/**
 * sourceRoute is the route whose local data is kept, and null means there is nothing to preserve.
 * The two flags only gate the table merge, and unuploadedOnly also limits the meter pages to
 * unuploaded meters. Photos, bookmarks and source keys are carried over whenever sourceRoute is
 * non-null, whatever the flags say.
 */
class RouteMergeTask(
    context: Context,
    private val sourceRoute: Route?,
    private val tempRoute: Route,
    private val routeStream: InputStream,
    private val keyStream: InputStream?,
    private val mergeExisting: Boolean,
    private val unuploadedOnly: Boolean,
    private val progress: ProgressReporter
) : Runnable {

    companion object {
        val log: Logger = LoggerFactory.getLogger(RouteMergeTask::class.java)
        /**
         * Source keys last used, or if never used last downloaded, longer ago than this many
         * milliseconds are not copied into the new route.
         */
        val unusedKeyPurgeDurationMillis = TimeUnit.DAYS.toMillis(90L)
    }

    /**
     * The steps must run in this order: later steps look up meters and keys that earlier steps put
     * into the target.
     */
    override fun run() {
        // The local copy lets the null checks below smart-cast sourceRoute to non-null.
        val sourceRoute = sourceRoute
        val targetRoute = tempRoute
        // Clearing first means the stream load and merge start from empty tables, so nothing left
        // in the reused temporary route survives.
        targetRoute.databaseDao.clearAllTables()

        // 1. Load new route from stream
        RouteXMLDao.loadRouteFromStreamToDb(progress, routeStream, targetRoute)

        // 2. Preservation logic
        if ((mergeExisting || unuploadedOnly) && sourceRoute != null) {
            val sw = Stopwatch.createStarted()
            val mergeMsg = ResourceUtils.getString(R.string.merging_route_data)
            val entryPoints = TableDependencyConfig.orderedEntryPointsForReload()
            progress.reportProgress(0, mergeMsg)

            // One tracker is shared by all table copies and the meter loop, so row counts and
            // primary ids written in one step are recorded alongside the others.
            val writeTracker = WriteTracker()
            for (table in entryPoints) {
                when (table) {
                    // Unuploaded photos are copied separately below
                    TableDependencyConfig.Photo -> {}
                    TableDependencyConfig.Meter -> {
                        // The safe casts yield null if the table's DAO is not a MeterTableDao, and
                        // then the whole meter merge is skipped; the paging below reads through
                        // the routes' meterDao rather than these two DAOs.
                        val sourceDao = table.retrieveTableWithIds(sourceRoute.databaseDao) as? MeterTableDao
                        val targetDao = table.retrieveTableWithIds(targetRoute.databaseDao) as? MeterTableDao
                        if (sourceDao != null && targetDao != null) {
                            // Caps how many dependency warnings are logged for the meter merge.
                            val copyLog = LogCounter(200)
                            val pageSize = 200
                            val meterCache = ArrayList<MeterEntity>(pageSize)
                            var offset = 0
                            var processedCount = 0

                            while (true) {
                                val pageBatch = if (unuploadedOnly) {
                                    sourceRoute.meterDao.getUnuploadedMetersPaged(pageSize, offset)
                                } else {
                                    sourceRoute.meterDao.getMetersPaged(pageSize, offset)
                                }
                                
                                // This is the actual page length, unlike the requested pageSize.
                                // With 450 source meters the pages hold 200, 200 and 50, and the
                                // short third page ends the loop. With exactly 400, a fourth,
                                // empty page is fetched before the loop stops.
                                val pageSize_ = pageBatch.size
                                processedCount += pageSize_
                                val mids = IntArray(pageSize_) { pageBatch[it].mid }

                                // The target meters come back in ascending mid order and the reads
                                // come back sorted by mid, which the binary searches below
                                // require. Partial reads are not sorted, so they are scanned
                                // linearly.
                                val existingMeters = targetRoute.meterDao.getAllForMidsAsc(mids)
                                val existingReads = sourceRoute.readDao.getNonDeletedReadsWithAndSortedByMids(mids)
                                val existingPartialReads = sourceRoute.partialReadDao.getAllForMids(mids)

                                for (meterEntity in pageBatch) {
                                    val mid = meterEntity.mid
                                    val searchIndex = existingMeters.binarySearch { it.mid.compareTo(mid) }
                                    val existingMeter = if (searchIndex >= 0) existingMeters[searchIndex] else null

                                    // The meter is in the downloaded route, so only the fields
                                    // below are taken from the local copy, and every other
                                    // downloaded value stays.
                                    if (existingMeter != null) {
                                        var modified = false
                                        if (meterEntity.replacedByMid != existingMeter.replacedByMid) {
                                            existingMeter.replacedByMid = meterEntity.replacedByMid
                                            modified = true
                                        }
                                        if (meterEntity.replacesMid != existingMeter.replacesMid) {
                                            existingMeter.replacesMid = meterEntity.replacesMid
                                            modified = true
                                        }
                                        if (meterEntity.updatedSafeguardNotice != existingMeter.updatedSafeguardNotice) {
                                            existingMeter.updatedSafeguardNotice = meterEntity.updatedSafeguardNotice
                                            modified = true
                                        }
                                        if (meterEntity.updatedSpecialInstruction != existingMeter.updatedSpecialInstruction) {
                                            existingMeter.updatedSpecialInstruction = meterEntity.updatedSpecialInstruction
                                            modified = true
                                        }
                                        if (meterEntity.sequence != existingMeter.sequence) {
                                            existingMeter.sequence = meterEntity.sequence
                                            modified = true
                                        }
                                        if (meterEntity.sequenceOffset != existingMeter.sequenceOffset) {
                                            existingMeter.sequenceOffset = meterEntity.sequenceOffset
                                            modified = true
                                        }
                                        // A local MIU replacement overrides the downloaded MIU,
                                        // collection method and amrvmid. A false flag in the
                                        // source never clears the target's flag.
                                        if (meterEntity.isMiuReplacement) {
                                            existingMeter.isMiuReplacement = true
                                            existingMeter.miu = meterEntity.miu
                                            existingMeter.collectionMethod = meterEntity.collectionMethod
                                            existingMeter.amrvmid = meterEntity.amrvmid
                                            modified = true
                                        }
                                        // A meter not yet uploaded locally stays marked
                                        // unuploaded. An uploaded source meter never sets the
                                        // target flag back to true.
                                        if (!meterEntity.uploaded) {
                                            existingMeter.uploaded = false
                                            modified = true
                                        }

                                        // Only changed meters get their dependencies resolved and
                                        // are rewritten. Unchanged downloaded rows are left as
                                        // loaded.
                                        if (modified) {
                                            val resolved = RowDependencyCopier.resolveEntitiesDependencies(
                                                TableDependencyConfig.Meter,
                                                existingMeter,
                                                sourceRoute.databaseDao,
                                                targetRoute.databaseDao,
                                                writeTracker,
                                                true,
                                                true
                                            )
                                            // A failed dependency resolution is only logged, up to
                                            // the LogCounter limit, and the meter is still queued
                                            // for insert.
                                            if (!resolved) copyLog.logWarningIfUnderLimit(log, "Could not resolve dependencies for meter: ${existingMeter.mid}")
                                            meterCache.add(existingMeter)
                                        }
                                    } else {
                                        // The meter is missing from the downloaded route, so it is
                                        // kept only if it carries local work: a non-deleted read,
                                        // a partial read, an ad hoc reading or a new-meter flag.
                                        // Otherwise it is dropped.
                                        val hasData = existingReads.binarySearch { it.mid.compareTo(mid) } >= 0 ||
                                                existingPartialReads.any { it.mid == mid } ||
                                                meterEntity.isTakingAdhoc ||
                                                meterEntity.isNewMeter
                                        if (hasData) {
                                            val resolved = RowDependencyCopier.resolveEntitiesDependencies(
                                                TableDependencyConfig.Meter,
                                                meterEntity,
                                                sourceRoute.databaseDao,
                                                targetRoute.databaseDao,
                                                writeTracker,
                                                true,
                                                true
                                            )
                                            if (!resolved) copyLog.logWarningIfUnderLimit(log, "Could not resolve dependencies for meter: ${meterEntity.mid}")
                                            meterCache.add(meterEntity)
                                        }
                                    }
                                }

                                val meterTable = ReaderTableName.Meter
                                if (meterCache.isNotEmpty()) {
                                    // The cache holds both updated downloaded meters and kept
                                    // local-only meters. Each one is also recorded in the tracker
                                    // under its primary id.
                                    targetRoute.meterDao.insertAll(meterCache)
                                    writeTracker.copiedRows(meterCache.size)
                                    for (meter in meterCache) {
                                        writeTracker.put(meterTable, meter.entityPrimaryId())
                                    }
                                }
                                // Every read here belongs to a meter of this page that is either
                                // already in the target or was just kept because it has a read, so
                                // each read has its meter in the target.
                                if (existingReads.isNotEmpty()) {
                                    for (read in existingReads) {
                                        RowDependencyCopier.resolveEntitiesDependencies(
                                            TableDependencyConfig.Read,
                                            read,
                                            sourceRoute.databaseDao,
                                            targetRoute.databaseDao,
                                            writeTracker,
                                            true,
                                            true,
                                            TableDependencyConfig.Meter.tableName
                                        )
                                    }
                                    val readTable = ReaderTableName.Read
                                    targetRoute.readDao.insertAll(existingReads)
                                    writeTracker.copiedRows(existingReads.size)
                                    for (read in existingReads) {
                                        writeTracker.put(readTable, read.entityPrimaryId())
                                    }
                                }
                                // Partial reads are inserted without dependency resolution, and
                                // only their count is tracked.
                                if (existingPartialReads.isNotEmpty()) {
                                    targetRoute.partialReadDao.insertAll(existingPartialReads)
                                    writeTracker.copiedRows(existingPartialReads.size)
                                }

                                // Ids of the existing target meters followed by the copied ones
                                val meterCount = existingMeters.size + meterCache.size
                                // Indices below existingMeters.size take existing target meters,
                                // and the rest index into meterCache. With 3 existing and 2 cached
                                // meters, indices 0–2 map to existing meters and 3–4 to cache[0]
                                // and cache[1]. A modified meter is in both lists, so its mid can
                                // appear twice.
                                val meterIds = IntArray(meterCount) { index ->
                                    (existingMeters.getOrNull(index) ?: meterCache.getOrNull(index - existingMeters.size))?.mid ?: 0
                                }
                                // Failed reads are copied for every meter of the page now in the
                                // target, including unchanged downloaded meters.
                                val existingFailedReads = sourceRoute.failedReadDao.getAllForMeters(meterIds)
                                if (existingFailedReads.isNotEmpty()) {
                                    targetRoute.failedReadDao.insertAll(existingFailedReads)
                                    writeTracker.copiedRows(existingFailedReads.size)
                                }

                                // The offset advances by the requested size, and the cache is
                                // cleared so the next page starts empty. The source is only read,
                                // so offsets stay stable between pages.
                                offset += pageSize
                                meterCache.clear()
                                // Progress is the running count of source meters processed, not of
                                // meters written.
                                progress.reportProgress(processedCount, mergeMsg)
                                if (pageSize_ != pageSize) break
                            }
                        }
                    }
                    else -> RowDependencyCopier.copyRows(
                        table,
                        sourceRoute.databaseDao,
                        targetRoute.databaseDao,
                        writeTracker
                    )
                }
            }
            sw.stop()
            log.info("Reload route merge took: ${sw.elapsed(TimeUnit.MILLISECONDS)} ms")
            // Only a total above 1000 makes the progress switch to the copy message and reset its
            // total to zero.
            if (progress.total > 1000) {
                progress.reportProgress(0, ResourceUtils.getString(R.string.reload_copy_progress))
                progress.total = 0
            }
        }

        if (sourceRoute != null) {
            // 3. Photos
            var offset = 0
            // Unuploaded photos are paged 500 at a time until an empty page comes back. The offset
            // grows by the real batch size.
            while (true) {
                val batch = sourceRoute.photoDao.getUnuploadedPhotosPaged(500, offset)
                if (batch.isEmpty()) break
                for (photo in batch) {
                    targetRoute.photoDao.saveEntity(photo)
                }
                offset += batch.size
            }

            // 4. Bookmarks
            val mids = targetRoute.meterDao.getAllMids()
            for (midAsLong in sourceRoute.bookmarkedMeterDao.getAllBookmarks()) {
                val mid = midAsLong.toInt()
                if (mid in mids) {
                    val mb = sourceRoute.bookmarkedMeterDao.getById(mid)
                    if (mb != null) {
                        targetRoute.bookmarkedMeterDao.insertOrReplace(mb)
                    }
                }
            }
        }

        // 5. Pre-loaded keys
        if (keyStream != null) {
            // Keys from the stream are loaded before the fingerprint set is built, so source keys
            // matching them are skipped below.
            EncryptionKeysHelper.loadRouteKeysToDatabase(keyStream, targetRoute)
        }

        if (sourceRoute != null) {
            val targetKeyFingerprints =
                targetRoute.encryptionKeyDao
                    .getAll()
                    .map { EncryptionKeyFingerprint(it) }
                    .toSet()
            // For example, a key downloaded 100 days ago and never used falls before the 90-day
            // cutoff and is dropped, while one last used 10 days ago is kept.
            val purgeKeysLastUsedBefore = System.currentTimeMillis() - unusedKeyPurgeDurationMillis
            // A source key is copied only if it has an MIU and a download time, its fingerprint is
            // not already in the target, and it was used or downloaded within the purge window.
            // Copies get encryptionkeyId set to null, so the source row id is not carried into the
            // target.
            val newKeys = sourceRoute.encryptionKeyDao
                .getAll()
                .filter { key ->
                    val downloadedAt = key.downloadedAt
                    key.miu != null &&
                        downloadedAt != null &&
                        EncryptionKeyFingerprint(key) !in targetKeyFingerprints &&
                        (key.lastUsedAt ?: downloadedAt) >= purgeKeysLastUsedBefore
                }
                .map { key ->
                    key.copy(encryptionkeyId = null)
                }
            newKeys.forEach { targetRoute.encryptionKeyDao.insert(it) }
            // The cache is cleared after the inserts, so it does not keep serving the key set from
            // before the merge.
            targetRoute.encryptionKeyCache.clear()
        }

        // 6. Final amendments
        RouteXMLDao.amendDbAfterInitialDownload(targetRoute)
    }

    /**
     * Identifies a key across routes by these four fields only, ignoring ids and timestamps.
     * Data-class equality makes set membership compare exactly these fields, so two keys with
     * equal fields count as duplicates.
     */
    data class EncryptionKeyFingerprint(
        val miu: String?,
        val manufacturer: Int?,
        val productVersion: Int?,
        val mediumType: Int?
    ) {
        constructor(key: EncryptionKeyEntity) : this(
            miu = key.miu,
            manufacturer = key.manufacturer,
            productVersion = key.productVersion,
            mediumType = key.mediumType
        )
    }
}
