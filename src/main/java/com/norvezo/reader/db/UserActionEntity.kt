/*
 * Defines the Room row for the useractions table. It records who acted, when, what type of action
 * it was and an optional binary payload. An uploaded flag is exposed through UploadableEntity.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "useractions")
data class UserActionEntity (
    @PrimaryKey(autoGenerate = true)
    var useractionid: Int? = null,
    @ColumnInfo(name="userid")
    var userid: String? = null,
    @ColumnInfo(name="actiondata")
    var actiondata: ByteArray? = null,
    @ColumnInfo(name="info")
    var info: String? = null,
    @ColumnInfo(name="actiontime")
    var actiontime: String? = null,
    @ColumnInfo(name="type")
    var type: String? = null,
    @ColumnInfo(name="uploaded")
    var uploaded: Boolean = false
) : UploadableEntity {
    /**
     * Gives -1 while useractionid is still null, that is, before SQLite assigns a key.
     */
    override fun entityPrimaryId(): Int {
        return if (useractionid == null) {
            -1
        } else {
            useractionid!!
        }
    }

    override fun isEntityUploaded(): Boolean {
        return uploaded
    }
}
