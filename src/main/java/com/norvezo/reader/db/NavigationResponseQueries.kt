/*
 * Room DAO over navigationresponses: rows are inserted whole, their exit point and progress are
 * then patched by id, and reads return either full entities or NavDataTuple projections ordered
 * newest first.
 */
package com.norvezo.reader.db

import android.database.Cursor

@TableName(ReaderTableName.NavigationResponses)
@Dao
interface NavigationResponseQueries : TableWithIds<NavigationResponseEntity> {

    /**
     * With REPLACE, a row whose id already exists overwrites the stored one; the call returns the
     * row id.
     */
    @Insert(onConflict = REPLACE)
    fun insertOrReplace(row: NavigationResponseEntity): Long

    @Query("SELECT navigationResponseId FROM navigationresponses")
    override fun getAllIds(): Cursor

    @Query("UPDATE navigationresponses SET progress = :progress WHERE navigationResponseId = :id")
    fun writeProgressToEntity(id: Long, progress: String)

    @Query("UPDATE navigationresponses SET exitLongitude = :longitude, exitLatitude = :latitude WHERE navigationResponseId = :id")
    fun writeExitPointOnEntity(id: Long,
                               longitude: Double,
                               latitude: Double)

    /**
     * entryCount is the same on every row: it counts all meters at lat 0 and long 0, not anything
     * tied to this response.
     */
    @Query("""
        SELECT navigationResponseId, meterCount, originRequestBody, longitude, latitude, exitLongitude, exitLatitude, responseTime, (SELECT count(*) from meters where lat=0 and long=0) as entryCount FROM navigationresponses
        ORDER BY responseTime DESC LIMIT 1
    """)
    fun getMostRecentTuple(): NavDataTuple

    @Query("""
        SELECT navigationResponseId, meterCount, originRequestBody, longitude, latitude, exitLongitude, exitLatitude, responseTime, (SELECT count(*) from meters where lat=0 and long=0) as entryCount FROM navigationresponses
        ORDER BY responseTime DESC
    """)
    /**
     * Uses the same projection as getMostRecentTuple, without the limit.
     */
    fun getAllDataTuplesReversed(): List<NavDataTuple>

    @Query("""
        SELECT * FROM navigationresponses WHERE navigationResponseId = :id LIMIT 1
    """)
    fun getById(id: Int) : NavigationResponseEntity
}
