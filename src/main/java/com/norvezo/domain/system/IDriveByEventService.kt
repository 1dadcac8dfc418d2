package com.norvezo.domain.system

import kotlinx.coroutines.flow.StateFlow

/** Tells whether the drive-by service is reading now. */
interface IDriveByEventService {
    val driveByServiceReading: StateFlow<Boolean>
}
