package com.norvezo.common.model.dao

import app.db.FenroFenEntity as FenroFen
import app.db.FenroFenDao

class FenroFenEntityDao(private val fenroFenQueries: FenroFenDao) {
    // ----------------------------------------------- FenroFenEntitys -------------------------------------
    fun getAllRegistersForMaid(maid: Int): List<FenroFen> {
        // A negative maid never reaches the query and gives an empty list; zero is still queried.
        return if (maid >= 0) fenroFenQueries.getAllForMaid(maid) else emptyList()
    }

    // For automated tests
    fun getRegisterByIdForTests(id: Int): FenroFen? = fenroFenQueries.getById(id)

    fun insertOrReplaceRegister(entity: FenroFen): Long {
        return fenroFenQueries.insertOrReplace(entity)
    }
}
