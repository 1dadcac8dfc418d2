/*
 * Data class holding mid, a radio reading job, a type and an optional new-meter form, plus the
 * perform-read response.
 */
package app.garralin

import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType

data class FinalizeRfctConfiguration(
    val mid: Int,
    val performReadResponseString: String,
    val radioReadingJob: RadioReadingJob,
    val garraLinType: GarraLinType,
    val submittedNewMeterForm: SubmittedNewMeterForm?
) : SyviVikHostAlias
