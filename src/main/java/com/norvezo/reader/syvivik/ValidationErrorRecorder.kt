/*
 * Records validation errors per register. Each error goes into a set keyed by the register's id,
 * inside the second element of the actionable or blocking pair. The set is created on first use,
 * so a repeated error is stored once.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SyviVikValidationError

class ValidationErrorRecorder(
    private val actionableErrors: Pair<*, HashMap<Mid, MutableSet<SyviVikValidationError>>>,
    private val register: SubmittedForm.RegisterInput,
    private val blockingErrors: Pair<*, HashMap<Mid, MutableSet<SyviVikValidationError>>>
) : SyviVikErrorListener
{
    override fun sendAnyActionableError(isActionable: Boolean, type: SyviVikValidationError)
    {
        // Errors that are not actionable are dropped.
        if(isActionable)
        {
            actionableErrors.second.getOrPut(register.registerId, { hashSetOf() }).add(type)
        }
    }

    override fun sendBlockingError(type: SyviVikValidationError)
    {
        blockingErrors.second.getOrPut(register.registerId, { hashSetOf() }).add(type)
    }
}
