/*
 * Collects every problem found while one meter read is submitted, keeping register errors per
 * register id and form errors in a private ordered set. Callers feed it through
 * addUnactionedRegisterError, recordFlaggedError and the flag methods, and six register error
 * kinds are turned into form errors instead of being stored against a register. Afterwards
 * clearPromptsIfBlocked can drop the photo and comment prompts when register errors block saving.
 * hasErrorsRequiringAction and filterContainingFormErrors then report what remains.
 */
package app.reader.registererrors

import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError
import com.norvezo.reader.screens.garsarel.garsarel.multireg.RegisterValidationErrors

/**
 * Stateful accumulator tracking everything flagged during the submission of a single
 * meter read, including:
 * 1) Unactioned and actioned register errors
 * 2) Additional form errors
 */
class MeterReadState {

    var consumption: Double? = null
    var rolledOver: Boolean = false
    var flowRate: Double? = null
    /**
     * Only errors stored here, together with the form errors, count towards
     * hasErrorsRequiringAction.
     */
    val unactionedRegisterErrors: RegisterValidationErrors = RegisterValidationErrors()

    /**
     * Kept apart from the unactioned errors, and never read when deciding whether action is
     * needed.
     */
    val flaggedErrors: RegisterValidationErrors = RegisterValidationErrors()
    var readShouldBeTaggedRequiringPhoto: Boolean = false
        set

    /**
     * Example: IndexWithSkipCode for register 3 adds IndexWithASkip to the form errors and stores
     * nothing for register 3, while any kind not listed below is stored under register 3.
     */
    fun addUnactionedRegisterError(registerId: Int, registerError: FenroFenError) {
        val filteredRegisterError = when (registerError) {
            FenroFenError.IndexWithSkipCode -> {
                // Form level errors, we do not lump into a registerError as they are independent of registers
                addFormValidationError(FormValidationError.IndexWithASkip)
                return
            }
            FenroFenError.SelectedCodeMissingRequiredPhoto -> {
                addFormValidationError(FormValidationError.MissingTroubleCodePhotoRequired)
                return
            }
            FenroFenError.SelectedCodeMissingChild -> {
                addFormValidationError(FormValidationError.ParentCodeMissingChild)
                return
            }
            FenroFenError.SelectedCodeMissingParent -> {
                addFormValidationError(FormValidationError.ChildCodeMissingParent)
                return
            }
            FenroFenError.SelectedCodeMissingRequiredComment -> {
                addFormValidationError(FormValidationError.SelectedCodesMissingRequiredTextComment)
                return
            }
            FenroFenError.SelectedCodeMissingRequiredSkip -> {
                addFormValidationError(FormValidationError.SelectedCodesMissingRequiredSkipCodes)
                return
            }
            else -> registerError
        }
        unactionedRegisterErrors.addErrorForRegisterId(registerId, filteredRegisterError)
    }

    fun addFormValidationError(formValidationError: FormValidationError) {
        formValidationErrors.add(formValidationError)
    }

    fun recordFlaggedError(registerId: Int, registerError: FenroFenError) {
        flaggedErrors.addErrorForRegisterId(registerId, registerError)
    }

    fun flagPhotoNeeded() {
        addFormValidationError(FormValidationError.MissingPhotoRequired)
    }

    fun flagReadCommentNeeded() {
        addFormValidationError(FormValidationError.MissingCommentRequired)
    }

    fun flagRegisterCommentNeeded(registerId: Int) {
        unactionedRegisterErrors.flagRegisterCommentNeeded(registerId)
    }

    fun flagRegisterCommentShouldBeRemoved(registerErrorId: Int) {
        unactionedRegisterErrors.flagRegisterCommentShouldBeRemoved(registerErrorId)
    }

    fun flagAllAsSuccessfullyOmittedOptional() {
        addFormValidationError(FormValidationError.AllOptionalOmitted)
    }

    fun flagAsSingleRegisterMeter() {
        unactionedRegisterErrors.removeMultiRegisterOnlyErrors()
    }

    /**
     * @return true if the register errors block saving, in which case the photo and comment
     * prompts are cleared.
     */
    fun clearPromptsIfBlocked(): Boolean {
        // Only the photo and comment prompts are removed; any other form error, such as
        // IndexWithASkip, stays and still counts in hasErrorsRequiringAction.
        if (unactionedRegisterErrors.hasErrorsThatBlockSaving()) {
            formValidationErrors.apply {
                remove(FormValidationError.MissingPhotoRequired)
                remove(FormValidationError.MissingCommentRequired)
            }
            return true
        } else {
            return false
        }
    }

    fun filterContainingFormErrors(vararg errors: FormValidationError):
            Sequence<FormValidationError> {
        // Keeps the argument order and is lazy, so the set is checked when the result is iterated.
        // With arguments (MissingPhotoRequired, MissingCommentRequired) and only the comment error
        // recorded, it yields just MissingCommentRequired.
        return errors.asSequence().filter(this.formValidationErrors::contains)
    }

    val hasErrorsRequiringAction: Boolean
        get() {
            return unactionedRegisterErrors.hasErrors() || formValidationErrors.isNotEmpty()
        }

    /**
     * Being a set, a form error flagged twice is held once, and iteration follows first insertion.
     */
    private val formValidationErrors: MutableSet<FormValidationError> = LinkedHashSet()
}
