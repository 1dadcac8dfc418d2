package com.norvezo.reader.driveby.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import kotlin.coroutines.cancellation.CancellationException

/**
 * Toggles the scaffold's bottom sheet between expanded and partially
 * expanded, logging any failure instead of propagating it.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun toggleBottomSheetStateTwo(scaffoldState: BottomSheetScaffoldState) {
    try {
        // Any state other than Expanded, including Hidden, leads to a full expand.
        if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
            scaffoldState.bottomSheetState.partialExpand()
        } else {
            scaffoldState.bottomSheetState.expand()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Cancellation of an interrupted sheet animation is rethrown above; other failures are
        // logged.
        DriveByActivity.log.error("Error expanding bottom sheet state", e)
    }
}
