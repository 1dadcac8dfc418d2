/*
 * Keeps scheduled route purposes keyed by srpid for lookup by RouteTroubleCodes; adding a purpose
 * whose srpid is already present replaces the earlier one.
 */
package com.norvezo.common.model

import app.db.ScheduledRoutePurpose

class ScheduledRoutePurposes {
    private val srpidToPurpose: MutableMap<Int, ScheduledRoutePurpose> = HashMap()

    fun add(purpose: ScheduledRoutePurpose): Boolean {
        srpidToPurpose[purpose.srpid] = purpose
        return true
    }

    fun addAll(all: Collection<ScheduledRoutePurpose>) {
        for (purpose in all) add(purpose)
    }

    fun getById(srpid: Int): ScheduledRoutePurpose? {
        return srpidToPurpose[srpid]
    }

    fun values(): Collection<ScheduledRoutePurpose> {
        return srpidToPurpose.values
    }
}
