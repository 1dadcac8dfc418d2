/*
 * Holds meter readings sorted oldest to newest and turns them into daily flow rates between
 * consecutive readings inside a time span. acquireSortedFlowsFromSpan caches its sorted,
 * non-negative result in volatile fields, along with the time it was computed. peekCopyOfFlows
 * returns a copy of that cache, which stays null until the first acquire call.
 */
package com.norvezo.common.model.route

import com.norvezo.common.model.ExtendedRegisters

import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.Duration

class DateTimeIndexes private constructor(
    val oldestToNewest : List<DateTimeIndex>){

    @Volatile
    private var flows : DoubleArray? = null
    @Volatile
    private var fromStamp : DateTime? = null

    fun acquireSortedFlowsFromSpan(
        now : DateTime,
        rangeDuration : Duration?,
        dailyFlowRateProvider : IDailyFlowRateProvider) : DoubleArray {

        // computed flows are cached for up to 10 minutes
        // if range is set to none, then use flows from the last 3y6m
        // the result is sorted with negative flows removed

        if(oldestToNewest.isEmpty()){
            flows = DoubleArray(0)
        }else{
            // reset if requested before last computed or more than 10 minutes later
            val convergedFrom = fromStamp
            // An empty reading list always yields an empty array. Otherwise the cache is dropped
            // when now is earlier than the cache time or more than 600,000 ms after it.
            if(convergedFrom != null ){
                if( now.isBefore(convergedFrom) ||
                    now.millis - convergedFrom.millis > 600_000L){
                    flows = null
                    fromStamp = null
                }
            }
        }
        var existingFlows = flows
        if(existingFlows != null) return existingFlows

        fromStamp = now

        val fromDate = when(rangeDuration){
            null -> now.minusYears(3).minusMonths(6)
            else -> now.minus(rangeDuration)
        }

        val filtered = ArrayList<DateTimeIndex>()

        for(dti in oldestToNewest){
            // The test is strictly after fromDate, so a reading exactly on the boundary is left
            // out.
            if(dti.timeStamp> fromDate.millis) filtered.add(dti)
        }

        // For example, 5 readings in range give 4 flows, while 0 or 1 readings give none.
        val countFilteredFlows = (filtered.size - 1).coerceAtLeast(0) // inherently 1 less than count

        existingFlows = DoubleArray(countFilteredFlows)

        for (index in 0 until countFilteredFlows){
            // Flow i spans reading i (older) to reading i+1 (newer); the provider receives the
            // newer timestamp and index first.
            val dailyFlow = dailyFlowRateProvider.dailyFlowRateInMeterUnit(
                DateTime(filtered[index + 1].timeStamp),
                filtered[index + 1].index,
                DateTime(filtered[index].timeStamp),
                filtered[index].index
            )
            // Values within 1e-12 of zero become exactly 0.0, so they survive the negative filter
            // below.
            if(abs(dailyFlow) <= TOLERANCE) existingFlows[index] = 0.0
            else existingFlows[index] = dailyFlow
        }

        existingFlows.sort()

        // After sorting, negatives sit at the front, so the first value decides whether compaction
        // is needed. Non-negatives are shifted down and the array is trimmed, e.g. [-2, 0, 3]
        // becomes [0, 3].
        if(countFilteredFlows != 0 && existingFlows.first() < 0.0){
            var firstNotNegative = 0
            for(i in 0 until countFilteredFlows){
                val f = existingFlows[i]
                if(f >= 0){
                    existingFlows[firstNotNegative] = f
                    firstNotNegative++
                }
            }
            existingFlows = existingFlows.copyOf(firstNotNegative)
        }

        flows = existingFlows

        return existingFlows
    }

    companion object {
        private const val TOLERANCE = 0.000_000_000_001

        @JvmStatic
        fun empty() = DateTimeIndexes(
            oldestToNewest = emptyList()
        )
        @JvmStatic
        fun create(dtis : List<DateTimeIndex>) = DateTimeIndexes(
            oldestToNewest = dtis.sortedBy { it.timeStamp } // sort oldest to newest
        )
        @JvmStatic
        fun fromExtRegisterBuilder(
            extendedRegisterBuilder: ExtendedRegisters.ExtendedRegisterBuilder
        ) = create(extendedRegisterBuilder.registerDtis)
    }

    fun peekCopyOfFlows() = flows?.copyOf()

    operator fun iterator(): Iterator<DateTimeIndex> {
        return oldestToNewest.iterator()
    }
}
