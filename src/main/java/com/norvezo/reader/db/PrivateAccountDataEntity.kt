package com.norvezo.reader.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "privateaccountdata")
data class PrivateAccountDataEntity(
    @PrimaryKey(autoGenerate = true)
    var padid: Int? = null,

    var data: String? = null
) : ReaderEntity {

    /**
     * Unsaved rows report -1.
     */
    override fun entityPrimaryId(): Int = padid ?: -1
}
