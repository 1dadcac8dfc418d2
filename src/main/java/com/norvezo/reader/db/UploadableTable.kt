/*
 * Adds upload bookkeeping to id-based table access: counting, listing and flagging rows not yet
 * uploaded.
 */
package com.norvezo.reader.db

import android.database.Cursor

interface UploadableTable<TRow : UploadableEntity> :
    TableWithIds<TRow>, ReaderTable<TRow> {
    fun setUploaded(id: Int)
    fun getUnuploadedCount(): Int
    fun getUnuploadedIds(): Cursor
    fun setAllAsUploaded(ids: IntArray)
}
