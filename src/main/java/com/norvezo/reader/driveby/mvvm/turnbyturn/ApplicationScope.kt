package com.norvezo.reader.driveby.mvvm.turnbyturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The process-wide scope the navigation data tasks run in: they outlive the screen that started
 * them, do database and network work, and one failing task does not cancel the others.
 */
object ApplicationScope {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
