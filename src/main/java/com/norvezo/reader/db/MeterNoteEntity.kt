/*
 * A serializable note record tied to a meter through mid. entityPrimaryId maps a null readerNoteId
 * to -1, the same value used as the default mid.
 */
package com.norvezo.reader.db

import app.db.EntityWithId

import com.norvezo.reader.db.model.NoteType

import java.io.Serializable

/**
 * @param readerNoteId primary key of the entity
 */
data class MeterNoteEntity(

    var readerNoteId: Int? = null,

    var noteId: Int? = null,

    var mid: Int = -1,

    var type: NoteType = NoteType.Meter,

    var time: String? = null,

    var content: String? = null

) : Serializable, EntityWithId {

    override fun entityPrimaryId(): Int = readerNoteId ?: -1
}
