/*
 * Defines the request objects that advance a hardware change: one asset-operation request, a
 * sealed set of meter-configuration requests (one per meter type), and a sealed pair that either
 * finalizes or skips RFCT configuration. Every request implements IProgressHardwareChangeRequest,
 * so one handler can accept any of them. Each request carries its own RadioReadingChannel and
 * CoroutineScope rather than reading them from shared state.
 */
package com.norvezo.syvivik.viewmodel.injected

import com.norvezo.syvivik.domain.wirelessreading.RadioReadingChannel
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import kotlinx.coroutines.CoroutineScope

/**
 * This interface has no members; it only groups the request types under one type that can be
 * passed around.
 */
interface IProgressHardwareChangeRequest {
    /**
     * This is a plain class rather than a data class, so two instances are equal only if they are
     * the same object. Unlike the configure requests, every property here, including both
     * submitted forms, is non-null.
     */
    class IPerformAssetOperation(
        val hardwareChange: HardwareChange,
        val submittedMiuForm: SubmittedMiuForm,
        val radioReadingChannel: RadioReadingChannel,
        val lifecycleScope: CoroutineScope,
        val submittedNewMeterForm: SubmittedNewMeterForm
    ): IProgressHardwareChangeRequest

    /**
     * Sealed, so a when over these requests is exhaustive. form is nullable here because the NFC,
     * RFCT and Radian variants accept a null form, while Norrivia narrows it to non-null.
     */
    sealed interface ConfigureMeterRequest: IProgressHardwareChangeRequest {
        /**
         * Each variant overrides this with the HardwareConfigurationForm subtype matching its
         * meter type.
         */
        val form: HardwareConfigurationForm?

        data class ConfigureWithNFC(
            val mid: Int,
            override val form: HardwareConfigurationForm.NFCConfigurationForm?,
            val hardwareChange: HardwareChange?,
            val channel: RadioReadingChannel,
            val lifecycleScope: CoroutineScope,
            val submittedNewMeterForm: SubmittedNewMeterForm?
        ) : ConfigureMeterRequest

        /**
         * This has the same shape as ConfigureWithNFC and differs only in its form type.
         */
        data class ConfigureRFCTMeterRequest(
            val mid: Int,
            override val form: HardwareConfigurationForm.RfctConfigurationForm?,
            val hardwareChange: HardwareChange?,
            val channel: RadioReadingChannel,
            val lifecycleScope: CoroutineScope,
            val submittedNewMeterForm: SubmittedNewMeterForm?
        ) : ConfigureMeterRequest

        /**
         * Unlike the NFC and RFCT requests, Norrivia requires both a form and a hardware change.
         */
        data class ConfigureNorriviaMeterRequest(
            val mid: Int,
            val readId: Int,
            val radioRadioReadingChannel: RadioReadingChannel,
            val submittedNewMeterForm: SubmittedNewMeterForm?,
            override val form: HardwareConfigurationForm.NorriviaConfigurationForm,
            val hardwareChange: HardwareChange,
            val mainScope: CoroutineScope
        ) : ConfigureMeterRequest

        /**
         * Radian sits between the others: hardwareChange must be non-null but form may be null,
         * and it carries readId as Norrivia does.
         */
        data class ConfigureRadianMeterRequest(
            val mid: Int,
            val readId: Int,
            val radioReadingChannel: RadioReadingChannel,
            override val form: HardwareConfigurationForm.RadianConfigurationForm?,
            val hardwareChange: HardwareChange,
            val submittedNewMeterForm: SubmittedNewMeterForm?,
            val mainScope: CoroutineScope
        ) : ConfigureMeterRequest
    }

    /**
     * Sealed, so a handler can choose exhaustively between finalizing and skipping.
     */
    sealed interface IFinalizeMeterConfiguration: IProgressHardwareChangeRequest {
        /**
         * This is the only finalize variant that carries performReadResponseString.
         */
        data class FinalizeRfctConfiguration(
            val mid: Int,
            val performReadResponseString: String,
            val lifeCycleScope: CoroutineScope,
            val radioReadingChannel: RadioReadingChannel,
            val garraLinType: GarraLinType,
            val submittedNewMeterForm: SubmittedNewMeterForm?
        ) : IFinalizeMeterConfiguration

        /**
         * This holds the same fields as FinalizeRfctConfiguration except the read response string.
         */
        data class SkipRfctConfiguration(
            val mid: Int,
            val lifecycleScope: CoroutineScope,
            val radioReadingChannel: RadioReadingChannel,
            val garraLinType: GarraLinType,
            val submittedNewMeterForm: SubmittedNewMeterForm?
        ) : IFinalizeMeterConfiguration
    }
}
