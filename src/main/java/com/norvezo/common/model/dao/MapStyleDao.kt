/*
 * Reads map styles for the route once, lazily, and writes new styles in bulk through the route
 * query object.
 */
package com.norvezo.common.model.dao

import app.db.MapStyleEntity
import app.db.RouteDao

class MapStyleDao(private val mapStyleEntityQueries: RouteDao) {

    /**
     * This is filled on the first getAll call. Styles inserted later are not reflected in it.
     */
    private val allStylesOnRoute: List<MapStyleEntity> by lazy { loadAllStylesOnRoute(this) }

    fun getAll(): List<MapStyleEntity> = allStylesOnRoute

    fun insertAll(mapStyles: ArrayList<MapStyleEntity?>?) {
        // A null list becomes an empty insert, and null entries are dropped. For example, [a,
        // null, b] inserts [a, b].
        val noNulls = mapStyles?.filterNotNull() ?: listOf()
        mapStyleEntityQueries.insertAll(noNulls)
    }

    companion object {
        private fun loadAllStylesOnRoute(dao: MapStyleDao): List<MapStyleEntity> =
            dao.mapStyleEntityQueries.getAllForRoute()
    }
}
