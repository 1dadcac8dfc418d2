/*
 * Passes FenroFenEntity reads and writes straight through to the FenroFenDao queries.
 */
package com.norvezo.common.model.dao

import app.db.FenroFenEntity
import app.db.FenroFenDao

class FenroFenEntityDao(private val fenroFenQueries: FenroFenDao) {
    // ----------------------------------------------- FenroFenEntitys -------------------------------------
    fun getAllRegistersForMaid(maid: Int): List<FenroFenEntity> {
        // A negative maid returns an empty list without querying, while zero still reaches the
        // query.
        return if (maid >= 0) fenroFenQueries.getAllForMaid(maid) else emptyList()
    }

    // For automated tests
    fun getRegisterByIdForTests(id: Int): FenroFenEntity? = fenroFenQueries.getById(id)

    fun insertOrReplaceRegister(entity: FenroFenEntity): Long {
        return fenroFenQueries.insertOrReplace(entity)
    }
}
