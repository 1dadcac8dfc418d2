/*
 * Turns an RFCT configuration outcome into either a user-visible error or a forwarded
 * configuration message followed by a meter background refresh, stopping at the first failure.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.domain.rfct.RfctError
import com.norvezo.domain.rfct.rfctErrorToMessage
import com.norvezo.syvivik.viewmodel.configuration.Failure

/**
 * Handles the result of an RFCT configuration attempt.
 */
internal suspend fun MeterReadingState.handleRfctConfigResult(
    action: SyviVikAction.NotifyRfctConfigOccurred
) {
    if (action.result.isFailure) {
        // Results that are not a Failure, or that carry no error, fall back to RfctError.Unknown.
        val error = (action.result as? Failure)?.error
            ?: RfctError.Unknown
        syviVikContent.errorState.setError(rfctErrorToMessage(applicationContext, error))
        return
    }

    val rfctService = service.rfctConfigurationService
    // A missing success value is forwarded as an empty message.
    val result = rfctService.notifyRfctConfigurationOccurred(
        mid = action.mid,
        message = action.result.getOrNull().orEmpty(),
        callback = { },
        block = { },
    )
    if (!result.isSuccess) {
        val error = (result as? Failure)?.error
            ?: RfctError.Unknown
        syviVikContent.errorState.setError(rfctErrorToMessage(applicationContext, error))
    } else {
        service.notifyBackgroundRefresh(action.mid, BackgroundRefresh.RfctConfiguration)
    }
}
