package com.norvezo.common.masters.master5

import android.location.Location
import app.db.EncryptionKeyEntity
import app.db.RouteItem
import com.norvezo.common.geo.UTMCoordinate
import com.norvezo.common.masters.itronwmbusdriver.FilterStatus
import com.norvezo.common.model.route.Route
import com.norvezo.common.quadtree.AABB
import com.norvezo.common.utils.GetLocationAndRadius
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice
import org.slf4j.LoggerFactory

/**
 * A resizable list of meters to read using master-5.
 * @constructor Create empty Master5 selection
 */
class Master5Selection {
    companion object {
        private val log = LoggerFactory.getLogger(Master5Selection::class.java)
        /**
         * Caps how many candidates one pickMetersToAdd call can allocate, even when more are in
         * range.
         */
        val REQUEST_BATCH_SIZE = 10 // fill up this number of meters from the unfiltered set of candidates
    }

    /**
     * A slot's position in this list is its filterIndex. Slots are never removed except by
     * clear(); freed slots are marked Available and reused in place.
     */
    private val metersSelection = ArrayList<Master5SelectionStatus>() // this is the filter index list
    /**
     * Holds one entry per MIU still occupying a slot. An entry is dropped only when its slot is
     * overwritten, so it can still point at an Available slot.
     */
    private val byMiu = HashMap<MBusMiu, Master5SelectionStatus>() // this is the whole filter list (available, allocated, in filter)
    private val percentOfMetersToRemove = 10

    fun size() = metersSelection.size

    fun asRouteItems(): List<RouteItem> = metersSelection.map { it.routeItemEntity }
    fun asList(): List<Master5SelectionStatus> = ArrayList(metersSelection)

    /**
     * Adds a route item to the filter list and the MIU bank
     */
    @Synchronized fun add(routeItemEntity: RouteItem): Master5SelectionStatus? = internalAddOrReplaceSelection(routeItemEntity)

    @Synchronized private fun internalAddOrReplaceSelection(ri: RouteItem): Master5SelectionStatus? {
        // Only MBus meters get a slot; any other MIU type yields null and changes nothing.
        val miu = ri.miu as? MBusMiu ?: return null // return null if this is not an MBus meter

        var newSelection: Master5SelectionStatus? = null
        val route = Route.getInstance()

        val miuStr = (miu as MiuDevice).miuString

        // Look for an encryption key using the MiuString or the RouteItem
        val encKey = route.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(miu, ri) ?: EncryptionKeyEntity.inferModeZeroKeyForMeter(miu)

        // first search for an existing empty slot in metersSelection from the front
        var slotNum = findAvailableIndex(0)

        // only add if we don't have an available slot
        if (slotNum < 0) {
            // The list only grows while no Available slot exists and it is under the route's
            // master5Limit.
            if (metersSelection.size < route.master5Limit) {
                // add a new slot
                newSelection = Master5SelectionStatus(metersSelection.size, ri, miu, FilterStatus.Allocated, encKey , "Allocating new slot #${metersSelection.size}")
                metersSelection.add(newSelection)
                byMiu[miu] = newSelection
            } else {
                // if we have reached the limit, remove some furthest meters from the list and find a new spot
                removeFurthestMeters()
                // Search again, because removeFurthestMeters may have freed slots. If it freed
                // none, slotNum stays -1.
                slotNum = findAvailableIndex(0)
                if(slotNum<0){
                    log.warn("We failed to find a space in the filter for miu $miuStr")
                    return null
                }
            }
        }

        // if we only want to overwrite the SelectionStatus and not allocate a new slot
        if(slotNum>=0) {
            val previous = metersSelection[slotNum]
            // Drop the old MIU first, so getByMiu for the evicted meter no longer returns this
            // slot.
            if (byMiu[previous.miu] === previous) byMiu.remove(previous.miu) // remove the previous entry from the MIU bank

            newSelection = Master5SelectionStatus(slotNum, ri, miu, FilterStatus.Allocated, encKey, "Reusing slot #$slotNum")
            metersSelection[slotNum] = newSelection // overwrite the previous entry in the filter
            byMiu[miu] = newSelection
        }
        // Null when no slot could be freed at the limit.
        return newSelection
    }

