package com.norvezo.reader.db

@Table("privateaccountdata")
data class PrivateAccountDataEntity(
    @PrimaryKey(autoInc = true)
    var padid: Int? = null,

    var data: String? = null
) : ReaderEntity {

    /**
     * -1 marks a row not yet inserted, while padid is still null.
     */
    override fun entityPrimaryId(): Int = padid ?: -1
}
