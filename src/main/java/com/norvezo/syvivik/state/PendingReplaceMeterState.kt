package com.norvezo.syvivik.state

/** Pending replace-meter state. */
data class PendingReplaceMeterState(
    val pendingReplaceMeter: Boolean = false,
    val readLocked: Boolean = false,
    val buttonClickToProcess: Boolean = false,
)
