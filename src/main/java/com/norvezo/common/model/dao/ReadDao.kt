/*
 * Wraps the generated read queries with an in-memory cache of Read objects keyed by read id.
 * Saving a read is coordinated with the meter, its third-party extras, progress events and
 * partial-read cleanup on the owning Route. getRead loads reads lazily, building each Read from
 * its row and the meter found through the route's meter DAO. The save and tag-update methods put
 * the saved Read back into the cache, so later lookups skip the database. The cached Reads change
 * only through the methods here, so callers that write rows some other way may need
 * clearReadCache.
 */
package com.norvezo.common.model.dao

import android.database.Cursor
import app.db.ProgressEventEntity
import app.db.ReadDao2
import app.db.ReadExtraEntity
import com.norvezo.common.ProgressLoggingEvents
import com.norvezo.common.events.ReadSavedEvent
import com.norvezo.common.model.Cache
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * route supplies the meter DAO used to build Reads and the partial-read DAO cleared after a save;
 * all read-table queries in this class go through readQueries.
 */
class ReadDao(private val route: Route, private val readQueries: ReadDao2) {

    /**
     * Maps read id to the Read built for it; filled by getRead and the save methods, and patched
     * in place by setUploadedInCache.
     */
    private val readCache = Cache<Int, Read>()

    //SELECT
    fun clearReadCache() {
        // Drops every cached Read, so the next getRead for any id rebuilds it from the database.
        readCache.clear()
    }
    fun getAllNonDeletedByDate(): List<ReadEntity> = readQueries.getAllNonDeletedByDate()
    fun distinctUnuploadedMeterCount(): Int = readQueries.distinctUnuploadedMeterCount()
    /**
     * The returned Cursor belongs to the caller, who must close it.
     */
    fun getDistinctMidsUploadedSortedAsc(oldMids : IntArray, size : Int): Cursor = readQueries.getDistinctMidsUploadedSortedAsc(oldMids, size)
    fun getCount(): Int = readQueries.getReadsCount()
    fun getReadsIdsByMid(mid: Int): List<Int> = readQueries.getReadsIdsByMid(mid)
    fun getUnuploadedCountForTests(): Int = readQueries.getUnuploadedCount()
    fun getUnuploadedReadCountForMid(mid: Int): Int = readQueries.getUnuploadedReadCountForMid(mid)
    fun getReadEntityByIdForTests(readId: Int): ReadEntity? {
        return readQueries.getReadById(readId)
    }

    fun getReadsBySerialForTests(serial: String) : List<ReadEntity> {
        return readQueries.getReadsBySerialForTests(serial)
    }

    fun getReadsByMidForTests(mid: Int): List<ReadEntity> {
        return readQueries.getReadsByMidForTests(mid)
    }

    fun getNonDeletedReadsByMidAndTimePaged(pageSize: Int, offset: Int): List<ReadEntity> {
        return readQueries.getNonDeletedReadsByMidAndTimePaged(pageSize, offset)
    }

    fun getMeterCurrentRead(mid: Int): Read? {
        // Null when the meter has no non-deleted read; 0 is then passed so getRead returns null.
        val lastReadId = readQueries.getLastNonDeletedReadIdForMeter(mid)
        return getRead(lastReadId ?: 0)
    }

    fun getRead(readId: Int?): Read? {
        // Null, zero and negative ids return before the cache or database is touched.
        if (readId == null || readId <= 0) return null

        // On a cache miss the loader runs; it yields null when the row is missing or its meter
        // cannot be found.
        return readCache.getOrCache(readId) { loadReadFromDb(this, readId) }
    }

    /**
     * Fetch the set of ALL non deleted reads for a supplied MID set
     *
     * @param mids set of meter IDs
     * @return a mutable list of those reads which aren't deleted with sorted mids
     */
    fun getNonDeletedReadsWithAndSortedByMids(mids: IntArray): MutableList<ReadEntity> {
        return readQueries.getNonDeletedReadsWithAndSortedByMids(mids)
    }

    //DELETE
    fun deleteByReadIdManualRead(readId: Int) {
        readQueries.deleteByReadIdManualRead(readId)
    }

