/*
 * Data class like FinalizeRfctConfiguration but without the perform-read response string; the
 * new-meter form may be null.
 */
package app.garralin

import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType

data class SkipRfctConfiguration(
    val mid: Int,
    val radioReadingJob: RadioReadingJob,
    val garraLinType: GarraLinType,
    val submittedNewMeterForm: SubmittedNewMeterForm?
) : SyviVikHostAlias
