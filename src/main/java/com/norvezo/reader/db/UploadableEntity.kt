/*
 * Marks a ReaderEntity that can report whether it was uploaded.
 */
package com.norvezo.reader.db

interface UploadableEntity : ReaderEntity {
    fun isEntityUploaded(): Boolean
}
