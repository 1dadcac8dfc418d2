package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Handle cancellation of a hardware operation [action].
 * If the cancel sequence is PERFORM, cancel the operation on the meter. If that returns a
 * result and the operation was a meter replacement, navigate to the new MID, otherwise
 * notify a background refresh. The action is then emitted as a cancel hardware effect.
 */
internal suspend fun MeterReadingState.handleCancelHardwareOperation(
    action: SyviVikAction.CancelHardwareOperation
) {
    // Only PERFORM touches the meter. Any other sequence just forwards the action as an effect.
    if (action.cancelSequence == SyviVikAction.CancelHardwareOperation.CancelSequence.PERFORM) {
        val result = service.cancelHardwareOperationOnMeter(mid, action.garraLinType)
        // A null result means no navigation and no refresh.
        if (result != null) {
            if (action.garraLinType == GarraLinType.ReplaceMeter) {
                // A replacement gives a new MID, so the form moves to it.
                service.navigateToMid(result.newMid)
            } else {
                service.notifyBackgroundRefresh(
                    mid,
                    BackgroundRefresh.ReplaceMiuCancellation
                )
            }
        }
    }

    // The effect is emitted for every cancel sequence, whatever the meter call returned.
    syviVikContent.syviVikEffects.cancelHardwareEffects.emit(action)
}
