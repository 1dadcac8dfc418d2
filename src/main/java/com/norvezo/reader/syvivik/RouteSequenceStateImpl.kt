/*
 * Keeps a shared RouteSequenceData flow describing the route order, the active meter and that
 * meter's neighbours. A background coroutine rebuilds the id array whenever a newly sorted item
 * list arrives on the provider's channel, and notifyOpenedMidAndUpdate moves the active meter.
 * Both write through compareAndSet retry loops, so a change made by one side in between is re-read
 * rather than overwritten. The companion functions compute new data from their inputs without
 * writing to the flow.
 */
package com.norvezo.reader.syvivik

import app.db.RouteItem
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.SortedRouteItemsProvider
import com.norvezo.common.model.route.Route
import com.norvezo.domain.ILog
import com.norvezo.domain.IRouteSequenceState
import com.norvezo.domain.ImmutableRouteItemIdArray
import com.norvezo.domain.RouteSequenceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class RouteSequenceStateImpl constructor(
    private val sortedItemsProvider: SortedRouteItemsProvider,
    override val routeSequenceData: MutableStateFlow<RouteSequenceData>,
    private val log: ILog,
): IRouteSequenceState {

    init {
        // Runs for the process lifetime on the default dispatcher and stops once the scope is
        // cancelled or the channel is closed.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Default){
            while (isActive && !sortedItemsProvider.sortedItemsChannel.isClosedForReceive){
                val sortedItems = sortedItemsProvider.sortedItemsChannel.receive()
                onRefreshFromChannel(sortedItems)
            }
        }
    }

    /**
     * Rebuilds the id array from the new order, keeps the current active mid, and recomputes its
     * position and neighbours.
     */
    private fun onRefreshFromChannel(sortedItems: Array<RouteItem>){
        // The whole rebuild is retried if another writer replaced the value meanwhile, because the
        // result depends on the old active mid.
        do {
            val oldRsd = routeSequenceData.value
            val builder = ImmutableRouteItemIdArray.Builder(sortedItems.size)
            // Positive mids are stored as meter ids and every other item is stored by its row id
            // as a gid, so each index of the array is filled.
            for ( i in (sortedItems.size-1) downTo  0){
                val routeItem = sortedItems[i]
                val mid = routeItem.mid
                if (mid > 0) builder.setMid(i, mid) else builder.setGid(i, routeItem.id)
            }
            val newRouteIds = builder.build(false)

            //Now derive next and previous mid from the new item list
            val newActiveId = oldRsd.activeMid
            var newActiveMidPosition = -1

            var newNextMid = -1
            var newPreviousMid = -1
            // An active mid of zero or below leaves position, next and previous at -1.
            if (newActiveId > 0) {
                // If the active mid is no longer in the list, its position stays -1 and the old
                // next and previous values are kept below when they are at least zero. For
                // example, an old next of 42 is kept, while an old next of -1 stays -1.
                for ( i in (sortedItems.size-1) downTo  0) {
                    val routeItem = sortedItems[i]
                    if (newActiveId == routeItem.mid) {
                        newActiveMidPosition = i
                        newNextMid = newRouteIds.lookupNextMidAfterIndex(newActiveMidPosition)
                        newPreviousMid = newRouteIds.lookupPreviousMidBeforeIndex(newActiveMidPosition)
                        break
                    }
                }
                //if new next or previous is -1, use the old one if it is valid (>= 0)
                if (newNextMid < 0 && oldRsd.nextMid >= 0)
                    newNextMid = oldRsd.nextMid
                if (newPreviousMid < 0 && oldRsd.previousMid >= 0)
                    newPreviousMid = oldRsd.previousMid
            }
            val newRsd = RouteSequenceData(
                routeIds = newRouteIds,
                activeMid = oldRsd.activeMid,
                activeMidPosition = newActiveMidPosition,
                nextMid = newNextMid,
                previousMid = newPreviousMid
            )
            logRouteSequenceData(newRsd)
        } while (!routeSequenceData.compareAndSet(oldRsd, newRsd))
    }

    companion object {

        /**
         * Builds fresh data from the route's filtered, sorted items in one forward pass, and only
         * the first match of activeMid sets the position. The previous mid can be looked up on the
         * builder during the pass because earlier indices are already filled, but the next mid
         * needs the finished array.
         */
        internal fun createRouteSequenceStatus(route: Route, activeMid: Int): RouteSequenceData {
            val sortedItems =  route.filteredRouteItems.sortedRouteItems
            val builder = ImmutableRouteItemIdArray.Builder(sortedItems.size)
            var activeMidPosition = -1
            var nextMid = -1
            var previousMid = -1
            for (i in sortedItems.indices) {
                val routeItem = sortedItems[i]
                val mid = routeItem.mid
                if (mid > 0) {
                    builder.setMid(i, mid)
                    if (activeMidPosition < 0 && activeMid == mid) {
                        activeMidPosition = i
                        previousMid = builder.lookupPreviousMidBeforeIndex(activeMidPosition)
                    }
                } else {
                    builder.setGid(i, routeItem.id)
                }
            }
            val newRouteIds = builder.build(false)
            if (activeMidPosition >= 0) nextMid = newRouteIds.lookupNextMidAfterIndex(activeMidPosition)

            return RouteSequenceData(
                routeIds = newRouteIds,
                activeMid = activeMid,
                activeMidPosition = activeMidPosition,
                nextMid = nextMid,
                previousMid = previousMid
            )
        }


        /**
         * Uses the first position of mid in the existing id array and recomputes the neighbours
         * there, leaving routeIds unchanged. If mid is absent, it still becomes the active mid,
         * with position, next and previous set to -1.
         */
        internal fun activateMid(currentRouteSequenceData: RouteSequenceData, mid: Int, log: ILog): RouteSequenceData {
            for (i in currentRouteSequenceData.routeIds.indices){
                val midAt = currentRouteSequenceData.routeIds.getMid(i)
                if (midAt > 0){
                    if (midAt == mid){
                        val nextMid = currentRouteSequenceData.routeIds.lookupNextMidAfterIndex(i)
                        val previousMid = currentRouteSequenceData.routeIds.lookupPreviousMidBeforeIndex(i)
                        return currentRouteSequenceData.copy(
                            activeMid = mid,
                            activeMidPosition = i,
                            nextMid = nextMid,
                            previousMid = previousMid
                        )
                    }
                }
            }
            return currentRouteSequenceData.copy(
                activeMid = mid, //just assign new mid
                activeMidPosition = -1,
                nextMid = -1,
                previousMid = -1
            )
        }
    }
    /**
     * Stores mid in ReaderConfig.mostRecentSelectedMid, which BravaRixLauncher reads. Then it
     * activates mid unless it is already active and returns the data that was stored.
     */
    override fun notifyOpenedMidAndUpdate(mid:Int): RouteSequenceData{
        var currentRsd: RouteSequenceData
        var newRsd: RouteSequenceData
        do {
            currentRsd = routeSequenceData.value
            ReaderConfig.mostRecentSelectedMid = mid
            // When mid is already active, the same instance is written back, so compareAndSet
            // fails only if another writer intervened.
            if (currentRsd.activeMid != mid){
                newRsd = activateMid(currentRsd, mid, log)
                logRouteSequenceData(newRsd)
            } else {
                newRsd = currentRsd
            }
        } while (!routeSequenceData.compareAndSet(currentRsd, newRsd))
        return newRsd
    }
    fun logRouteSequenceData(newRsd: RouteSequenceData){
         log.info("New rsd: ${newRsd.let{
            val estimatedCapacity = 80
            val sb = StringBuilder(estimatedCapacity)
            sb.append("RouteSequenceData(")
            sb.append(", activeMid = ").append(it.activeMid)
            sb.append(", activeMidPosition = ").append(it.activeMidPosition)
            sb.append(", nextMid = ").append(it.nextMid)
            sb.append(", previousMid = ").append(it.previousMid)
            sb.append(" )")
            sb.toString()
        }}")
    }

}
