/*
 * Stores route items as a LongArray of encoded ids, filled slot by slot through Builder. Builder
 * also counts groups, so numberOfMeters is derived without a scan. Readers decode entries with
 * RouteItemIdEncoding, treat only positive decoded meter ids as meters and use -1 to mean none
 * found. Lookups are linear scans, either forward, backward or outward from an index.
 */
package com.norvezo.domain

import androidx.compose.runtime.Stable

// Route items (meters and groups) held as ids encoded by RouteItemIdEncoding.
@Stable
class ImmutableRouteItemIdArray private constructor(
    private val array: LongArray,
    val numberOfGroups: Int,
) {

    class Builder(val size: Int) {
        private val idsArray: LongArray = LongArray(size)
        /**
         * Incremented on each setGid call; setMid leaves it unchanged.
         */
        internal var groupCount = 0
            private set
        fun setGid(index: Int, gid: Int) {
            idsArray[index] = RouteItemIdEncoding.gidToEncoded(gid)
            groupCount ++
        }
        fun setMid(index: Int, mid: Int) {
            idsArray[index] = RouteItemIdEncoding.midToEncoded(mid)
        }

        /**
         * Without a copy, the built array shares storage with the builder, so further set calls
         * would show through.
         */
        fun build(referenceEscape: Boolean = true): ImmutableRouteItemIdArray {
            val array = if(referenceEscape) idsArray.copyOf() else idsArray
            return ImmutableRouteItemIdArray(array, groupCount)
        }

        /**
         * Lets callers find neighbouring meters while still filling the array; slots not yet set
         * still hold 0.
         */
        fun lookupNextMidAfterIndex(index: Int): Int {
            for(i in (index +1) until size) {
                val mid = RouteItemIdEncoding.encodedToMid(idsArray[i])
                if(mid > 0) 
                    return mid
            }
            return -1
        }
    
        fun lookupPreviousMidBeforeIndex(index: Int): Int {
            for(i in (index -1) downTo 0) {
                val mid = RouteItemIdEncoding.encodedToMid(idsArray[i])
                if(mid > 0) 
                    return mid
            }
            return -1
        }

    }

    val size get() = array.size
    fun indexOf(item: Long) = array.indexOf(item)
    /**
     * Encodes mid once per step and compares raw longs, returning the first matching index or -1.
     */
    fun indexOfMid(mid: Int): Int {
        for(i in array.indices) {            
            if(RouteItemIdEncoding.midToEncoded(mid) == array[i]) 
                return i
        }
        return -1
    }
    val indices get() = array.indices
    val lastIndex get() = array.lastIndex

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImmutableRouteItemIdArray) return false
        return array.contentEquals(other.array)
    }
    override fun hashCode(): Int = array.contentHashCode()

    fun getRouteItemId(index: Int): Int = RouteItemIdEncoding.encodedToAnyId(array[index])
    /**
     * Gives -1 for group entries, so callers can test with > 0.
     */
    fun getMid(index: Int): Int {
        val encoded = array[index]
        return if(RouteItemIdEncoding.isMid(encoded)) RouteItemIdEncoding.encodedToAnyId(encoded) else -1
    }
    /**
     * Walks in one direction until a meter is found. For example, with entries [group, group,
     * meter 5], index 0 and fallbackNext true, it recurses to index 2 and returns 5. Recursion
     * depth can reach the array size.
     */
    fun getMidAtOrAdjacent(index: Int, fallbackNext: Boolean): Int {
        val thisMid = getMid(index)
        if(thisMid > 0) return thisMid
        if(fallbackNext && (index+1) < array.size) {
            return getMidAtOrAdjacent(index+1, true)
        }
        if(!fallbackNext && (index-1) >= 0) {
            return getMidAtOrAdjacent(index-1, false)
        }
        return -1
    }
    fun lookupNextMidAfterIndex(index: Int): Int {
        for(i in (index +1) until size) {
            val mid = getMid(i)
            if(mid > 0) 
                return mid
        }
        return -1
    }
    fun lookupPreviousMidBeforeIndex(index: Int): Int {
        for(i in (index -1) downTo 0) {
            val mid = getMid(i)
            if(mid > 0) 
                return mid
        }
        return -1
    }
    val numberOfMeters: Int get() = size - numberOfGroups
}
