/*
 * Groups four required, non-null inputs; as a plain class, not a data class, it compares by
 * reference and has no copy().
 */
package app.garralin

import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm

class MiuHardwareState(
    val hardwareChange: HardwareChange,
    val submittedMiuForm: SubmittedMiuForm,
    val radioReadingJob: RadioReadingJob,
    val submittedNewMeterForm: SubmittedNewMeterForm
) : HostBase
