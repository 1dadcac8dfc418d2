/*
 * A function object that files each reported error against one register of a MeterReadState,
 * either as a flagged error or as an unactioned one. The path is fixed at construction by the
 * order of the constructor arguments.
 */
package app.reader.registererrors

import com.norvezo.common.bravarix.SubmittedRegisterInput
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.SubmissionValidator
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class RegisterErrorSink : (FenroFenError) -> Unit {
    companion object {
        private val log: Logger = LoggerFactory.getLogger(SubmissionValidator::class.java)
    }
    // 0 records the error as flagged, 1 adds it as an unactioned error
    private val mode: Int
    private val meterErrors: MeterReadState
    private val registerInput: SubmittedRegisterInput

    /**
     * Passing the input first selects the unactioned path.
     */
    constructor(
        registerInput: SubmittedRegisterInput,
        errors: MeterReadState,
    ) {
        this.mode = 1
        this.registerInput = registerInput
        this.meterErrors = errors
    }
    /**
     * Passing the state first selects the flagged path.
     */
    constructor(
        errors: MeterReadState,
        registerInput: SubmittedRegisterInput,
    ) {
        this.mode = 0
        this.meterErrors = errors
        this.registerInput = registerInput
    }

    override fun invoke(error: FenroFenError) {
        when (mode) {
            0 -> {
                meterErrors.recordFlaggedError(registerInput.id, error)
            }
            else -> {
                log.debug("Adding error for register id: ${registerInput.id} and error: $error")
                meterErrors.addUnactionedRegisterError(registerInput.id, error)
            }
        }
    }
}
