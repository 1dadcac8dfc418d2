package com.norvezo.syvivik.viewmodel.injected

import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.domain.wirelessreading.RadioReadingChannel
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeStatus
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs

import kotlinx.coroutines.CoroutineScope

/**
 * Because this extends IRfctConfigurationService, one implementation serves both hardware loading
 * and RFCT/NFC configuration.
 */
internal interface IGarraLinRepo : IRfctConfigurationService {
    /**
     * Searches for a meter based on the ID entered by the user in the text box, and returns a data holder for it.
     */
    suspend fun loadAdhocMeterHardwareChange(garraLinArgs: GarraLinArgs.Parameters.AdhocRead): HardwareChange.AdhocMeterRead

    /**
     * Each load call takes the matching GarraLinArgs.Parameters subtype and returns the
     * matching HardwareChange subtype, so callers need no casts.
     */
    suspend fun loadNewMeterHardwareChange(garraLinArgs: GarraLinArgs.Parameters.AddNewMeter): HardwareChange.NewMeter

    suspend fun loadReplacingMiuHardwareChange(garraLinArgs: GarraLinArgs.Parameters.ReplaceMiu): HardwareChange.MiuOperation
    suspend fun loadReplaceMeterHardwareChange(garraLinArgs: GarraLinArgs.Parameters.ReplaceMeter): HardwareChange.ReplacingMeter
    suspend fun sendProgressHardwareChangeRequest(progressHardwareChangeRequest: IProgressHardwareChangeRequest): HardwareChangeStatus

    /**
     * Unlike the other members this does not suspend, so it runs on the caller's thread.
     */
    fun loadConfigurationProfilesForMeter(mid: Int) : List<IdNamePairDto>

    /**
     * Configured for Radian
     */
    suspend fun configureRadianMeterAfterRead(mid: Int,
                                              radioReadingChannel: RadioReadingChannel,
                                              form: HardwareConfigurationForm.RadianConfigurationForm,
                                              mainScope: CoroutineScope): Result<Unit>
}
