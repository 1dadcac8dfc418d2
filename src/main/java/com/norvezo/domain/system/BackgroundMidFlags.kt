/*
 * Holds an immutable snapshot of per-MID flag values that keeps only published ones (active, frame
 * received or failed), so any MID missing from it reads as none. Snapshots come from Builder,
 * build or copyOf, and forEachDifference lets callers act only on MIDs that changed between two
 * snapshots.
 */
package com.norvezo.domain.system

import androidx.collection.MutableIntIntMap
import androidx.collection.IntIntMap

/**
 * Immutable MID-keyed published phases for background-reading state.
 */
class BackgroundMidFlags private constructor(
    @PublishedApi internal val flagsByMid: IntIntMap,
) {
    val size: Int get() = flagsByMid.size

    fun flagsFor(mid: Int): Int =
        flagsByMid.getOrDefault(mid, BackgroundMidFlag.none())

    inline fun forEach(action: (mid: Int, flags: Int) -> Unit) {
        flagsByMid.forEach(action)
    }

    /** MIDs whose published outcome differs from [other]. */
    inline fun forEachDifference(
        other: BackgroundMidFlags,
        action: (mid: Int) -> Unit,
    ) {
        // The first pass finds MIDs in other whose value differs here, including ones missing
        // here; the second finds MIDs present only here. Stored values are never none, so each MID
        // is reported at most once.
        other.forEach { mid, flags ->
            if (flagsFor(mid) != flags) action(mid)
        }
        forEach { mid, _ ->
            if (BackgroundMidFlag.isNone(other.flagsFor(mid))) action(mid)
        }
    }

    fun activeMids(): IntArray {
        // Counting first sizes the array exactly before the second pass fills it.
        val count = flagsByMid.count { _, flags -> BackgroundMidFlag.isActive(flags) }
        val mids = IntArray(count)
        var index = 0
        flagsByMid.forEach { mid, flags ->
            if (BackgroundMidFlag.isActive(flags)) mids[index++] = mid
        }
        return mids
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is BackgroundMidFlags && flagsByMid == other.flagsByMid)

    override fun hashCode(): Int = flagsByMid.hashCode()

    class Builder(capacity: Int = 8) {
        private val flagsByMid = MutableIntIntMap(capacity)

        fun add(mid: Int, flags: Int) {
            // Unpublished values such as saveReadPending or available are dropped, so adding one
            // leaves any earlier published value for that MID in place.
            if (BackgroundMidFlag.isPublished(flags)) flagsByMid[mid] = flags
        }

        fun build(): BackgroundMidFlags {
            if (flagsByMid.isEmpty()) return EMPTY
            return BackgroundMidFlags(flagsByMid)
        }
    }

    companion object {
        val EMPTY = BackgroundMidFlags(MutableIntIntMap(0))

        inline fun build(
            capacity: Int = 8,
            b: Builder.() -> Unit,
        ): BackgroundMidFlags = Builder(capacity).apply(b).build()

        fun copyOf(flagsByMid: IntIntMap): BackgroundMidFlags {
            // Filters as Builder.add does; the count sizes the copy and lets an input with nothing
            // published share EMPTY.
            val publishedCount = flagsByMid.count { _, flags -> BackgroundMidFlag.isPublished(flags) }
            if (publishedCount == 0) return EMPTY
            val copy = MutableIntIntMap(publishedCount)
            flagsByMid.forEach { mid, flags ->
                if (BackgroundMidFlag.isPublished(flags)) copy[mid] = flags
            }
            return BackgroundMidFlags(copy)
        }
    }
}
