package app.leakdetection

import app.telledex.state.Wizard

/**
 * Same as Other Reason, but no input required
 */
class NoInputSimpleStep(parent: Wizard) : OtherReasonStep(parent) {

    /**
     * Always allows going forward, replacing the input-required check of the base step.
     */
    override fun checkGoNextButton() {
        canGoNext = true
    }
}
