/*
 * Holds AMRMode records keyed both by vendortype and by amrvmid; add writes both maps, and a
 * repeated key replaces the earlier entry in that map.
 */
package com.norvezo.common.model.route

import com.norvezo.reader.db.model.AMRMode

import java.util.HashMap

class AMRModes (val route : Route) {

    private val byVendorType = HashMap<String, AMRMode>()
    private val byAmrvmid = HashMap<Int,AMRMode>()

    fun add(amrMode : AMRMode) {
        byVendorType[amrMode.vendortype] = amrMode
        byAmrvmid[amrMode.amrvmid] = amrMode
    }

    /**
     * Reads only the amrvmid map, so there is one entry per amrvmid.
     */
    fun getAll() = byAmrvmid.values.toTypedArray()

    fun getByAmrvmid(amrvmid:Int) = byAmrvmid[amrvmid]
    fun getByVendorType(vendorType:String) = byVendorType[vendorType]
}
