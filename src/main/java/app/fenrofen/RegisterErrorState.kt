/*
 * Collects validation state for one reading, with per-register errors in two RegisterIndexErrorSet
 * instances and read-level errors in a set. addUnactionedRegisterError routes each FenroFenError
 * either to a matching form error or to the unactioned per-register set. recordFlaggedError keeps
 * every flagged error in a separate set. getHasErrorsRequiringAction checks the unactioned set and
 * the form errors.
 */
package app.fenrofen

import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError
import registererrors.RegisterIndexErrorSet

class RegisterErrorState {

    /**
     * Current consumption value
     */
    var consumption: Double? = null

    /**
     * Current flow rate value
     */
    var flowRate: Double? = null

    /**
     * Flag indicating that the index rolled over
     */
    var rolledOver: Boolean = false

    var readShouldBeTaggedRequiringPhoto = false

    val unactionedRegisterErrors = RegisterIndexErrorSet()

    /**
     * This set is kept apart from the unactioned set, so getHasErrorsRequiringAction never
     * consults it.
     */
    val flaggedErrors = RegisterIndexErrorSet()

    /**
     * Adding the same form error twice leaves a single entry.
     */
    private val formErrors = mutableSetOf<FormValidationError>()


    fun addUnactionedRegisterError(registerId: Int, registerError: FenroFenError) {
        // Errors about selected codes or a skipped index become one form-level error and lose
        // their register id. For example, IndexWithSkipCode on register 3 adds IndexWithASkip
        // only.
        when (registerError) {
            FenroFenError.IndexWithSkipCode -> {
                addFormValidationError(FormValidationError.IndexWithASkip)
            }
            FenroFenError.SelectedCodeMissingRequiredPhoto -> {
                addFormValidationError(FormValidationError.MissingTroubleCodePhotoRequired)
            }
            FenroFenError.SelectedCodeMissingChild -> {
                addFormValidationError(FormValidationError.ParentCodeMissingChild)
            }
            FenroFenError.SelectedCodeMissingParent -> {
                addFormValidationError(FormValidationError.ChildCodeMissingParent)
            }
            FenroFenError.SelectedCodeMissingRequiredComment -> {
                addFormValidationError(FormValidationError.SelectedCodesMissingRequiredTextComment)
            }
            FenroFenError.SelectedCodeMissingRequiredSkip -> {
                addFormValidationError(FormValidationError.SelectedCodesMissingRequiredSkipCodes)
            }
            else -> {
                unactionedRegisterErrors.addErrorForRegisterId(registerId, registerError)
            }
        }
    }

    fun addFormValidationError(formValidationError: FormValidationError) {
        formErrors.add(formValidationError)
    }

    /**
     * Returns whether unactioned register errors block saving. When they do, it also removes the
     * photo and comment prompts from the form errors, and the other form errors stay.
     */
    fun clearPromptsIfBlocked(): Boolean {
        return unactionedRegisterErrors.hasErrorsThatBlockSaving().also { blocked ->
            if (blocked) {
                formErrors.remove(FormValidationError.MissingPhotoRequired)
                formErrors.remove(FormValidationError.MissingCommentRequired)
            }
        }
    }

    fun flagReadCommentNeeded() {
        addFormValidationError(FormValidationError.MissingCommentRequired)
    }

    fun flagRegisterCommentShouldBeRemoved(registerId: Int) {
        unactionedRegisterErrors.flagRegisterCommentShouldBeRemoved(registerId)
    }

    fun flagRegisterCommentNeeded(registerId: Int) {
        unactionedRegisterErrors.flagRegisterCommentNeeded(registerId)
    }

    fun flagPhotoNeeded() {
        addFormValidationError(FormValidationError.MissingPhotoRequired)
    }

    fun recordFlaggedError(registerId: Int, registerError: FenroFenError) {
        flaggedErrors.addErrorForRegisterId(registerId, registerError)
    }

    fun flagAllAsSuccessfullyOmittedOptional() {
        addFormValidationError(FormValidationError.AllOptionalOmitted)
    }

    fun flagAsSingleRegisterMeter() {
        unactionedRegisterErrors.removeMultiRegisterOnlyErrors()
    }

    /**
     * Check whether there are register or form errors to solve
     */
    fun getHasErrorsRequiringAction(): Boolean =
        unactionedRegisterErrors.hasErrors() || formErrors.isNotEmpty()

    /**
     * Keeps the given errors, in argument order, that are present in formErrors. The sequence is
     * lazy, so formErrors is read only when it is iterated.
     */
    fun filterContainingFormErrors(vararg errors: FormValidationError): Sequence<FormValidationError> {
        return errors.asSequence().filter { formErrors.contains(it) }
    }
}
