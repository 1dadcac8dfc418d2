/*
 * Passes read-extra queries straight through to ReadExtraDao2 without caching or checks; ReadDao
 * uses getByTypeAndReadId and insertOrReplace to update or create extras for a saved read.
 */
package com.norvezo.common.model.dao

import app.db.ReadExtraDao2
import app.db.ReadExtraEntity

class ReadExtraDao(private val readExtraQueries: ReadExtraDao2) {

    //SELECT
    fun getByReadId(readId: Int): List<ReadExtraEntity> {
        return readExtraQueries.getByReadId(readId)
    }

    fun getByTypeAndReadId(type: String, readid: Int): ReadExtraEntity? {
        return readExtraQueries.getByTypeAndReadId(type, readid)
    }

    //DELETE
    fun deleteAllReadsExtras() {
        readExtraQueries.deleteAllReadsExtras()
    }

    //INSERT OR REPLACE
    fun insertOrReplace(readExtraEntity: ReadExtraEntity): Long {
        return readExtraQueries.insertOrReplace(readExtraEntity)
    }

    /**
     * Moves extras from one read id to another; both ids may be null and are passed through
     * unchanged.
     */
    fun updateReadId(oldreadid: Int?, newreadid: Int?) {
        readExtraQueries.updateReadId(oldreadid, newreadid)
    }
}
