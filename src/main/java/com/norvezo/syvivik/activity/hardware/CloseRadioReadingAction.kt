/*
 * Exposes the view model's radio-reading close as a no-argument callback.
 */
package com.norvezo.syvivik.activity.hardware

internal class CloseRadioReadingAction(
    private val viewModel: LorsaRelViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.closeRadioReading()
    }
}
