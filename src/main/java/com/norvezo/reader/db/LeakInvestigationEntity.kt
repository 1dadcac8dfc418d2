/*
 * Room row for one leak investigation on a meter, indexed by mid, with its details kept as a JSON
 * string and an upload flag read through UploadableEntity.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(tableName = "leakinvestigations",
    indices = [
        Index(name = "index_leakinvestigations_mid", value = ["mid"])])
data class LeakInvestigationEntity (
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
        var leakinvestigationId: Int = 0,
        val mid: Int,
        val startDate: DateTime = DateTime(),
        var uploaded: Boolean = false,
        var jsonData: String = ""
): UploadableEntity {
    override fun isEntityUploaded() = uploaded
    override fun entityPrimaryId(): Int = leakinvestigationId
}
