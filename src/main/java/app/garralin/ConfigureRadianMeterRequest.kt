package app.garralin

import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm

/**
 * form is a nullable RadianConfigurationForm, and hardwareChange is always required, as in the
 * Norrivia request.
 */
data class ConfigureRadianMeterRequest(
    val mid: Int,
    val readId: Int,
    val radioReadingJob: RadioReadingJob,
    override val form: HardwareConfigurationForm.RadianConfigurationForm?,
    val hardwareChange: HardwareChange,
    val submittedNewMeterForm: SubmittedNewMeterForm?,
) : SyviVikHost
