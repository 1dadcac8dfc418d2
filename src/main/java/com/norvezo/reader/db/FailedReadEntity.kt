/*
 * Room row for one failed meter read attempt, stored in failedreads with an index on mid. It
 * exposes its upload flag and generated key through UploadableEntity so shared upload code can
 * handle it.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "failedreads", indices = [
    Index(value = ["mid"], name = "idx_failedreads_mid")
])
data class FailedReadEntity(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name="_id") var failedReadId: Int? = null,
        var mid: Int = 0,
        var attempttime: String = "",
        var gps: String = "",
        var reason: String? = null,
        var type: String? = null,
        var uploaded: Boolean = false,
        var miu: String? = null,
        var meterserial: String = ""
) : UploadableEntity {
    override fun isEntityUploaded() = uploaded
    /**
     * A row not yet inserted has a null key, which is reported as -1.
     */
    override fun entityPrimaryId(): Int = failedReadId?:-1
}
