package com.norvezo.common.model.dao

import app.db.dao.PadDao
import app.db.dao.PrivateAccountDataEntity

class PrivateAccountDataDao(
    private val privateAccountDataQueries: PadDao
) {
    fun insertOrReplace(privateAccountDataEntity: PrivateAccountDataEntity): Long{
        return privateAccountDataQueries.insertOrReplace(privateAccountDataEntity)
    }

    /**
     * Null when no account data is stored for padId.
     */
    fun getForPadId(padId: Int): PrivateAccountDataEntity?{
        return privateAccountDataQueries.getForPadId(padId)
    }
}
