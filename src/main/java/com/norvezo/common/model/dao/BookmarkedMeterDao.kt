/*
 * Wraps the bookmarked-meter queries, turning the id cursor into a set and passing the other calls
 * straight through.
 */
package com.norvezo.common.model.dao

import app.db.BookmarkedMeterDao2
import app.db.BookmarkedMeterEntity

/**
 * Should only be constructed by the [com.norvezo.common.model.route.Route]
 */
class BookmarkedMeterDao(private val bookmarkedMeterQueries: BookmarkedMeterDao2) {

    /**
     * Reads column 0 of each cursor row into a HashSet, so repeated ids collapse; a null cursor
     * gives an empty set, and use closes the cursor when the loop ends.
     */
    fun getAllBookmarks(): MutableSet<Int> {
        val ndviStrings = HashSet<Int>()
        bookmarkedMeterQueries.getAllIds()?.use {
            while (it.moveToNext()) {
                ndviStrings.add(it.getInt(0))
            }
        }
        return ndviStrings
    }

    fun insertOrReplace(entity: BookmarkedMeterEntity) =
        bookmarkedMeterQueries.insertOrReplace(entity)

    fun deleteById(id: Int) = bookmarkedMeterQueries.deleteById(id)

    fun getById(mid: Int) = bookmarkedMeterQueries.getById(mid)

    fun getBookmarkedMidsForReads(readIds: IntArray): List<Int> =
        bookmarkedMeterQueries.getBookmarkedMidsForReads(readIds)
}
