/*
 * Room entity for amr_groups; ref lives in column group_ref and Gson uses the same name, while gid
 * stays null until insertion assigns it.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "amr_groups")
data class RenviTiaEntity(
    @PrimaryKey(autoGenerate = true)
	var gid: Int? = null,
    @SerializedName("group_ref")
    @ColumnInfo(name = "group_ref")
    var ref: String = "",
    var comment: String = "",
    var tagString: String = "",
    var location: String = "",
    var meterCount: Int = -1
) : ReaderEntity {
    /**
     * Reports -1 for a group not yet inserted.
     */
    override fun entityPrimaryId(): Int = gid ?: -1
}
