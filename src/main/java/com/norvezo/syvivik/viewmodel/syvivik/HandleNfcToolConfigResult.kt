package com.norvezo.syvivik.viewmodel.syvivik

import app.ids.StringIds
import resources.asStringRes

/**
 * Handle the result of an NFC tool configuration attempt [action].
 * On success, pass the configuration on to the RFCT configuration service and trigger a
 * background refresh of the meter. If either step fails, display an error to the user.
 */
internal suspend fun MeterReadingState.handleNfcToolConfigResult(
    action: SyviVikAction.NotifyNfcToolConfigurationOccurred
) {
    if (action.result.isFailure) {
        // The exception's own message is shown if it has one. Otherwise the generic RFCT launch
        // error is shown.
        syviVikContent.errorState.setError(
            action.result.exceptionOrNull()?.message
                ?: StringIds.error_launching_rfct_generic.asStringRes(applicationContext)
        )
        return
    }

    val rfctService = service.rfctConfigurationService
    // getOrThrow cannot throw here, because failed results have already returned above.
    val result = rfctService.notifyNfcToolConfigurationOccurred(
        mid = action.mid,
        message = action.result.getOrThrow(),
        callback = { },
    )
    // Service errors are shown the same way as tool errors, with the same generic fallback.
    if (!result.isSuccess) {
        syviVikContent.errorState.setError(
            result.exceptionOrNull()?.message
                ?: StringIds.error_launching_rfct_generic.asStringRes(applicationContext)
        )
    } else {
        // This refresh happens only after both steps have succeeded.
        service.notifyBackgroundRefresh(action.mid, BackgroundRefresh.NfcToolConfiguration)
    }
}
