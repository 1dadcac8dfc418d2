/*
 * Passes meter-note reads by mid and insert-or-replace writes straight through to MeterNoteDao2.
 */
package com.norvezo.common.model.dao

import app.db.MeterNoteDao2

import com.norvezo.reader.db.MeterNoteEntity

class MeterNoteDao(private val meterNoteQueries: MeterNoteDao2) {
    fun getAllForMid(mid: Int): List<MeterNoteEntity> = meterNoteQueries.getAllForMid(mid)
    fun insertOrReplaceMeterNote(meterNote: MeterNoteEntity) {
        meterNoteQueries.insertOrReplaceMeterNote(meterNote)
    }
}
