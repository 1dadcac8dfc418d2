/*
 * A sealed hierarchy of actions that a view model receives, grouped into sub-interfaces for two
 * configuration flows, a new-meter form and a new-MIU form, alongside standalone actions.
 * Payload-free steps are data objects, while edits are data classes carrying the new value. Most
 * text fields arrive as raw strings, so any parsing or validation belongs to the handler.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.domain.garralin.MiuSerialData

/**
 * Being sealed, a `when` over these actions can be exhaustive without an else branch, and adding a
 * subtype makes such a `when` fail to compile until it is handled.
 */
sealed interface IGarraLinAction {
    /**
     * Index, log period and pulse weight stay unparsed strings here, so a partly typed value can
     * be sent as it is.
     */
    sealed interface INorriviaConfigurationAction : IGarraLinAction {
        data object RequestConfiguration : INorriviaConfigurationAction
        data object RequestSkipConfiguration : INorriviaConfigurationAction
        data class UpdateIndex(val index: String) : INorriviaConfigurationAction
        data class UpdateLogPeriod(val logPeriod: String) : INorriviaConfigurationAction
        data class UpdatePulseWeight(val pulseWeight: String) : INorriviaConfigurationAction
        data class UpdateClearAlarms(val clearAlarms: Boolean) : INorriviaConfigurationAction
        data class UpdateBurst(val burst: Boolean) : INorriviaConfigurationAction
        data class UpdateLeak(val leak: Boolean) : INorriviaConfigurationAction
        data class UpdateTamper(val tamper: Boolean) : INorriviaConfigurationAction
        data class UpdateMagneticTamper(val magneticTamper: Boolean) : INorriviaConfigurationAction
    }

    data object CancelRadioReading : IGarraLinAction

    data object CloseMiuWarning : IGarraLinAction

    data object CloseRadioReadResult : IGarraLinAction

    /**
     * RequestConfiguration and RequestSkipConfiguration are also declared in both groups, so
     * references need the enclosing interface to pick one.
     */
    sealed interface IItronConfigurationAction : IGarraLinAction {
        data class UpdateMeterSerial(val serial: String) : IItronConfigurationAction
        /**
         * Distinct from the Norrivia UpdateIndex of the same name, so handlers must match on the
         * parent interface.
         */
        data class UpdateIndex(val index: String) : IItronConfigurationAction
        data class UpdateResetHistory(val checked: Boolean) : IItronConfigurationAction
        data class UpdateSelectedConfigProfile(val configProfile: IdNamePairDto) : IItronConfigurationAction
        data object RequestConfiguration : IItronConfigurationAction
        data object RequestSkipConfiguration : IItronConfigurationAction
    }

    data object ConfigureWithRfct : IGarraLinAction

    /**
     * The default of false means callers that omit the argument send a non-manual save.
     */
    data class SaveHardwareAttributeForm(val manualReplacement: Boolean = false) : IGarraLinAction

    /**
     * As a data class, a confirmed and an unconfirmed instance are unequal, so handlers can branch
     * on the flag.
     */
    data class SkipConfigurationWithRFCT(val confirmed: Boolean = false) : IGarraLinAction

    sealed interface INewMeterAction : IGarraLinAction {
        data class UpdateAddress(val updatedAddress: String) : INewMeterAction
        data class UpdatePropertyRef(val updatedPropertyRef: String) : INewMeterAction
        data class UpdateSequence(val updatedSequence: String) : INewMeterAction
        /**
         * Null is an allowed value, so handlers must cover a missing location.
         */
        data class UpdateMeterLocation(val toIntOrNull: Int?) : INewMeterAction
        data class UpdateMeterComment(val updatedMeterComment: String) : INewMeterAction
        /**
         * fromBarcodeResult defaults to false, so only callers passing true mark the serial as
         * scanned.
         */
        data class UpdateMeterSerial(val updatedMeterSerial: String, val fromBarcodeResult: Boolean = false) : INewMeterAction
        data class UpdateCreateNewMeterResult(val result: HardwareChangeResult) : INewMeterAction
        data class UpdateMeterBrand(val meterBrandDto: MeterPropOptions.MeterBrandDto?) : INewMeterAction
        data class UpdateSelectedMeterModel(val meterModelDto: MeterPropOptions.MeterModelDto?) : INewMeterAction
        data class UpdateSelectedMeterSize(val meterSizeDto: MeterPropOptions.MeterSizeDto?) : INewMeterAction
        data class UpdateSelectedMeterFormat(val updatedFormat: MeterPropOptions.MeterFormatDto?) : INewMeterAction
    }

    sealed interface INewMiuAction : IGarraLinAction {
        data class UpdateMiuSerial(val miuSerialData: MiuSerialData, val fromBarcodeResult: Boolean = false) : INewMiuAction
        data class UpdateManualIndex(val newManualIndex: String) : INewMiuAction
        data class UpdateReasonForReplacement(val reasonForReplacement: String) : INewMiuAction
        /**
         * A null selectedCmid is permitted, so handlers must cover the case where no option is
         * selected.
         */
        data class UpdateSelectedMiuOption(val selectedCmid: Int?) : INewMiuAction
    }
}
