/*
 * Stores typed route values as RouteDataEntity rows through the TypeDao queries, using type as the
 * key for single values and returning only the value or id the caller asks for.
 */
package com.norvezo.common.model.dao

import app.db.RouteDataEntity
import app.db.TypeDao

class RouteDataDao(private val routeDataQueries: TypeDao) {

    //SELECT
    fun getAllTypes(type: String): List<RouteDataEntity> = routeDataQueries.getAllTypes(type)

    fun getById(id: Int): RouteDataEntity? = routeDataQueries.getById(id)
    fun getByType(type: String): String? = routeDataQueries.getByType(type)?.value
    fun getGetRouteDataIds(): List<Int> = routeDataQueries.getGetRouteDataIds()
    fun getByValue(value: String): Int? {
        return routeDataQueries.getByValue(value)?.routeDataId
    }

    //INSERT OR REPLACE
    fun insert(routeDataEntity: RouteDataEntity): Long {
        return routeDataQueries.insertOrReplace(routeDataEntity)
    }

    fun insertOrReplace(routeDataEntity: RouteDataEntity) {
        routeDataQueries.insertOrReplace(routeDataEntity)
    }

    /**
     * Upserts by type, reusing the entity already stored for the type or starting a new one; a
     * null value is stored as an empty string, so getByType then returns "" rather than null.
     */
    fun update(type: String, value: String?) {
        val entity = routeDataQueries.getByType(type) ?: RouteDataEntity()
        entity.type = type
        entity.value = value ?: ""
        routeDataQueries.insertOrReplace(entity)
    }
}
