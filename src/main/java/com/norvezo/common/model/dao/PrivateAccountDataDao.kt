/*
 * Forwards inserts and pad-id lookups of private account data rows to PadDataDao. The lookup
 * returns a nullable entity.
 */
package com.norvezo.common.model.dao

import app.db.PadDataDao
import app.db.PrivateAccountDataEntity

class PrivateAccountDataDao(
    private val privateAccountDataQueries: PadDataDao
) {
    fun insertOrReplace(privateAccountDataEntity: PrivateAccountDataEntity): Long{
        return privateAccountDataQueries.insertOrReplace(privateAccountDataEntity)
    }

    fun getForPadId(padId: Int): PrivateAccountDataEntity?{
        return privateAccountDataQueries.getForPadId(padId)
    }
}
