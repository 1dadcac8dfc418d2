package com.norvezo.reader.syvivik

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.Meter
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.syvivik.domain.validation.ISyviVikValidation as FormValidator

object SyviVikValidatorFactory {
  /**
   * build a series of reading validators that will be able to validate and running changes to register readings/indexes.
   */
  fun createValidator(meter: Meter): FormValidator {
    // The keys must match the register ids that SubmittedForm carries. Int.MIN_VALUE is reserved
    // for the hybrid entry, so a register converting to it would replace that entry.
    val registerValidations = mutableMapOf<Int, RegisterValidator>()

    val indexBoundsOverride = meter.extendedMeterData.indexBoundsOverride

    // The meter-level context serves the hybrid entry. The loop then replaces it with a context
    // per register.
    var indexContext = IIndexContext.buildForManualIndex(meter)

    val extendedRegisters = meter.extendedMeterData.extendedRegisters

    // everytime we iterate a register we need to obtain the next index context
    val registers = meter.meterAttributes?.meterRegisters ?: listOf()
    // the hybrid register validator, keyed by Int.MIN_VALUE
    registerValidations[Int.MIN_VALUE] = RegisterValidator(
      FlowDeviationController(indexContext),
      settings = RegisterValidator.RegisterValidationSettings(
        meter.extendedMeterData.indexBoundsOverride,
        meter.extendedMeterData.isMandatory ||
            registers.isEmpty(),
        ommittedOptionalEnforced = meter.extendedMeterData.validationOnOptionalOmission
      ),
      indexContext
    )

    // Each register's mandatory flag comes from the register itself. The bounds override and
    // optional-omission setting are shared meter-wide.
    for (register in registers) {
      indexContext = IIndexContext.buildForManualIndex(
        meter,
        register,
        extendedRegisters.forRegisterId(register.registerid.toInt()),
        PhotoRequirement.getPhotoRequirement(meter, false)
      )

      // add the validator now that the context is here
      registerValidations[register.registerid.toInt()] =
        RegisterValidator(
          FlowDeviationController(indexContext),
          settings = RegisterValidator.RegisterValidationSettings(
            indexBoundsOverride,
            register.mandatory,
            ommittedOptionalEnforced = meter.extendedMeterData.validationOnOptionalOmission
          ),
          indexContext
        )
    }

    return SyviVikValidator(meter, registerValidations)
  }
}
