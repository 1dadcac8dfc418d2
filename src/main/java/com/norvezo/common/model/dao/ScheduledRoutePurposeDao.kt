/*
 * Serves scheduled route purposes from ScheduledRoutePurposeDao2 queries, keeping the loaded list
 * in memory and writing single purposes back.
 */
package com.norvezo.common.model.dao

import app.db.ScheduledRoutePurpose
import app.db.ScheduledRoutePurposeDao2
import com.norvezo.common.model.ScheduledRoutePurposes

class ScheduledRoutePurposeDao(private val scheduledRoutePurposeQueries: ScheduledRoutePurposeDao2) {

    /**
     * Loaded on first access and then kept, so purposes inserted later through insertOrReplace do
     * not show up here.
     */
    val allScheduledRoutePurposes: ScheduledRoutePurposes by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val scheduledRoutePurposes = ScheduledRoutePurposes()
        scheduledRoutePurposes.addAll(scheduledRoutePurposeQueries.getAll())
        scheduledRoutePurposes
    }

    fun insertOrReplace(purpose: ScheduledRoutePurpose) {
        scheduledRoutePurposeQueries.insertOrReplace(purpose)
    }
}
