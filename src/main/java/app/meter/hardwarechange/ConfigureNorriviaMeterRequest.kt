/*
 * Gathers the inputs for configuring a Norrivia meter into one data class, which satisfies
 * MeterRequest through its form.
 */
package app.meter.hardwarechange

import app.selnotec.ReadProgressChannel
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.viewmodel.syvivik.NorriviaConfigurationForm
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the Radian request, form here is non-null, while submittedNewMeterForm may still be null.
 */
data class ConfigureNorriviaMeterRequest(
    val mid: Int,
    val readId: Int,
    val radioRadioReadingChannel: ReadProgressChannel,
    val submittedNewMeterForm: HardwareChangeForm?,
    override val form: NorriviaConfigurationForm,
    val hardwareChange: HardwareChange,
    val mainScope: CoroutineScope
) : MeterRequest
