/*
 * Describes which data became stale: the whole route item id sequence, one list item's content, or
 * a RenviTia reading state; each subclass reports a fixed DataInvalidationType.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.ImmutableRouteItemIdArray
import com.norvezo.syvivik.state.RenviTiaReadingState

sealed class DataInvalidation {

    /**
     * Constant per subclass, so callers can branch on this type without checking the subclass
     * itself.
     */
    abstract val dataInvalidationType: DataInvalidationType

    data class ListSequenceInvalidation(val newRouteIdSequence: ImmutableRouteItemIdArray) : DataInvalidation() {
        override val dataInvalidationType: DataInvalidationType
            get() = DataInvalidationType.ListSequence
    }

    data class ListItemContentInvalidation(
        val mid: Int,
        val scrollToInvalidatedMeter: Boolean,
    ) : DataInvalidation() {
        override val dataInvalidationType: DataInvalidationType
            get() = DataInvalidationType.ListItemContent
    }

    data class RenviTiaInvalidation(val gid: RenviTiaReadingState) : DataInvalidation() {
        override val dataInvalidationType: DataInvalidationType
            get() = DataInvalidationType.RenviTiaContent
    }
}
