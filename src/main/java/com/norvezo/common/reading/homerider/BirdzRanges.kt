/*
 * Holds one process-wide list of Birdz ranges and matches a MIU against it. loadFromJSON parses
 * with Gson, replaces the whole list and drops the records that the factory rejects. findByMiu
 * scans every range and answers only when exactly one range matches. The init block loads an empty
 * result set, so lookups return null until real ranges are loaded.
 */
package com.norvezo.common.reading.homerider

import com.google.gson.Gson
import com.norvezo.common.miu.HomeriderMiu

object BirdzRanges {

    private val _ranges = ArrayList<BirdzRange>()
    fun loadFromJSON(json: String) {
        val ranges = Gson().fromJson(json, BirdzJSONRanges::class.java)
        // The list is cleared only after parsing succeeds, so a Gson failure leaves the previous
        // list in place. A reload replaces the list rather than appending to it.
        _ranges.clear()
        _ranges.addAll(ranges.results.mapNotNull { BirdzRange.fromBirdzJSONRange(it) })
    }

    fun findByMiu(miu: String) : BirdzRange? {
        return findByMiu(HomeriderMiu.parseHomeriderMiuString(miu))
    }
    fun findByMiu(miu: HomeriderMiu?) : BirdzRange? {
        if(miu == null)
            return null

        val res = ArrayList<BirdzRange>()
        for (range in _ranges) {
            // All bounds are inclusive: b1 must lie within the subtype range, b2 must equal type,
            // and millesime and serial must fall within their ranges.
            if (
                miu.b1 < range.subTypeStart
                || miu.b1 > range.subTypeEnd
                || miu.b2 != range.type
                || miu.millesime < range.millesimeStart
                || miu.millesime > range.millesimeEnd
                || miu.serial < range.serialStart
                || miu.serial > range.serialEnd
            )
                continue

            res.add(range)
        }
        // Both no match and several overlapping matches give null.
        if (res.size == 1)
            return res.first()
        if (res.size > 1) {
            // TODO we could restrict ranges from JSON
        }
        return null
    }

    /** No ranges ship with the app: a MIU is matched once loadFromJSON gets the Birdz range list. */
    private const val fallbackBirdzRanges = "{\"count\":0,\"next\":null,\"previous\":null,\"results\":[]}"

    init {
        loadFromJSON(fallbackBirdzRanges)
    }
}
