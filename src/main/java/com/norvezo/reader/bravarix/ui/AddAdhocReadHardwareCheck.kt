package com.norvezo.reader.bravarix.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult

/**
 * Launches the hardware management flow for an adhoc read only after the coordinator
 * grants a hardware change operation.
 */
suspend  fun addAdhocReadAfterHardwareCheck(
    coordinator: TorteTixCoordinator,
    hardwareManager: ManagedActivityResultLauncher<GarraLinArgs, GarraLinResult>
) {
    // The flow launches only when the coordinator grants a hardware change. If it returns false,
    // nothing happens and the caller gets no signal.
    val canStart = coordinator.beginOperation(BlockingOperationType.HardwareChange)
    if (canStart) hardwareManager.launch(GarraLinArgs.addAdhocRead())
}
