package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.domain.garralin.MiuSerialData
import com.norvezo.syvivik.viewmodel.configuration.IGarraLinAction

/**
 * Splits a scanned combined code into MIU and meter serials and dispatches each one to its state
 * holder; newMeterState may be null, in which case only MIU updates reach a state.
 */
class BarcodeResultBatchUpdater(
    private val newMeterState: NewMeterState?,
    private val miuState: NewMiuState
) {
    /**
     * Wraps the raw scan as an IntelisV2Miu and returns false without parsing when canBatchUpdate
     * rejects it.
     */
    fun miuSerialBatchUpdate(barcodeResult: String) =
        if (canBatchUpdate()) {
            batchUpdateSuccess(MiuSerialData.IntelisV2Miu(barcodeResult))
        } else {
            false
        }

    fun miuSerialBatchUpdate(barcodeResult: MiuSerialData) =
        if (canBatchUpdate()) {
            // Only an IntelisV2Miu value passes this cast; any other MiuSerialData subtype throws
            // here.
            batchUpdateSuccess(barcodeResult as MiuSerialData.IntelisV2Miu)
        } else {
            false
        }

    private fun batchUpdateSuccess(intelisV2Miu: MiuSerialData.IntelisV2Miu): Boolean {
        // Each part is checked separately, so a scan yielding only one part still updates that
        // part.
        val (extractedMiuSerialNumber, extractedMeterSerialNumber) =
            intelisV2Miu.parseIntoMiuAndSerialParts()

        if (extractedMiuSerialNumber.isNotBlank()) {
            miuState.dispatch(
                IGarraLinAction.INewMiuAction.UpdateMiuSerial(
                    MiuSerialData.IntelisV2Miu(extractedMiuSerialNumber)
                )
            )
        }

        if (extractedMeterSerialNumber.isNotBlank()) {
            // Skipped when newMeterState is null, yet a non-blank meter part still makes the
            // result below true.
            newMeterState?.dispatch(
                IGarraLinAction.INewMeterAction.UpdateMeterSerial(
                    extractedMeterSerialNumber,
                )
            )
        }

        // True when at least one part was non-blank.
        return extractedMiuSerialNumber.isNotBlank() || extractedMeterSerialNumber.isNotBlank()
    }

    // Batch updates apply only to Intelis V2 MIUs or Intelis W meter models
    private fun canBatchUpdate(): Boolean =
        miuState.newMiuSelection.value.miuPresentation == MiuPresentation.IntelisV2 ||
            newMeterState?.selectedModel?.isIntelisWSource == true
}
