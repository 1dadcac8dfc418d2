/*
 * Carries the inputs for configuring an RFCT meter, exposing its form through SyviVikHost.
 */
package app.garralin

import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm

/**
 * Accepts any HardwareConfigurationForm subtype, has no readId, and allows hardwareChange to be
 * null.
 */
data class ConfigureRFCTMeterRequest(
    val mid: Int,
    override val form: HardwareConfigurationForm?,
    val hardwareChange: HardwareChange?,
    val radioReadingJob: RadioReadingJob,
    val submittedNewMeterForm: SubmittedNewMeterForm?,
) : SyviVikHost
