package com.norvezo.syvivik.viewmodel.configuration

import app.garralin.HardwareChange
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.NorriviaConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.RadianConfigurationForm

/**
 * The configuration steps of one hardware change, as the hardware management state asks for them
 * (Kotlin form of HardwareConfigurationCoordinator.java / ReadingConfigurationCoordinator.java).
 * Each step runs on [job] and answers with the change's next status.
 */
interface HardwareConfigurationCoordinator {
    val readingCoordinator: TorteTixCoordinator

    fun canShowNFC()

    suspend fun configureItronMeter(
        mid: Int,
        hardwareChange: HardwareChange,
        configuration: RadianConfigurationForm?,
        job: RadioReadingJob,
        originalCommsReadId: Int,
        newMeterForm: SubmittedNewMeterForm,
    ): HardwareChangeResult2

    suspend fun configureNorriviaMeter(
        mid: Int,
        hardwareChange: HardwareChange,
        configuration: NorriviaConfigurationForm?,
        job: RadioReadingJob,
        newMeterForm: SubmittedNewMeterForm,
        originalCommsReadId: Int,
    ): HardwareChangeResult2

    suspend fun configureWithRFCT(
        mid: Int,
        newMeterForm: SubmittedNewMeterForm,
        originalCommsReadId: Int?,
        job: RadioReadingJob,
        hardwareChange: HardwareChange,
    ): HardwareChangeResult2

    suspend fun configureWithNFC(
        mid: Int,
        newMeterForm: SubmittedNewMeterForm,
        originalCommsReadId: Int?,
        job: RadioReadingJob,
        hardwareChange: HardwareChange,
    ): HardwareChangeResult2

    suspend fun skippedRFCTConfiguration(
        mid: Int,
        job: RadioReadingJob,
        hardwareChange: HardwareChange,
        newMeterForm: SubmittedNewMeterForm,
    ): HardwareChangeResult2

    suspend fun saveAssetAttributeForm(
        mid: Int?,
        newMeterForm: SubmittedNewMeterForm,
        rensaNorSection: SubmittedMiuForm,
        job: RadioReadingJob,
        hardwareChange: HardwareChange,
    ): HardwareChangeResult2

    suspend fun completedRfctConfiguration(
        mid: Int,
        job: RadioReadingJob,
        rfctData: String,
        hardwareChange: HardwareChange,
        newMeterForm: SubmittedNewMeterForm,
    ): HardwareChangeResult2

    suspend fun completedNFCConfiguration(
        mid: Int,
        job: RadioReadingJob,
        barcode: String,
        hardwareChange: HardwareChange,
        newMeterForm: SubmittedNewMeterForm,
    ): HardwareChangeResult2
}