    fun deleteAllReads() {
        readQueries.deleteAllReads()
    }

    fun deleteCurrentReadingForMeter(mid: Int) : Int {
        // Loads every read of the meter through the cache, dropping ids that no longer resolve,
        // and sorts newest first by readDate, breaking ties by the higher readId (a null id counts
        // as 0).
        val meterReads = getReadsIdsByMid(mid).mapNotNull { getRead(it) }.sortedWith(compareByDescending<Read>{ it.readDate }.thenByDescending{ it.readId ?: 0 })

        if ( meterReads.isEmpty() ) return 0

        // Only the newest read picks the branch: a wireless read is never deleted here, and a skip
        // is deleted on its own without the same-reading scan below.
        if ( meterReads[0].readType.isSelnoTec ) {
            log.warn("This shouldn't happen, attempt to delete wireless read for mid: "+mid)
            return 0
        } else if ( meterReads[0].readType == ReadType.Skip ) {
            return if ( meterReads[0].deleteRead() ) 1 else 0
        }

        //It's possible a user hit 'Read' a number of time for one reading, `small' changes reads can result

        var readChangedIndex = 1

        while ( readChangedIndex < meterReads.size && !meterReads[readChangedIndex].readType.isSelnoTec && meterReads[readChangedIndex -1].isSameReadingAs(meterReads[readChangedIndex]) ) {
            readChangedIndex++
        }

        if ( readChangedIndex > 1 ) log.info("Deleting "+readChangedIndex+" reads for mid: "+mid+", "+(readChangedIndex -1)+" of them small changes of the same reading")
        var readsDeleted = 0

        // Only deletions that deleteRead reports as successful are counted, so the result can be
        // below readChangedIndex.
        for ( i in 0 until readChangedIndex ) {
            if ( meterReads[i].deleteRead() ) readsDeleted++
        }

        return readsDeleted
    }

    //INSERT
    fun insertAll(readEntities: MutableList<ReadEntity>) {
        readQueries.insertAll(readEntities)
    }

    fun insertForTests(readEntity: ReadEntity): Long {
        return readQueries.insertOrReplace(readEntity)
    }

    //INSERT OR REPLACE
    fun insertOrReplace(srReadEntity: ReadEntity): Long {
        return readQueries.insertOrReplace(srReadEntity)
    }

    /**
     * Stamps the entity from the meter with the chosen upload flag, then writes it; the Long row
     * id is narrowed to Int.
     */
    fun insertSkipRetain(readEntity: ReadEntity, meter: Meter, markAsUploaded : Boolean): Int {
        updateReadEntityBeforeReadSaved(readEntity, meter, markAsUploaded)
        return readQueries.insertOrReplace(readEntity).toInt()
    }

    @Throws(Exception::class)
    fun saveReadAndUpdateRouteItem(read: Read, readEntity: ReadEntity): Int {
        // mid is force-unwrapped, so a null mid throws NullPointerException, while a zero or
        // negative mid throws the generic Exception.
        if (readEntity.mid!! <= 0) throw Exception("Attempt to save a Read with mid "+readEntity.mid)

        val meter = read.meter
        // A read saved here is always marked as not uploaded.
        updateReadEntityBeforeReadSaved(readEntity, meter, false)

        //Carry over replacement data from the current read
        val previousRead = getMeterCurrentRead(read.mid)
        // The lookup runs before the insert below, so the meter's current read is still the
        // previous one; its replacement data is copied onto the new Read only when present.
        val existingReplacementData = previousRead?.replacementDataString
        if ( existingReplacementData != null ) {
            read.setReplacementDataString(existingReplacementData)
        }

        //Overwrite any existing multi reg extended
        readEntity.multiregExtended = if ( read.isSkip ) null else read.additionalMeterRegSerializable.serialize()

        // The survey-read tag is added, before the row is written, only if the read carries a
        // third-party item of a type other than the rfct result type. The row is not written again
        // after its extras, since replacing it deletes them (ON DELETE CASCADE).
        if (!read.deleted && read.thirdPartyData.any { it.type != "application/vnd.itron.rfct.result.json" }) {
            read.tags = read.tags.putIgnoreErrors("survey-read")
        }

        // The Long row id from insertOrReplace is narrowed to Int and written back onto the
        // entity.
        val readDbId = readQueries.insertOrReplace(readEntity).toInt()
        readEntity.readId = readDbId

        // For a deleted read, the meter is saved with whichever non-deleted read is now newest,
        // possibly null; a live read becomes the meter's current read after its third-party data
        // is written to read extras.
        if (read.deleted) {
            clearThirdPartyData(meter, read)
            meter.saveMeterToDbAfterNewRead(getMeterCurrentRead(read.mid))
        } else {
            saveReadThirdPartyDataToReadExtra(meter, read)
            meter.saveMeterToDbAfterNewRead(read)
        }

        // An on-site-done progress event is then added if the meter needs one, and any partial
        // read held for this mid is removed.
        saveProgressEvents(meter, read)
        route.partialReadDao.deleteByMid(read.mid)

        log.debug("Saved new read Id: " + readDbId)

        // Cached under read.readId, not readDbId; a Read with no id is not cached.
        read.readId?.let { readCache.put(it, read) }
        // Posted only after the row, meter, extras, progress event and cache have been updated.
        ReadSavedEvent.postReadSavedEvent(read)

        return readDbId
    }

