/*
 * Tracks one meter's reading as it moves from New through Loading to Loaded, along with its place
 * in a sequence: position, counts and the neighbouring mids. buildNew makes the starting value.
 * The companion's extension functions return updated copies, so each step yields a new immutable
 * state.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data class DeferrableMeterReadingState(
    val status: Status,
    val mid: Int,
    val position: Int,
    val sequenceCount: Int,
    val meterCount: Int,
    val nextMid: Int,
    val previousMid: Int,
    val meterReadingState: MeterReadingState?,
) {


    companion object {

        fun buildNew(
            mid: Int,
            position: Int,
            sequenceCount: Int,
            meterCount: Int,
            nextMid: Int,
            previousMid: Int,
        ): DeferrableMeterReadingState =
            DeferrableMeterReadingState(
                status = Status.New,
                mid = mid,
                position = position,
                sequenceCount = sequenceCount,
                meterCount = meterCount,
                nextMid = nextMid,
                previousMid = previousMid,
                meterReadingState = null,
            )


        /**
         * Clears any earlier reading so stale data is not kept while loading.
         */
        fun DeferrableMeterReadingState.asLoading() : DeferrableMeterReadingState =
            copy(status = Status.Loading, meterReadingState = null)


        fun DeferrableMeterReadingState.asLoaded(meterReadingState: MeterReadingState): DeferrableMeterReadingState =
            copy(status = Status.Loaded, meterReadingState = meterReadingState)


        /**
         * Loaded with a null reading marks a finished load that found nothing, while a null under
         * New or Loading only means nothing has been loaded yet.
         */
        fun DeferrableMeterReadingState.asLoadedNotFound(): DeferrableMeterReadingState =
            copy(status = Status.Loaded, meterReadingState = null)


        /**
         * Keeps status, mid and reading. For example, a Loaded state moved with index 3 stays
         * Loaded with the same reading and gets position 3.
         */
        fun DeferrableMeterReadingState.withPositionAndCounts(
            index: Int,
            sequenceCount: Int,
            meterCount: Int,
            nextMid: Int,
            previousMid: Int,
        ): DeferrableMeterReadingState =
            copy(status = status, position = index, sequenceCount = sequenceCount, meterCount = meterCount, nextMid = nextMid, previousMid = previousMid)
    }

    enum class Status {
        New,
        Loading,
        Loaded,
    }
}
