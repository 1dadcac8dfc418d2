/*
 * Builds the register-validator map behind SyviVikValidation. It holds one validator for the meter
 * under Int.MIN_VALUE and one per meter register keyed by its numeric id. Each validator pairs a
 * FlowDeviationController with the index context it was built from, plus its validation settings.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.Meter
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.syvivik.domain.validation.ISyviVikValidation

object SyviVikValidationFactory {

    fun createValidator(meter: Meter) : ISyviVikValidation {

        val validationRangeMap = mutableMapOf<Int, RegisterValidator>()

        val validationOverride = meter.extendedMeterData.indexBoundsOverride

        val flowDeviationContext = IIndexContext.buildForManualIndex(meter)

        // The meter-level validator takes its mandatory flag from the extended meter data.
        // Register validators use each register's own flag. All of them share the bounds override
        // and the omission setting.
        val mainValidator = RegisterValidator(
            FlowDeviationController(
                flowDeviationContext
            ),
            RegisterValidator.RegisterValidationSettings(
                meter.extendedMeterData.indexBoundsOverride,
                meter.extendedMeterData.isMandatory,
                meter.extendedMeterData.validationOnOptionalOmission),
            flowDeviationContext)

        // Int.MIN_VALUE is the key SyviVikValidation treats as the main register.
        validationRangeMap[Int.MIN_VALUE] = mainValidator

        val extendedRegisters = meter.extendedMeterData.extendedRegisters

        // With no meter attributes only the Int.MIN_VALUE entry exists. A register id that repeats
        // after toInt replaces the earlier entry.
        meter.meterAttributes?.meterRegisters.orEmpty().forEach { register ->
                val registerData = extendedRegisters.forRegisterId(register.registerid.toInt())

                val flowContext = IIndexContext.buildForManualIndex(
                    meter,
                    register,
                    registerData,
                    PhotoRequirement.getPhotoRequirement(meter, false)
                )

                val validator = RegisterValidator(
                    FlowDeviationController(flowContext),
                    RegisterValidator.RegisterValidationSettings(
                        validationOverride,
                        register.mandatory,
                        meter.extendedMeterData.validationOnOptionalOmission
                    ),
                    flowContext
                )

                validationRangeMap[register.registerid.toInt()] = validator
            }

        // toMap gives SyviVikValidation a separate read-only copy of the builder map.
        return SyviVikValidation(meter, validationRangeMap.toMap())
    }
}