    /**
     * Returns true if the route item is already in the meterSelection (that is, the slot is allocated)
     */
    @Synchronized private fun isInMeterSelection(ri: RouteItem): Boolean {
        val miu = ri.miu as? MBusMiu ?: return false
        val ms = byMiu[miu] ?: return false

        // Entries whose slot was freed stay in byMiu, so the status decides whether the meter
        // counts as selected.
        return ms.filterStatus != FilterStatus.Available
    }

    /**
     * This searches for a selection in the filter list
     * @param miu The meter MIU to search for
     * @return a Master5MeterSelectionStatus if one exists (with a filter index)
     */
    fun getByMiu(miu: MBusMiu): Master5SelectionStatus? = byMiu[miu]

    /**
     * This function returns the next slot that is suitable to write on
     * @param searchStartPos This is the position that you wish to search from. In most cases you will want 0.
     */
    private fun findAvailableIndex(searchStartPos: Int) : Int {
        // Locks the same monitor as the @Synchronized methods. The lock is reentrant when called
        // from them.
        synchronized(this) {
            val size = metersSelection.size
            for (i in searchStartPos until size)
                if (metersSelection[i].filterStatus == FilterStatus.Available)
                    return i
        }
        return -1
    }

    /**
     * Takes the furthest percentOfMetersToRemove percent (10% by default) of meters and marks them as [Available][FilterStatus.Available]
     */
    private fun removeFurthestMeters() {
        val loc = GetLocationAndRadius(0.0).location

        //find the percentOfMetersToRemove percent furthest RouteItems from the current location

        val removal = metersSelection.map { Pair(it.routeItemEntity.getDistanceTo(loc.longitude, loc.latitude), it.filterIndex) }
            .sortedByDescending { it -> it.first }
            .take(metersSelection.size * percentOfMetersToRemove / 100)

        // The count rounds down: 25 slots give 25*10/100 = 2, and fewer than 10 slots give 0. In
        // that case the caller finds no free slot and warns.
        log.debug("Removing ${removal.size} furthest meters from the Master5 filter")

        // remove furthest RouteItems from list
        removal.forEach {
            // Indexing by filterIndex relies on it matching the slot position. The meter stays in
            // byMiu until the slot is reused.
            metersSelection[it.second].setFilterStatus(FilterStatus.Available, "Remove furthest meter") // mark them as available for writing (the slot is reusable)
            Master5Reader.driveBySounds?.playSound(5)
        }
    }

    /**
     * Clears the filter, clears everything
     */
    @Synchronized fun clear() {
        metersSelection.clear()
        byMiu.clear()
    }

    /**
     * Requests up to REQUEST_BATCH_SIZE unfiltered meters within radius of the location, that collect using
     * a Master5 collection method and are not already in the filter.
     * Adds candidates to the filter using the first available slot, overwriting any meters in them.
     * @param carLocation center of search
     * @param radius radius of search
     * @return the newly added selections.
     */
    @Synchronized fun pickMetersToAdd(carLocation: Location?, radius: Double) : List<Master5SelectionStatus> {
        // Without a location nothing is picked.
        carLocation?:return emptyList()

        val items = Route.getUnfilteredRouteItems()

        //filter all meters from items that are within the extent and not yet in the filter
        val utm = UTMCoordinate.fromAndroidLocation(carLocation)

        // The box is centred on the car's UTM easting/northing. The coordinates and the radius are
        // truncated to whole numbers.
        val extent = AABB.Builder().fromCenter(utm.easting.toInt(), utm.northing.toInt(), radius.toInt()).build()

        // only pick meters for use by Master5 (not normal drive-by)
        val pickableAndPopulatedCollectionMethods = CollectionMethod.collectionMethods.filter { it.isMaster5 }.map{it.cmid.toShort()}

        // get the available candidates in the extent
        // filter out used filter slots and candidates not in the right drive-by collection method
        val candidates = items.findMetersIn(extent).filter { routeItem ->
            // for a given route item, decide if it should go in the filter list
            pickableAndPopulatedCollectionMethods.contains(routeItem.collectionMethod) && routeItem.shouldReadInDriveBy() && !isInMeterSelection(routeItem)
        }.take(REQUEST_BATCH_SIZE)

        // allocate a slot for each candidate
        val newSelections = candidates.mapNotNull { internalAddOrReplaceSelection(it) }

        // play a sound if we have added any meters to the selection
        if(newSelections.size>0)
            // The sound plays only when at least one slot was allocated.
            Master5Reader.driveBySounds?.playSound(3)

        return newSelections
    }

}
