/*
 * Copies every not-yet-uploaded row from the route's database into a freshly created upload
 * database, sends that database file through NorvezoApi, and then flags the same rows as uploaded
 * in the source database and in the Route caches. run() holds a lock shared by all instances and
 * fills the upload database inside one transaction. Meters, reads, failed reads and user actions
 * are copied first in fixed-size pages, then the remaining upload entry points, with photos in
 * their own paged copy, and the TableIdCache row counter decides whether anything needs sending.
 * Row IDs to mark are read from the upload database before the upload, because uploadUploadDb
 * closes that database. Marking runs only after uploadReadings returns, so an exception from the
 * upload leaves the source rows unmarked.
 */
package com.norvezo.common.upload

import app.db.FailedReadDao2
import app.db.FailedReadEntity
import app.db.MeterDao2
import app.db.MeterEntity
import app.db.PhotoDaoBase
import app.db.ReadDao2
import app.db.TrackedDao
import app.db.UserActionDao2
import app.db.UserActionEntity
import com.google.common.base.Stopwatch
import com.norvezo.common.ReaderApplication
import com.norvezo.common.command.ICommand
import com.norvezo.common.model.dao.DatabaseDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.reader.db.AppDatabase
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.ReaderTableName
import com.norvezo.reader.db.sync.TableDependencyConfig
import com.norvezo.reader.db.sync.RouteDataMigration
import com.norvezo.reader.db.sync.TableIdCache
import com.norvezo.reader.db.utils.currentIntId
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

/**
 * When networkCode is null it is replaced at upload time by the Route's network code; norvezoApi
 * defaults to one built from the application context and can be passed in instead.
 */
