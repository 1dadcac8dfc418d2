package app.garralin

import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult2
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.RadianConfigurationForm

/**
 * Hardware changes (new meter, meter and MIU replacement, ad-hoc read) and configuration for the
 * reading form. Kotlin form of HardwareChangeGateway.java (which stays pending as its twin).
 */
interface HardwareChangeGateway : ConfigurationGateway {
    /** Completes with a Result, so a failure arrives as a value rather than a thrown exception. */
    suspend fun configureRadianMeterAfterRead(mid: Int, radioReadingJob: RadioReadingJob, form: RadianConfigurationForm): Result<Unit>

    /** Synchronous, unlike most members here. */
    fun hasTransponderForCollectionMethod(collectionMethodId: Int): Boolean

    suspend fun isNfcInstalled(mid: Int): Boolean

    /** Each loader pairs one parameter type with the matching HardwareChange subtype. */
    suspend fun loadAdhocMeterHardwareChange(garraLinArgs: GarraLinArgs.Parameters.AdhocRead): HardwareChange.AdhocMeterRead

    fun loadConfigurationProfilesForMeter(mid: Int): List<IdNamePairDto>

    suspend fun loadNewMeterHardwareChange(garraLinArgs: GarraLinArgs.Parameters.AddNewMeter): HardwareChange.NewMeter

    suspend fun loadReplaceMeterHardwareChange(garraLinArgs: GarraLinArgs.Parameters.ReplaceMeter): HardwareChange.ReplacingMeter

    suspend fun loadReplacingMiuHardwareChange(garraLinArgs: GarraLinArgs.Parameters.ReplaceMiu): HardwareChange.MiuOperation

    /** Takes any HostBase, so SyviVikHost and SyviVikHostAlias can both be passed. */
    suspend fun sendProgressHardwareChangeRequest(host: HostBase): HardwareChangeResult2
}
