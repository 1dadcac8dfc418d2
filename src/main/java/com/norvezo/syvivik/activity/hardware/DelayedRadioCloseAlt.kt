/*
 * Waits the configured number of milliseconds, then closes radio reading on the view model.
 */
package com.norvezo.syvivik.activity.hardware

import kotlinx.coroutines.delay

internal class DelayedRadioCloseAlt(
    private val successOrCancelledUpdateDelay: Long,
    private val viewModel: LorsaRelViewModel,
) {
    suspend operator fun invoke() {
        // If the calling coroutine is cancelled during this wait, the close is skipped.
        delay(successOrCancelledUpdateDelay)

        viewModel.closeRadioReading()
    }
}
