/*
 * Pairs the selection statuses that were added with those they replaced.
 */
package com.norvezo.reader.tortetix.readers.master5

import com.norvezo.common.masters.master5.Master5SelectionStatus

data class BackgroundMaster5SelectionResult(
    val addedStatuses: List<Master5SelectionStatus>,
    val replacedStatuses: List<Master5SelectionStatus>,
) {
    companion object {
        /**
         * Shared instance for a result with no added and no replaced statuses.
         */
        val EMPTY = BackgroundMaster5SelectionResult(emptyList(), emptyList())
    }
}
