package app.leakdetection

import app.telledex.state.Wizard

/**
 * Same as Enter Comments, but no input required
 */
open class NoInputStep(parent: Wizard) : EnterCommentsStep(parent) {

    /**
     * Always allows going forward, replacing the comment-required check of the base step.
     */
    override fun checkGoNextButton() {
        canGoNext = true
    }
}
