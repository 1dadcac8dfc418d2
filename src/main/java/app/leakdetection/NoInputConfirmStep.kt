package app.leakdetection

import app.telledex.state.Wizard

/**
 * Same as Photo step, but no input required
 */
class NoInputConfirmStep(parent: Wizard) : PhotoStep(parent) {

    /**
     * Always allows going forward, replacing the photo-required check of the base step.
     */
    override fun checkGoNextButton() {
        canGoNext = true
    }
}
