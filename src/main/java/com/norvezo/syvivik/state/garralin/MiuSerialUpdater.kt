/*
 * Applies a scanned barcode to MIU and meter state when the current selection supports batch
 * updates: the barcode is split into MIU and serial parts, and each non-blank part is dispatched
 * to its state.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import rensanor.MiuType

class MiuSerialUpdater(
    private val newMeterState: NewMeterState?,
    private val miuState: MiuState,
) {

    /**
     * Returns true if either part is non-blank, even when only the serial existed and
     * newMeterState is null.
     */
    private fun MiuType.IntelisV2Miu.applyBarcodeParts(): Boolean {
        val (miu, serial) = parseIntoMiuAndSerialParts()

        if (miu.isNotBlank()) {
            val valid = MiuType.IntelisV2Miu(miu)
            miuState.dispatch(UpdateMiuSerial(miu = valid))
        }
        if (serial.isNotBlank()) {
            newMeterState?.dispatch(UpdateMeterSerial(serial))
        }
        return miu.isNotBlank() || serial.isNotBlank()
    }

    fun supportsBatchUpdate(): Boolean {
        // A missing meter state or model counts as false.
        return miuState.newMiuSelection.value.miuPresentation == MiuPresentation.IntelisV2 ||
                newMeterState?.selectedModel?.isIntelisWSource() ?: false
    }

    fun miuSerialBatchUpdate(barcodeResult: String): Boolean {
        if (supportsBatchUpdate()) {
            return MiuType.IntelisV2Miu(barcodeResult).applyBarcodeParts()
        }
        return false
    }

    fun miuSerialBatchUpdate(barcodeResult: MiuType): Boolean {
        if (supportsBatchUpdate()) {
            // When batch update is supported, any other MiuType throws ClassCastException.
            return (barcodeResult as MiuType.IntelisV2Miu).applyBarcodeParts()
        }
        return false
    }
}
