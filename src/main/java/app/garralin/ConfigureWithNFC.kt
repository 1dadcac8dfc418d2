/*
 * Bundles mid, a radio reading job and three nullable inputs into a data class, so equality and
 * copy() cover every field.
 */
package app.garralin

import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm

data class ConfigureWithNFC(
    val mid: Int,
    override val form: HardwareConfigurationForm?,
    val hardwareChange: HardwareChange?,
    val radioReadingJob: RadioReadingJob,
    val submittedNewMeterForm: SubmittedNewMeterForm?
) : SyviVikHost
