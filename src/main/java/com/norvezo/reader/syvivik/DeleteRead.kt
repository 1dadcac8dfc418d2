/*
 * Deletes the meter's current reading through the route's reading DAO, returning its Int result.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route

suspend fun deleteRead(mid: Int): Int {
    return Route.getInstance().readDao.deleteCurrentReadingForMeter(mid)
}
