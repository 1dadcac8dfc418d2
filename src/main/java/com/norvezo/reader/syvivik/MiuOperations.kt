/*
 * Finishes the hardware step of an MIU change, with one method per MIU family. Most of them read
 * the meter through the shared RadioReadingModule at the MID taken from the RensaNor value, save
 * that read, pass the saved index to onSuccess and return a CompletedHardwareOperation. When no
 * read comes back, the result is a WirelessProgressError with one fixed message, so callers tell
 * the outcomes apart by the HardwareChangeResult2 subtype. The Norrivia, Radian and RFCT paths can
 * instead return a configuring state that carries data forward, and the Eyeball and Intelis manual
 * paths build a Manual read from the form text. Where onSuccess is called, it runs before the
 * result is returned.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.norrivia.NorriviaExtendedRead
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm
import com.norvezo.syvivik.viewmodel.configuration.CompletedHardwareOperation
import com.norvezo.syvivik.viewmodel.configuration.ConfiguringNorriviaMeter
import com.norvezo.syvivik.viewmodel.configuration.ConfiguringItronMeter
import com.norvezo.syvivik.viewmodel.configuration.ConfiguringWithRfct
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult2
import com.norvezo.syvivik.viewmodel.configuration.WirelessProgressError
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.math.BigDecimal

/**
 * Holds no state of its own apart from the logger, so all reading, Bluetooth and profile lookups
 * go through radioReadingModule.
 */
class MiuOperations(val radioReadingModule: RadioReadingModule) {

    val logger: Logger = LoggerFactory.getLogger(MiuOperations::class.java)

    // region Continue Miu Operation

