/*
 * Stores a register's flagged errors in RegisterErrorState through the ValueCallback interface,
 * keyed by the submitted register's id. Which store receives each error is fixed when the handler
 * is built.
 */
package app.fenrofen

import com.norvezo.common.bravarix.SubmittedRegisterInput
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.MeterFormValidator
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError

import functions.ValueCallback

/**
 * The two public constructors differ only in argument order: (state, input) sets kind 0, and
 * (input, state) sets kind 1.
 */
class FlaggedErrorHandler private constructor(
    private val kind: Int,
    private val input: SubmittedRegisterInput,
    private val state: RegisterErrorState,
) : ValueCallback<FenroFenError> {

    /** Records every flagged error for the register. */
    constructor(state: RegisterErrorState, input: SubmittedRegisterInput) : this(0, input, state)

    /** Adds the errors of the register that still need action. */
    constructor(input: SubmittedRegisterInput, state: RegisterErrorState) : this(1, input, state)

    override fun invoke(error: FenroFenError) {
        // Kind 0 records every error. Any other kind logs the error and passes it to
        // addUnactionedRegisterError.
        when (kind) {
            0 -> state.recordFlaggedError(input.id, error)
            else -> {
                MeterFormValidator.log.debug("Adding error for register id: ${input.id} and error: $error")
                state.addUnactionedRegisterError(input.id, error)
            }
        }
    }
}
