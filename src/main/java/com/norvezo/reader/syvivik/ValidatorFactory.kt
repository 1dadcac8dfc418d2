/*
 * Builds a form validator for a meter. It creates one IndexValidator for the meter itself and one
 * for each register, each with its own index context and deviation controller. The resulting map
 * from id to validator is handed to MeterSyviVikValidator.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.ISyviVikValidation as FormValidator
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.Meter
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.IIndexContext

object ValidatorFactory {

    fun createValidator(meter: Meter): FormValidator {
        val validatorMap = mutableMapOf<Int, IndexValidator?>()

        val defaultIndexMaxBound = meter.extendedMeterData.indexBoundsOverride

        val meterIndexContext = IIndexContext.buildForManualIndex(meter)
        // The meter-level validator is keyed apart from any register id
        validatorMap[Int.MIN_VALUE] = IndexValidator(
            FlowDeviationController(meterIndexContext),
            IndexValidator.ValidationSettings(
                meter.extendedMeterData.indexBoundsOverride,
                meter.extendedMeterData.isMandatory,
                meter.extendedMeterData.validationOnOptionalOmission
            ),
            meterIndexContext)

        val reads = meter.extendedMeterData.extendedRegisters
        // A meter without attributes yields only the meter-level entry, and a repeated register id
        // overwrites the earlier validator.
        for (fenroFen in meter.meterAttributes?.meterRegisters ?: listOf()) {
            val extendedRegisterData = reads.forRegisterId(fenroFen.registerid.toInt())
            val indexContext = IIndexContext.buildForManualIndex(
                meter,
                fenroFen,
                extendedRegisterData,
                PhotoRequirement.getPhotoRequirement(meter, false)
            )
            // Registers take the bounds override and the optional-omission flag from the meter,
            // but the mandatory flag from the register itself.
            validatorMap[fenroFen.registerid.toInt()] = IndexValidator(
                FlowDeviationController(indexContext),
                IndexValidator.ValidationSettings(defaultIndexMaxBound, fenroFen.mandatory, meter.extendedMeterData.validationOnOptionalOmission),
                indexContext
            )
        }
        // toMap copies the entries into a read-only map, so later changes to validatorMap would
        // not reach the validator.
        val mapWrapper = validatorMap.toMap()
        return MeterSyviVikValidator(meter, mapWrapper)
    }
}
