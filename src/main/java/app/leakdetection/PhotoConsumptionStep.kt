package app.leakdetection

import app.telledex.state.Wizard

// photo of the consumption reading required if consumption is very high or significant increase.
open class PhotoConsumptionStep(parent: Wizard) : PhotoStep(parent) {

    override fun checkGoNextButton() {
        // Nulls count as zero. A consumption of 250000 or an increase of 2.1 needs a photo; an
        // increase of exactly 2.0 does not.
        val meetsConditions = (data.consumption ?: 0L) >= 250000L || (data.increasedConsumption ?: 0.0) > 2.0
        canGoNext = (photos.size > 0) || !meetsConditions
    }
}
