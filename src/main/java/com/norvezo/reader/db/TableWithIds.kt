/*
 * Generic contract for listing ids, fetching rows and upserting rows of one entity table.
 */
package com.norvezo.reader.db

import android.database.Cursor

interface TableWithIds<TRow : ReaderEntity> {
    fun getAllIds(): Cursor
    fun getById(id: Int): TRow
    fun insertOrReplace(row: TRow) : Long
}
