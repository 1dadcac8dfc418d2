/*
 * Gathers the inputs for configuring a Radian meter into one data class, which satisfies
 * MeterRequest through its form.
 */
package app.meter.hardwarechange

import app.selnotec.ReadProgressChannel
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.viewmodel.syvivik.RadianConfigurationForm
import kotlinx.coroutines.CoroutineScope

/**
 * The configuration form is nullable here, but readId and hardwareChange are required.
 */
data class ConfigureRadianMeterRequest(
    val mid: Int,
    val readId: Int,
    val radioReadingChannel: ReadProgressChannel,
    override val form: RadianConfigurationForm?,
    val hardwareChange: HardwareChange,
    val submittedNewMeterForm: HardwareChangeForm?,
    val mainScope: CoroutineScope
) : MeterRequest
