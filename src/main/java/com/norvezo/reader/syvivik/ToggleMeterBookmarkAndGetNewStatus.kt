/*
 * Flips and saves the meter's bookmark flag, returning the new value; an unknown id changes
 * nothing and returns false.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route

fun toggleMeterBookmarkAndGetNewStatus(mid:Int): Boolean {
    val meterDao = Route.getInstance().meterDao
    val meter = meterDao.getMeterById(mid)

    return meter?.let {
        val bookmarked = !meter.bookmarked
        meter.bookmarked = bookmarked
        meter.saveToDb()
        return bookmarked
    } ?: run {
        false
    }

}