class UploadReadsCommand(
    val networkCode: String?,
    val norvezoApi: NorvezoApi = NorvezoApi(ReaderApplication.getAppContext())
) : ICommand {
    /**
     * The source database is taken from the Route singleton when the command is constructed, not
     * when run() executes.
     */
    private var srcDb: DatabaseDao = Route.getInstance().databaseDao

    /**
     * The same singleton supplies the in-memory read and meter caches and the bookmark data used
     * when marking rows.
     */
    private val routeInstance: Route = Route.getInstance()

    override fun run() {
        // The lock lives in the companion object, so at most one run() of any instance executes at
        // a time; a second caller blocks until the first finishes.
        synchronized(lock) {
            // A new upload database is created on each run and closed in the finally block whether
            // copying or uploading succeeds or throws.
            val uploadDb = AppDatabase.createNewUploadDatabase()
            try {

            log.debug("Starting upload thread")

            val sourceDao = srcDb
            val uploadDao = DatabaseDao(uploadDb)
            // writeStats counts copied rows across all copy steps and records copied meter and
            // read IDs; its copiedRows total decides below whether an upload happens.
            val writeStats = TableIdCache()

            val copyTimer = Stopwatch.createStarted()
            log.debug("[Starting] Copying rows to upload database")
            // Every copy step writes to the upload database inside a single transaction on
            // uploadDao.
            uploadDao.runInTransaction {
                // High-volume tables are copied first; the returned set keeps them from being
                // copied a second time by the generic loop below.
                val copiedHighVolumes = copyHighVolumeItemsForUpload(sourceDao, uploadDao, writeStats)
                TableDependencyConfig.orderedEntryPointsForUpload()
                    .filterNot { copiedHighVolumes.contains(it) }
                    .forEach {
                        // Photos use their own paged copy instead of the generic row migration.
                        if (it == TableDependencyConfig.Photo) {
                            copyUnuploadedPhotosForUpload(sourceDao, uploadDao, writeStats)
                        } else {
                            RouteDataMigration.copyUnuploadedRows(it, sourceDao, uploadDao, writeStats)
                        }
                    }
            }
            log.debug("[Finished] Copying rows to upload database ${copyTimer.elapsed(TimeUnit.MILLISECONDS)}ms. ")

            //If there is nothing to submit do not continue
            if (writeStats.copiedRows > 0) {
                // Collect uploadable row entries before upload so they can be marked afterwards
                val uploadedRowEntries = collectRowsToMarkUploaded(sourceDao, uploadDao)

                // Upload the new copied rows
                val uploadMessage = "Starting upload of ${writeStats.copiedRows} rows"
                val uploadTimer = Stopwatch.createStarted()
                log.debug("[Starting] $uploadMessage")
                // After this call the upload database is closed; if uploadReadings throws, the
                // marking loop below is skipped and the source rows stay unmarked for a later run.
                uploadUploadDb(uploadDb)
                log.debug("[Finished] $uploadMessage ${uploadTimer.elapsed(TimeUnit.MILLISECONDS)}ms. ")

                // Now that upload succeeded, mark all uploaded rows as uploaded
                val updateMessage = "Setting ${writeStats.copiedRows} uploaded rows as uploaded"
                val updateTimer = Stopwatch.createStarted()
                log.debug("[Starting] $updateMessage")
                // Each entry pairs a source table with ID batches read from the upload database,
                // so marking depends on copied rows keeping their source IDs.
                for (entry in uploadedRowEntries) {
                    setUploadedRows(entry.sourceTable, entry.idBatches)
                }
                log.debug("[Finished] $updateMessage ${updateTimer.elapsed(TimeUnit.MILLISECONDS)}ms. ")
            } else {
                log.debug("Nothing found to upload")
            }
            } finally {
                // On the upload path uploadUploadDb has already closed the database; this close
                // runs on every path, including when nothing was copied.
                uploadDb.close()
            }
        }
    }

    /**
     * Resolves the network code at call time, closes the upload database and then passes its file
     * path to uploadReadings, so the database cannot be queried once this returns.
     */
    private fun uploadUploadDb(uploadDb: AppDatabase) {
        val resolvedNetworkCode = networkCode?: Route.getInstance().networkCode
        val path = AppDatabase.getPath(uploadDb)
        uploadDb.close()
        norvezoApi.uploadReadings(path, resolvedNetworkCode)
    }

    /**
     * Looks up the bookmarked meter IDs linked to the given read IDs and sets bookmarked to false
     * on each meter that meterDao returns; IDs with no matching meter are dropped by mapNotNull.
     */
    private fun clearBookmarksForUploadedReads(uploadedReadIds: IntArray) {
        val bookmarkedMeterDao = routeInstance.bookmarkedMeterDao
        val meterDao = routeInstance.meterDao
        val uploadedMids = bookmarkedMeterDao.getBookmarkedMidsForReads(uploadedReadIds)

        uploadedMids
            .map { it.toInt() }
            .mapNotNull { meterDao.getMeterById(it) }
            .forEach { it.bookmarked = false }
    }

    /**
     * Reads the non-uploaded row IDs of every uploadable table from the upload database,
     * grouped into batches of [BATCH_SIZE].
     */
    private fun collectRowsToMarkUploaded(
        sourceDao: DatabaseDao,
        uploadDao: DatabaseDao
    ): List<RowsToMarkUploaded> {
        // A table missing an uploadable view in either database produces no entry, and neither
        // does a photo table; every other table yields one entry even when it has no IDs to mark.
        return TableDependencyConfig.orderedEntryPointsForUpload()
            .mapNotNull { cfg ->
                val sourceUploadable = cfg.retrieveUploadableTableWithIds(sourceDao)
                val uploadUploadable = cfg.retrieveUploadableTableWithIds(uploadDao)
                if (sourceUploadable == null || uploadUploadable == null) return@mapNotNull null
                // Photo tables are not marked here
                if (sourceUploadable is PhotoDaoBase) return@mapNotNull null
                val batches = mutableListOf<IntArray>()
                // The cursor is drained in chunks of BATCH_SIZE: with 950 IDs the loop yields
                // arrays of 400, 400 and 150, the last one trimmed to its filled length.
                uploadUploadable.getUnuploadedIds()?.use { cursor ->
                    while (!cursor.isAfterLast) {
                        val buffer = IntArray(BATCH_SIZE)
                        var idx = 0
                        while (idx < BATCH_SIZE) {
                            // Breaking here leaves the cursor past the last row, which ends the
                            // outer loop after this batch is stored.
                            if (!cursor.moveToNext()) {
                                break
                            }
                            buffer[idx++] = cursor.getInt(0)
                        }
                        if (idx == BATCH_SIZE) {
                            batches += buffer
                        } else {
                            // trim the partial batch and submit it
                            val last = IntArray(idx)
                            System.arraycopy(buffer, 0, last, 0, idx)
                            batches += last
                        }
                    }
                }
                RowsToMarkUploaded(sourceTable = sourceUploadable, idBatches = batches)
            }
    }

    /**
     * Pages through unuploaded source photos 500 at a time, advancing the offset by each page's
     * size until an empty page comes back, then adds the total to writeStats. Offset paging works
     * because only the upload database is written here, so the source photo set stays the same
     * during the copy.
     */
    private fun copyUnuploadedPhotosForUpload(
        sourceDao: DatabaseDao,
        uploadDao: DatabaseDao,
        writeStats: TableIdCache
    ) {
        val sourcePhotoDao = sourceDao.database.photoQueries()
        val uploadPhotoDao = uploadDao.database.photoQueries()

        var offset = 0
        val limit = 500
        var copied = 0

        while (true) {
            val batch = sourcePhotoDao.getUnuploadedPhotosPaged(limit, offset)
            if (batch.isEmpty()) break
            batch.forEach { uploadPhotoDao.insertOrReplace(it) }
            copied += batch.size
            offset += batch.size
        }

        writeStats.copiedRows(copied)
    }

    /**
     * Marks each batch as uploaded in the given source table and returns the total number of IDs
     * passed. For a read table it also updates the Route read cache and clears bookmarks on the
     * meters tied to those reads; for a meter table it updates the Route meter cache.
     */
    private fun setUploadedRows(table: TrackedDao<*>, idBatches: List<IntArray>): Int {
        // The as? casts only choose which cache to update; a table that is neither type gets the
        // database update alone.
        val readTable = table as? ReadDao2
        val meterTable = table as? MeterDao2
        var numberOfRows = 0
        idBatches.forEach { idBatch ->
            table.setAllAsUploaded(idBatch)
            numberOfRows += idBatch.size

            // Update the in-memory cache for read and meter tables
            if (readTable != null) {
                idBatch.forEach { routeInstance.readDao.setUploadedInCache(it) }
                clearBookmarksForUploadedReads(idBatch)
            } else if (meterTable != null) {
                idBatch.forEach { routeInstance.meterDao.setUploadedInCache(it) }
            }
        }
        return numberOfRows
    }

    /**
     * Holds uploadable rows for a single table type, with the cursor materialized
     * as batched ID arrays so we can mark them after upload.
     * [sourceTable] is the source database table the rows are marked uploaded in.
     */
    data class RowsToMarkUploaded(
        val sourceTable: TrackedDao<*>,
        val idBatches: List<IntArray>
    )

    companion object {
        private val log = LoggerFactory.getLogger(UploadReadsCommand::class.java)
        private val lock = Any()
        /**
         * Length of the ID arrays built for marking; unrelated to the 200-row copy pages below.
         */
        private const val BATCH_SIZE = 400

        /**
         * Copies meters, reads, failed reads and user actions into the upload database, pulling
         * each entity's dependencies across with forceDependencyPullThrough set and
         * checkIfExistsInNewTable cleared, and returns the tables that run() skips in its generic
         * loop.
         */
        private fun copyHighVolumeItemsForUpload(
            sourceDao: DatabaseDao,
            uploadDao: DatabaseDao,
            writeStatsDriver: TableIdCache
        ): EnumSet<TableDependencyConfig> {
            // These casts assume the Meter config returns a MeterDao2 for both databases and throw
            // ClassCastException otherwise.
            val sourceMeterTable = TableDependencyConfig.Meter.retrieveTableWithIds(sourceDao) as MeterDao2
            val destinationMeterTable = TableDependencyConfig.Meter.retrieveTableWithIds(uploadDao) as MeterDao2

            val batchSize = 200
            val meterList = ArrayList<MeterEntity>(batchSize)
            var currentMeterBatchRowsCount: Int
            var offset = 0
            val meterTableName = ReaderTableName.Meter
            // Pages of 200 IDs continue while a page comes back full: 450 pending meters give
            // pages of 200, 200 and 50, and 400 give 200, 200 and an empty third page that ends
            // the loop.
            do {
                sourceMeterTable.getAllNonUploadedMetersOrReadsMids(batchSize, offset).use { cursor ->
                    currentMeterBatchRowsCount = cursor.count
                    while (cursor.moveToNext()) {
                        val id = cursor.currentIntId()
                        val meterEntity = sourceMeterTable.getById(id)
                        if (meterEntity != null) {
                            // A failed dependency resolution is only logged; the meter is still
                            // copied.
                            if (!RouteDataMigration.resolveEntitiesDependencies(
                                    TableDependencyConfig.Meter,
                                    meterEntity,
                                    sourceDao,
                                    uploadDao,
                                    writeStatsDriver,
                                    forceDependencyPullThrough = true,
                                    checkIfExistsInNewTable = false))
                            {
                                RouteDataMigration.log.warn("Couldn't resolve dependencies for mid: ${meterEntity.mid}")
                            }
                            meterList += meterEntity
                        }
                    }
                }
                if (meterList.isNotEmpty()) {
                    // Each page is inserted in one call, counted in writeStats, and its primary
                    // IDs are recorded under the Meter table name.
                    destinationMeterTable.insertAll(meterList)
                    writeStatsDriver.copiedRows(meterList.size)
                    for (meterToLog in meterList) {
                        writeStatsDriver.put(meterTableName, meterToLog.entityPrimaryId())
                    }
                }
                // Clearing lets the same list be reused for the next page.
                meterList.clear()
                offset += batchSize
            } while (currentMeterBatchRowsCount == batchSize)

            val sourceReadTable = TableDependencyConfig.Read.retrieveTableWithIds(sourceDao) as ReadDao2
            val destinationReadDao = TableDependencyConfig.Read.retrieveTableWithIds(uploadDao) as ReadDao2

            val readList = ArrayList<ReadEntity>(batchSize)
            var currentBatchRowsCount: Int
            offset = 0
            val readTableName = ReaderTableName.Read
            // Reads follow the same paging as meters, and their IDs are recorded under the Read
            // table name.
            do {
                sourceReadTable.getNonUploadedReadIds(batchSize, offset).use { cursor ->
                    currentBatchRowsCount = cursor.count
                    while (cursor.moveToNext()) {
                        val id = cursor.currentIntId()
                        val readEntity = sourceReadTable.getById(id)
                        if (readEntity != null) {
                            if (!RouteDataMigration.resolveEntitiesDependencies(
                                    TableDependencyConfig.Read,
                                    readEntity,
                                    sourceDao,
                                    uploadDao,
                                    writeStatsDriver,
                                    forceDependencyPullThrough = true,
                                    checkIfExistsInNewTable = false))
                            {
                                RouteDataMigration.log.warn("Couldn't resolve dependencies for readid: ${readEntity.readId}")
                            }
                            readList += readEntity
                        }
                    }
                }
                if (readList.isNotEmpty()) {
                    destinationReadDao.insertAll(readList)
                    writeStatsDriver.copiedRows(readList.size)
                    for (readToLog in readList) {
                        writeStatsDriver.put(readTableName, readToLog.entityPrimaryId())
                    }
                }
                readList.clear()
                offset += batchSize
            } while (currentBatchRowsCount == batchSize)

            //Copy over failed reads
            val sourceFailedReadDao = TableDependencyConfig.FailedReads.retrieveTableWithIds(sourceDao) as FailedReadDao2
            val destinationFailedReadDao = TableDependencyConfig.FailedReads.retrieveTableWithIds(uploadDao) as FailedReadDao2

            val failedReadList = ArrayList<FailedReadEntity>(batchSize)
            offset = 0
            var currentFailedReadSubmittedRows: Int
            // Failed reads page the same way, but the resolution result is ignored and their IDs
            // are only counted, not recorded in writeStats.
            do {
                sourceFailedReadDao.getUnuploadedFailedReadIds(batchSize, offset).use { cursor ->
                    currentFailedReadSubmittedRows = cursor.count
                    while (cursor.moveToNext()) {
                        val id = cursor.currentIntId()
                        val failedReadEntity = sourceFailedReadDao.getById(id)
                        if (failedReadEntity != null) {
                            RouteDataMigration.resolveEntitiesDependencies(
                                TableDependencyConfig.FailedReads,
                                failedReadEntity,
                                sourceDao,
                                uploadDao,
                                writeStatsDriver,
                                forceDependencyPullThrough = true,
                                checkIfExistsInNewTable = false)
                            failedReadList += failedReadEntity
                        }
                    }
                }
                if (failedReadList.isNotEmpty()) {
                    destinationFailedReadDao.insertAll(failedReadList)
                    writeStatsDriver.copiedRows(failedReadList.size)
                }
                offset += batchSize
                failedReadList.clear()
            } while (currentFailedReadSubmittedRows == batchSize)

            val userActionsTable = TableDependencyConfig.UserActions.retrieveTableWithIds(sourceDao) as UserActionDao2
            val destinationUserActionsTable = TableDependencyConfig.UserActions.retrieveTableWithIds(uploadDao) as UserActionDao2
            var currentUserActionRowsCount: Int
            val userActionList = ArrayList<UserActionEntity>(batchSize)
            // User actions take every unuploaded ID from one unpaged cursor and are written one at
            // a time with insertOrReplace.
            do {
                // Always copy from the top; no offset is used.
                userActionsTable.getUnuploadedIds().use { cursor ->
                    currentUserActionRowsCount = cursor.count
                    while (cursor.moveToNext()) {
                        val id = cursor.currentIntId()
                        val userActionEntity = userActionsTable.getById(id)
                        if (userActionEntity != null) {
                            RouteDataMigration.resolveEntitiesDependencies(
                                TableDependencyConfig.UserActions,
                                userActionEntity,
                                sourceDao,
                                uploadDao,
                                writeStatsDriver,
                                forceDependencyPullThrough = true,
                                checkIfExistsInNewTable = false)
                            userActionList += userActionEntity
                        }
                    }
                }
                if (userActionList.isNotEmpty()) {
                    userActionList.forEach { destinationUserActionsTable.insertOrReplace(it) }
                    writeStatsDriver.copiedRows(userActionList.size)
                }
                userActionList.clear()
                // The cursor already holds every unuploaded ID, so one pass copies them all.
            } while (false)

            // Only these three tables are excluded from run()'s generic copy loop.
            return EnumSet.of(
                TableDependencyConfig.Meter,
                TableDependencyConfig.Read,
                TableDependencyConfig.FailedReads
            )
        }
    }
}
