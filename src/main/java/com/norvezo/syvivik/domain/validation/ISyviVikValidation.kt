/*
 * Contract for a validator tied to a mid that validates a submitted form and reports a register's
 * consumption status for an index.
 */
package com.norvezo.syvivik.domain.validation

import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus

interface ISyviVikValidation {
    val mid: Int
    fun validate(submittedForm: SubmittedForm): SyviVikValidationResult

    fun calcFlowDeviation(
        registerId: Int,
        index: String,
    ): RegisterConsumptionStatus
}
