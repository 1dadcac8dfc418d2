/*
 * Pairs one added selection status with the status it replaced, or null if none.
 */
package com.norvezo.reader.tortetix.readers.master5

import com.norvezo.common.masters.master5.Master5SelectionStatus

data class BackgroundMaster5SlotChange(
    val addedStatus: Master5SelectionStatus,
    val replacedStatus: Master5SelectionStatus?,
)
