package com.norvezo.common.model

import com.norvezo.common.model.route.AMRModes
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.VendorType

/**
 * The route's AMR modes, built once from its amrmodes table on first use (the table is read
 * after the route's DAOs exist): the drive-by modes and the default (walk-by) ones, each mode of
 * the class its vendor type asks for.
 */
class AMRModesCache(val route: Route) {

    private val modes: Pair<AMRModes, AMRModes> by lazy {
        val defaults = AMRModes(route)
        val driveBy = AMRModes(route)
        for (entity in route.amrModeDao.all) {
            val mode = VendorType.modeForVendor(entity.amrvmid, entity.name, entity.vendortype, entity.tags)
            mode.driveBy = entity.driveBy
            mode.automaticTimeSynchronization = entity.automaticTimeSynchronization
            if (entity.driveBy) driveBy.add(mode) else defaults.add(mode)
        }
        Pair(defaults, driveBy)
    }

    val defaultAMRModes: AMRModes
        get() = modes.first

    val driveByAMRModes: AMRModes
        get() = modes.second
}
