package app.leakdetection

import app.telledex.state.Wizard

open class PhotoStopCockStep(parent: Wizard) : PhotoStep(parent) {
    /**
     * A null stopCockSighted means unanswered, and a photo is still required then.
     */
    override fun checkGoNextButton() {
        // A photo is not required when the stop cock was not sighted.
        canGoNext = (photos.size > 0) || (data.stopCockSighted == false)
    }
}
