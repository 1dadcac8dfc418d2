/*
 * Groups the inputs of one MeterRequest, including its progress channel and coroutine scope, into
 * one value.
 */
package app.meter.hardwarechange

import app.selnotec.ReadProgressChannel
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikConfigurationBase
import kotlinx.coroutines.CoroutineScope

/**
 * form overrides a MeterRequest property; it and the other nullable fields may be absent.
 */
data class ConfigureWithNFC(
    val mid: Int,
    override val form: SyviVikConfigurationBase?,
    val hardwareChange: HardwareChange?,
    val channel: ReadProgressChannel,
    val lifecycleScope: CoroutineScope,
    val submittedNewMeterForm: HardwareChangeForm?
) : MeterRequest
