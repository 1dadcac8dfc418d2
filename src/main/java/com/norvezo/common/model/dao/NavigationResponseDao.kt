/*
 * Forwards each call unchanged to NavigationResponseDao2, storing navigation responses and reading
 * back bounds records, either all reversed or only the most recent. The two write methods address
 * an entity by a Long id, while getById takes an Int.
 */
package com.norvezo.common.model.dao

import app.db.NavigationResponseEntity
import app.db.NavigationResponseDao2
import app.db.NavigationBoundsRecord
import android.location.Location

class NavigationResponseDao(
    private val navigationResponseQueries: NavigationResponseDao2
) {
    fun insertOrReplace(entity: NavigationResponseEntity): Long {
        return navigationResponseQueries.insertOrReplace(entity)
    }

    fun getAllDataTuplesReversed(): List<NavigationBoundsRecord> {
        return navigationResponseQueries.getAllDataTuplesReversed()
    }

    fun getById(id: Int): NavigationResponseEntity? {
        return navigationResponseQueries.getById(id)
    }

    fun getMostRecentTuple(): NavigationBoundsRecord? {
        return navigationResponseQueries.getMostRecentTuple()
    }

    fun setNewNavigationExitPoint(entityId: Long, location: Location) {
        // Longitude is passed before latitude.
        navigationResponseQueries.writeExitPointOnEntity(entityId, location.longitude, location.latitude)
    }

    fun writeProgressToEntity(entityId: Long, progress: String) {
        navigationResponseQueries.writeProgressToEntity(entityId, progress)
    }

}