    suspend fun continueAradMiuOperation(
        meter: Meter,
        change: RensaNor,
        submittedForm: SubmittedMiuForm,
        job: RadioReadingJob,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        // Only the first component of the pair returned by readMeterInternal is used here, and the
        // elvis operator returns early when it is null.
        val readCompleted = radioReadingModule.readMeterInternal(change.midMiuWasInstalledOn, job).first
            ?: return WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))

        // The Int returned from saving is what gets reported, not the meter's MID.
        val index = readCompleted.saveReadAndUpdateRouteItem()
        onSuccess(index)

        return CompletedHardwareOperation(change.midMiuWasInstalledOn)
    }

    suspend fun continueConfiguringWithRfct(
        targetMeter: Meter,
        selectedDataProfileExists: Boolean,
        job: RadioReadingJob,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        // With no data profile selected there is nothing to configure, so the method falls back to
        // a plain read-and-finish, like readAndFinish.
        if (!selectedDataProfileExists) {
            val readCompleted = radioReadingModule.readMeterInternal(targetMeter.mid, job).first
                ?: return WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))

            onSuccess(readCompleted.saveReadAndUpdateRouteItem())
            return CompletedHardwareOperation(targetMeter.mid)
        }

        // On the configuring path no read is taken or saved and onSuccess is not called; only the
        // Bluetooth link is checked.
        val success = radioReadingModule.ensureBluetoothIsConnected(targetMeter.mid, job)
        if (success) {
            return ConfiguringWithRfct(targetMeter.mid)
        }

        // A failed Bluetooth connection reuses the "no reading" message, so callers cannot tell it
        // apart from a missing read.
        return WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))
    }

    suspend fun continueBridetraMiuOperation(
        targetMeter: Meter,
        rensaNor: RensaNor,
        submittedForm: SubmittedMiuForm,
        job: RadioReadingJob,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        // The meter is read at the MID the MIU was installed on, not at targetMeter.mid.
        val readComplete = radioReadingModule.readMeterInternal(rensaNor.midMiuWasInstalledOn, job).first
            ?: return WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))

        onSuccess(readComplete.saveReadAndUpdateRouteItem())
        return CompletedHardwareOperation(rensaNor.midMiuWasInstalledOn)
    }

    suspend fun continueNorriviaMiuOperation(
        targetMeter: Meter,
        rensaNor: RensaNor,
        submittedForm: SubmittedMiuForm,
        job: RadioReadingJob,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        val readComplete = radioReadingModule.readMeterInternal(rensaNor.midMiuWasInstalledOn, job).first
            ?: return WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))

        // The saved value is reported and also carried into the Norrivia configuration state.
        val readSaved = readComplete.saveReadAndUpdateRouteItem()
        onSuccess(readSaved)

        // This unchecked cast throws ClassCastException if the read's extended data is not
        // Norrivia data.
        val extendedRead = readComplete.extendedRead as NorriviaExtendedRead
        // Converts the numeric index to BigDecimal so the configuration state holds the current
        // reading without further conversion.
        val currentReading = BigDecimal.valueOf(readComplete.indexL)

        // Passes the saved index, the four detection flags, the logging period, the pulse weight
        // and the current reading on to the Norrivia configuration step.
        return ConfiguringNorriviaMeter(
            rensaNor.midMiuWasInstalledOn,
            readSaved,
            extendedRead.isBurstDetectionEnabled,
            extendedRead.isLeakageDetectionEnabled,
            extendedRead.isTamperDetectionEnabled,
            extendedRead.isMagneticDetectionEnabled,
            extendedRead.loggingPeriod,
            extendedRead.pulseWeight,
            currentReading
        )
    }

    // For MIUs whose index is entered by the user on screen
    fun continueEyeballMiuOperation(
        meter: Meter,
        rensaNor: RensaNor,
        submittedMiuForm: SubmittedMiuForm,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        val readBuilder = ReadBuilder.newReadForMeter(meter)
        readBuilder.read.setReadType(ReadType.Manual)
        // toBigDecimalOrNull turns text such as "1234.5" into 1234.5, but turns text such as "12a"
        // into null, and that null is what reaches IndexUtils.getIndex.
        readBuilder.read.setIndexL(IndexUtils.getIndex(submittedMiuForm.manuallyEnteredIndex.toBigDecimalOrNull()))

        // The manual read is saved the same way as a radio read, so onSuccess receives the same
        // kind of index.
        val readSaved = readBuilder.read.saveReadAndUpdateRouteItem()
        onSuccess(readSaved)

        return CompletedHardwareOperation(rensaNor.midMiuWasInstalledOn)
    }

    /**
     * Completes at once, without a read and without calling onSuccess, so no index is reported for
     * this MIU type.
     */
    fun continueFixedNetworkMiuOperation(
        meter: Meter,
        rensaNor: RensaNor,
        submittedMiuForm: SubmittedMiuForm,
        radioReadingJob: RadioReadingJob,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        // nothing to do here
        return CompletedHardwareOperation(rensaNor.midMiuWasInstalledOn)
    }

    suspend fun continueImrMiuOperation(
        targetMeter: Meter,
        rensaNor: RensaNor,
        submittedForm: SubmittedMiuForm,
        job: RadioReadingJob,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        val readComplete = radioReadingModule.readMeterInternal(rensaNor.midMiuWasInstalledOn, job).first
            ?: return WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))

        onSuccess(readComplete.saveReadAndUpdateRouteItem())
        return CompletedHardwareOperation(rensaNor.midMiuWasInstalledOn)
    }

    /**
     * Chooses between a manual read and a radio read based on two form fields.
     */
    suspend fun continueIntelisMiuOperation(
        targetMeter: Meter,
        rensaNor: RensaNor,
        submittedForm: SubmittedMiuForm,
        job: RadioReadingJob,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        // use the manually entered reading when the user requested one
        if (submittedForm.manuallyEnteredIndex.isNotBlank() && submittedForm.requestEyeballIndex ) {
            val readBuilder = ReadBuilder.newReadForMeter(targetMeter)
            readBuilder.read.setReadType(ReadType.Manual)
            readBuilder.read.setIndexL(IndexUtils.getIndex(submittedForm.manuallyEnteredIndex.toBigDecimalOrNull()))

            val readSaved = readBuilder.read.saveReadAndUpdateRouteItem()
            onSuccess(readSaved)

            return CompletedHardwareOperation(rensaNor.midMiuWasInstalledOn)
        } else {
            // otherwise read the meter over the radio
            val readComplete = radioReadingModule.readMeterInternal(rensaNor.midMiuWasInstalledOn, job).first
                ?: return WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))

            onSuccess(readComplete.saveReadAndUpdateRouteItem())
            return CompletedHardwareOperation(rensaNor.midMiuWasInstalledOn)
        }
    }

    /**
     * Unlike the other readers, this one uses the second component of the read pair to decide
     * whether the meter can be configured.
     */
    suspend fun continueRadianMiuOperation(
        meter: Meter,
        rensaNor: RensaNor,
        submittedForm: SubmittedMiuForm,
        radioReadingJob: RadioReadingJob,
        canConfigureMeter: Boolean,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        // The whole sequence runs on the IO dispatcher, including the onSuccess callback.
        return withContext(Dispatchers.IO) {
            val (readCompleted, shortReadCompleted) = radioReadingModule.readMeterInternal(rensaNor.midMiuWasInstalledOn, radioReadingJob)

            if ( readCompleted == null ) {
                return@withContext WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))
            }

            // The read is saved and reported before the short read is checked, so onSuccess has
            // already run even when the method ends with the error on the last line.
            val readSaved = readCompleted.saveReadAndUpdateRouteItem()
            onSuccess(readSaved)

            // Profiles are loaded whenever a read exists, even if they are then not used because
            // configuration is not allowed.
            val profiles = radioReadingModule.loadConfigurationProfilesMatchingMeter(meter)

            // A configuring or completed state is returned only when the short read is a
            // ReadCompleted; any other outcome gives the error below.
            if (shortReadCompleted is RadioOperationResult.ReadCompleted) {
                // canConfigureMeter decides between handing the read, the short read, the serial
                // and the matching profiles to Itron configuration, or simply finishing.
                return@withContext if (canConfigureMeter) {
                    ConfiguringItronMeter(
                        readSaved,
                        rensaNor.midMiuWasInstalledOn,
                        shortReadCompleted,
                        meter.serial,
                        profiles.toImmutableList()
                    )
                } else {
                    CompletedHardwareOperation(rensaNor.midMiuWasInstalledOn)
                }
            }

            return@withContext WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))
        }
    }

    suspend fun continueWmbusMiuOperation(
        targetMeter: Meter,
        change: RensaNor,
        submittedForm: SubmittedMiuForm,
        job: RadioReadingJob,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        val readCompleted = radioReadingModule.readMeterInternal(change.midMiuWasInstalledOn, job).first
            ?: return WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))

        onSuccess(readCompleted.saveReadAndUpdateRouteItem())
        return CompletedHardwareOperation(change.midMiuWasInstalledOn)
    }

    /**
     * Delegates to the module's matching lookup, so callers can fetch profiles without starting a
     * read.
     */
    fun loadConfigurationProfilesForMeter(meter: Meter): List<IdNamePairDto> {
        return radioReadingModule.loadConfigurationProfilesMatchingMeter(meter)
    }

    /**
     * A generic read-and-save step that reads at the meter's own MID instead of a RensaNor MID.
     */
    suspend fun readAndFinish(
        targetMeter: Meter,
        job: RadioReadingJob,
        onSuccess: (Int) -> Unit
    ): HardwareChangeResult2 {
        val readComplete = radioReadingModule.readMeterInternal(targetMeter.mid, job).first
            ?: return WirelessProgressError(ResourceUtils.getString(R.string.read_and_config_failed_no_reading))

        onSuccess(readComplete.saveReadAndUpdateRouteItem())
        return CompletedHardwareOperation(targetMeter.mid)
    }

    // endregion
}
