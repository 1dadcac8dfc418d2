/*
 * Room DAO for routedata, with lookups by id, type and value, a full wipe and an upsert.
 */
package com.norvezo.reader.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RouteDataQueries {
    @Query("SELECT routedataid FROM routedata")
    fun getGetRouteDataIds(): List<Int>

    /**
     * A null id matches no row and gives null.
     */
    @Query("SELECT * FROM routedata WHERE routedataid = :id LIMIT 1")
    fun getById(id: Int?): RouteDataEntity?

    @Query("SELECT * FROM routedata WHERE type = :type")
    fun getAllTypes(type: String): List<RouteDataEntity>

    @Query("DELETE FROM routedata")
    fun deleteAll(): Unit

    /**
     * Several rows may share a type; this returns only the first, while getAllTypes returns them
     * all.
     */
    @Query("SELECT * FROM routedata WHERE type = :type")
    fun getByType(type: String): RouteDataEntity?

    @Query("SELECT * FROM routedata WHERE value = :value")
    fun getByValue(value: String): RouteDataEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(routeDataEntity: RouteDataEntity): Long
}
