/*
 * Passes leak investigation writes to the query object and returns its Long result unchanged.
 */
package com.norvezo.common.model.dao

import app.db.LeakInvestigation
import app.db.LeakInvestigationDaoBase

class LeakInvestigationDao(private val leakInvestigationQueries: LeakInvestigationDaoBase) {

    fun insertOrReplace(entity: LeakInvestigation): Long =
        leakInvestigationQueries.insertOrReplace(entity)

}