    @Throws(Exception::class)
    fun saveUpdatedTagsToExistingRead(read: Read, readEntity: ReadEntity, tags: Tags) {
        // require throws IllegalArgumentException for an entity never saved; the entity's tags are
        // set from tags and the whole entity is rewritten.
        require(readEntity.readId != null) { "Attempted to update a read which had not been previously saved, detected via a null read id" }
        readEntity.tags = tags.toString()
        readQueries.insertOrReplace(readEntity)
        // The supplied Read is cached as given; its own tags are not changed here.
        readCache.put(readEntity.readId!!, read)
    }

    @Throws(Exception::class)
    fun updatePreviousRead(readEntity: ReadEntity) {
        // Writes the entity as is, with no meter stamping and no cache update, so a cached Read
        // for that id keeps its old values.
        readQueries.insertOrReplace(readEntity)
    }

    fun setUploadedInCache(readId: Int) {
        // Only a Read already in the cache is updated; an uncached id is ignored and the database
        // row is not touched.
        readCache.getCachedValue(readId)?.let {
            if ( !it.uploaded) it.setUploaded(true)
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(ReadDao::class.java)

        /**
         * Returns null when the row is missing, its mid is null, or the meter DAO has no meter for
         * that mid.
         */
        private fun loadReadFromDb(dao: ReadDao, readId: Int?): Read? {
            val readEntity = dao.readQueries.getReadById(readId)
            if (readEntity != null) {
                val meter = readEntity.mid?.let { dao.route.meterDao.getMeterById(it) }
                if (meter != null) return Read(meter, readEntity)
            }
            return null
        }

        private fun clearThirdPartyData(meter: Meter?, read: Read) {
            val surveyInfoDao = Route.getInstance().surveyInfoDao
            val readExtraDao = Route.getInstance().readExtraDao

            // With a null meter every item is skipped and nothing is deleted.
            for (thirdPartyData in read.thirdPartyData) {

                meter?.let {
                    val dataType = thirdPartyData.type
                    // A value above 0 is used as a read id to fetch the matching read extra;
                    // otherwise no extra is looked up.
                    val idReadExtra = surveyInfoDao.isSurveyForMeterReadId(meter.mid, dataType)

                    val currentSurveyExtra = if ( idReadExtra > 0 ) readExtraDao.getByTypeAndReadId(dataType, idReadExtra) else null

                    // Survey info is deleted only when it points at a read id with no read extra
                    // of this type; survey info backed by an existing extra is left alone.
                    if ( idReadExtra > 0 && currentSurveyExtra == null ) {
                        log.warn("There are residual survey infos for mid: " + read.mid + ", and data type: " + dataType + ". Deleting.")
                        surveyInfoDao.deleteSurveyInfosForReadAndType(read, dataType)
                    }
                }
            }
        }

        private fun saveProgressEvents(meter: Meter?, read: Read) {
            // At most one ONSITEDONE event is stored per meter: one is inserted only when the
            // meter needs it and none of that type exists for it yet.
            if (meter != null && meter.needsDoneEvent())
            {
                log.debug(String.format("For meter %s", meter.serial))
                val progressType = ProgressLoggingEvents.ONSITEDONE
                val name = progressType.name
                val progressEventDao = Route.getInstance().progressEventDao
                val currentSurveyExtra =
                    progressEventDao.getByMeterAndType(meter.mid, name!!)

                if (currentSurveyExtra == null) {
                    val progressEventEntity = ProgressEventEntity()
                    progressEventEntity.mid = meter.mid
                    progressEventEntity.eventType = name
                    // The timestamp is the save time printed in ISO 8601 through Conversion, and
                    // the GPS is taken from the read.
                    progressEventEntity.eventTime = Conversion.ISO8601.print(DateTime.now())
                    progressEventEntity.gps = read.gps
                    Route.getInstance().progressEventDao.insert(progressEventEntity)
                }
            }
        }

        private fun saveReadThirdPartyDataToReadExtra(meter: Meter?, read: Read): Boolean {
            var thirdPartyDataSaved: Boolean = false

            for (thirdPartyData in read.thirdPartyData) {

                // With no meter, -1 is used as the read id, so the positive-id check below treats
                // it as no survey.
                val idReadExtra = meter?.let { Route.getInstance().surveyInfoDao.mostRecentReadIdOnMeterOfType(meter.mid, thirdPartyData.type) } ?: -1
                var currentSurveyExtra: ReadExtraEntity? = Route.getInstance().readExtraDao.getByTypeAndReadId(thirdPartyData.type, idReadExtra)

                if ( idReadExtra > 0 && currentSurveyExtra == null ) {
                    log.warn("A null readextra entity was returned from retrieval by readid: " + idReadExtra + " and type: " + thirdPartyData.type+ " from the survey info table")
                }

                // An existing extra of this type is updated in place and keeps its read id;
                // otherwise a new one is created under this read's id.
                if (currentSurveyExtra != null) {
                    log.info("Editing read extra for readid: " + read.readId + " and data type: " + thirdPartyData.type)
                    currentSurveyExtra.extra = thirdPartyData.data
                    currentSurveyExtra.completiontime = DateTime.now().toString()
                } else {
                    log.info("Creating read extra for readid: " + read.readId + " and data type: " + thirdPartyData.type)
                    currentSurveyExtra = ReadExtraEntity()
                    currentSurveyExtra.readid = read.readId
                    currentSurveyExtra.extra = thirdPartyData.data
                    currentSurveyExtra.type = thirdPartyData.type
                    currentSurveyExtra.completiontime = DateTime.now().toString()
                }

                val savedReadExtraId = Route.getInstance().readExtraDao.insertOrReplace(currentSurveyExtra)
                log.debug("Added readExtra with Id: " + savedReadExtraId)

                // The result is true once any item has a type other than the rfct result type.
                if (thirdPartyData.type != "application/vnd.itron.rfct.result.json") {
                    thirdPartyDataSaved = true
                }
            }

            return thirdPartyDataSaved
        }

        private fun updateReadEntityBeforeReadSaved(readEntity: ReadEntity, meter : Meter, markAsUploaded : Boolean) {
            readEntity.meterSerial = meter.serial
            readEntity.miu = meter.miuString
            readEntity.uploaded = markAsUploaded

            // srpid is copied only when positive, so a zero or negative meter value never
            // overwrites the entity's value.
            if ( meter.srpid > 0 ) {
                readEntity.srpid = meter.srpid
            }

            if ( meter.isTakingAdhoc || meter.isNewlyAddedMeter ) {
                // `?.isBlank() != false` is true when adhocSerial is null or blank, so an existing
                // non-blank serial is kept; only adhoc or newly added meters reach this check.
                if ( readEntity.adhocSerial?.isBlank() != false ) {
                    readEntity.adhocSerial = meter.serial
                }
            }
        }
    }
}
