/*
 * Declares lookups by padid or id, a count and an upsert for PrivateAccountDataEntity rows, with
 * getAllIds serving TableWithIds.
 */
package com.norvezo.reader.db

import android.database.Cursor

interface PrivateAccountDataQueries : TableWithIds<PrivateAccountDataEntity> {
    override fun getAllIds(): Cursor
    fun getForPadId(padid: Int?): PrivateAccountDataEntity?
    fun getById(id: Int): PrivateAccountDataEntity?
    fun getCountForPadId(padid: Int?): Int
    fun insertOrReplace(row: PrivateAccountDataEntity): Long
}
