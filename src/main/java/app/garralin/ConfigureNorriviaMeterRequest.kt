/*
 * Carries everything needed to configure a Norrivia meter, exposing its Norrivia-specific form
 * through SyviVikHost.
 */
package app.garralin

import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm

/**
 * Unlike the RFCT request, readId and a non-null hardwareChange are both required here.
 */
data class ConfigureNorriviaMeterRequest(
    val mid: Int,
    val readId: Int,
    val radioReadingJob: RadioReadingJob,
    val submittedNewMeterForm: SubmittedNewMeterForm?,
    override val form: HardwareConfigurationForm.NorriviaConfigurationForm?,
    val hardwareChange: HardwareChange,
) : SyviVikHost
