package com.norvezo.syvivik.state.garralin

import app.miu.MiuSpec
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial2
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial

class MiuSerialBatchUpdater(
    val meterState: NewMeterState?,
    val miuState: NewMiuState2
) {


    fun miuSerialBatchUpdate(barcodeResult: String) : Boolean {
        // Outside an Intelis context nothing is dispatched and false is returned.
        return if (isIntelisSupported()) {
            val valueIntelisV2 = MiuSpec.IntelisV2Miu(barcodeResult)
            applyBarcodeResult(valueIntelisV2)
        } else {
            //We are not currently in a (new miu) context, where batch update makes sense
            false
        }
    }

    fun miuSerialBatchUpdate(barcodeResult: MiuSpec) : Boolean {
        return if (isIntelisSupported()) {
            // Precondition: the spec must be an IntelisV2Miu, or this cast throws.
            val valueIntelisV2 = barcodeResult as MiuSpec.IntelisV2Miu
            applyBarcodeResult(valueIntelisV2)
        } else {
            //We are not currently in a (new miu) context, where batch update makes sense
            false
        }
    }

    /**
     * Each non-blank part is dispatched on its own. A serial part is dropped when meterState is
     * null, yet the result is still true.
     */
    fun applyBarcodeResult(barcodeResult: MiuSpec.IntelisV2Miu) : Boolean {
        val (miuPart, serialPart) = barcodeResult.parseIntoMiuAndSerialParts()

        if (miuPart.isNotBlank()) {
            miuState.dispatch(UpdateMiuSerial(MiuSpec.IntelisV2Miu(miuPart)))
        }

        if (serialPart.isNotBlank()) {
            meterState?.dispatch(UpdateMeterSerial2(serialPart))
        }

        return miuPart.isNotBlank() || serialPart.isNotBlank()
    }

    /**
     * A null meterState or selected model counts as not Intelis.
     */
    fun isIntelisSupported() : Boolean {
        return miuState.newMiuSelection.value.miuPresentation == MiuPresentation.IntelisV2
                || meterState?.selectedModel?.isIntelisWSource ?: false
    }
}
