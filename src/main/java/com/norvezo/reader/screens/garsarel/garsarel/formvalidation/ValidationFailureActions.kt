/*
 * Turns each validation failure that a register check reports into error messages for an
 * IRegisterErrorConsumer, and records what the user still has to supply. The companion build
 * function works out from the raw comment, photo date and trouble codes whether a comment and a
 * valid photo count as present. Those answers are fixed in the constructor. The validator then
 * calls the IRegisterValidationFlags callbacks, and each one sends an error as either blocking or
 * actionable. Callers read the public flags afterwards. The flags are only ever set to true and
 * never reset, so each validation pass needs a fresh instance.
 */
package com.norvezo.reader.screens.garsarel.garsarel.formvalidation

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.bravarix.IRegisterValidationFlags
import com.norvezo.common.bravarix.RegisterValidationSummary
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError
import com.norvezo.reader.screens.garsarel.garsarel.multireg.RegisterErrorGroup
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * Many of the constructor parameters are Booleans passed by position from build, so reordering
 * them would silently swap their meanings.
 */
class ValidationFailureActions(
    hasRequiredFormOfComment: Boolean,
    private val photoRequirement: PhotoRequirement,
    private val photoOnMaxIndex: Boolean,
    private val hasValidPhoto: Boolean,
    private val registerErrorConsumer: IRegisterErrorConsumer,
    private val containsSkipCode: Boolean,
    private val fullFormatValidation: Boolean,
    private val isEstimatedRead: Boolean,
    private val surveySkipAllowed: Boolean,
    private val actionableErrorsEnforced: Boolean,
    private val omittedOptionalEnforced: Boolean,
) : IRegisterValidationFlags {

    /**
     * Holds whatever the validator last passed to summarise, and stays null until that callback
     * runs.
     */
    var summary: RegisterValidationSummary? = null
        private set

    /**
     * Set when an error was actually sent to the consumer as needing action and a missing photo
     * was one of its causes.
     */
    var photoWasRequired: Boolean = false
        private set

    /**
     * Set whenever the photo requirement applies to the failed check, even if a valid photo is
     * present or no error was sent. Marks the read itself, not the error.
     */
    var readShouldBeTaggedRequiringPhoto: Boolean = false
        private set

    var commentWasRequired: Boolean = false
        private set

    /**
     * Only blocking errors set this, and actionable errors never do.
     */
    var registerSavingIsBlocked: Boolean = false
        private set

    /**
     * Set only when a comment exists alongside a skip code and that error was sent as needing
     * action.
     */
    var commentShouldBeRemoved: Boolean = false
        private set

    /**
     * Set when a missing optional index did not count as enforced. It stays false if the omission
     * was enforced but actionable errors were switched off.
     */
    var successfulOptionalOmission: Boolean = false
        private set

    /**
     * A photo counts as ok either when a valid one exists or when the requirement does not ask for
     * one. For example, with no recent photo and a requirement that asks only for red alarms,
     * photoOkForRedAlarms is false but photoOkForAllAlarms is true.
     */
    private val photoOkForAllAlarms = hasValidPhoto || !photoRequirement.requiredForAllAlarms()
    private val photoOkForRedAlarms = hasValidPhoto || !photoRequirement.requiredForRedAlarms()
    /**
     * The comment test is done in build, where a non-skip trouble code can stand in for a comment.
     */
    private val commentIsBlank = !hasRequiredFormOfComment

    override fun summarise(summary: RegisterValidationSummary) {
        this.summary = summary
    }

    override fun missingMandatoryIndex() {
        // When survey skipping is allowed, a missing mandatory index is ignored entirely: no error
        // is sent and saving stays unblocked.
        if (!surveySkipAllowed) {
            sendBlockingError(FenroFenError.MissingMandatory)
        }
    }

    override fun selectedParentCodeMissingChild() {
        sendBlockingError(FenroFenError.SelectedCodeMissingChild)
    }

    override fun selectedChildCodeMissingParent() {
        sendBlockingError(FenroFenError.SelectedCodeMissingParent)
    }

    override fun troubleCodeTextIsUnrecognised() {
        sendBlockingError(FenroFenError.UnrecognisedTroubleCodeText)
    }

    override fun indexPresentWithSkipCode() {
        sendBlockingError(FenroFenError.IndexWithSkipCode)
    }

    override fun indexIsNotANumber() {
        sendBlockingError(FenroFenError.FormatIncorrect)
    }

    override fun registerCommentPresentWithSkipCode() {
        val error = FenroFenError.RegisterCommentWithSkipCode
        // The comment is the problem here, so action is needed only when a non-blank comment
        // exists, and the callback marks it for removal.
        sendActionableError(!commentIsBlank, error) {
            flagCommentShouldBeRemoved()
        }
    }

    override fun missingOptionalIndex() {
        // The omission is enforced only when the option is on and the read also lacks a comment or
        // a photo required for all alarms. With a comment and a recent photo, it is accepted as a
        // successful omission.
        val enforced = omittedOptionalEnforced && (commentIsBlank || !photoOkForAllAlarms)
        val error = FenroFenError.MissingOptional
        sendActionableError(
            enforced,
            error,
            {
                if (commentIsBlank) {
                    flagCommentWasRequired()
                }
                if (!photoOkForAllAlarms) flagPhotoWasRequired()
            }
        )
        // This check uses enforced alone, so it does not depend on actionableErrorsEnforced or on
        // whether the error was sent.
        if (!enforced) {
            flagSuccesfullOptionalOmission()
        }
    }

    override fun indexRedHigh() {
        // Red-level failures need both a comment and, if the requirement asks for one, a recent
        // photo. For example, with a comment present, no photo, and photos required for red
        // alarms, an enforced error sets photoWasRequired but not commentWasRequired.
        val photoAndCommentOk = !commentIsBlank && photoOkForRedAlarms
        val error = FenroFenError.HiCheckFailedRed
        sendActionableError(!photoAndCommentOk, error, {
            if (commentIsBlank) {
                flagCommentWasRequired()
            }
            if (!photoOkForRedAlarms) flagPhotoWasRequired()
        })
        // Tagging follows the photo requirement alone, so it still happens when a valid photo
        // means no action was needed.
        if (photoRequirement.requiredForRedAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun indexRedLow() {
        val photoAndCommentOk = !commentIsBlank && photoOkForRedAlarms
        val error = FenroFenError.LoCheckFailedRed
        sendActionableError(!photoAndCommentOk, error, {
            if (commentIsBlank) {
                flagCommentWasRequired()
            }
            if (!photoOkForRedAlarms) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForRedAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun indexAmberHigh() {
        val error = FenroFenError.HiCheckFailedAmber
        // Amber failures never ask for a comment. Only a photo required for all alarms can make
        // them need action.
        sendActionableError(!photoOkForAllAlarms, error, {
            if (!photoOkForAllAlarms) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForAllAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun indexAmberLow() {
        val error = FenroFenError.LoCheckFailedAmber
        sendActionableError(!photoOkForAllAlarms, error, {
            if (!photoOkForAllAlarms) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForAllAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun negativeConsumption() {
        val photoAndCommentOk = !commentIsBlank && photoOkForRedAlarms
        val error = FenroFenError.NegativeFlow
        sendActionableError(!photoAndCommentOk, error, {
            if (commentIsBlank) {
                flagCommentWasRequired()
            }
            if (!photoOkForRedAlarms) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForRedAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun zeroConsumption() {
        val photoAndCommentOk = !commentIsBlank && photoOkForRedAlarms
        val error = FenroFenError.NoUsage
        sendActionableError(!photoAndCommentOk, error, {
            if (commentIsBlank) {
                flagCommentWasRequired()
            }
            if (!photoOkForRedAlarms) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForRedAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun indexIsGreaterThanMaximum() {
        // Above the maximum, photoOnMaxIndex demands a recent photo even when the general
        // requirement does not.
        val allOk = !commentIsBlank && photoOkForRedAlarms && (hasValidPhoto || !photoOnMaxIndex)
        val error = FenroFenError.GreaterRegisterMaximum
        sendActionableError(!allOk, error, {
            if (commentIsBlank) {
                flagCommentWasRequired()
            }
            // Mirrors the photo part of allOk, so the photo flag is set whenever the photo caused
            // the error.
            if (!photoOkForRedAlarms || (photoOnMaxIndex && !hasValidPhoto)) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForRedAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun selectedCodeRequiresComment() {
    }

    override fun selectedCodeRequiresSkipCode() {
        // No callback is given, so this error sets no flag even when it is sent.
        sendActionableError(!containsSkipCode, FenroFenError.SelectedCodeMissingRequiredSkip)
    }

    override fun selectedCodeRequiresPhoto() {
        val error = FenroFenError.SelectedCodeMissingRequiredPhoto
        sendActionableError(!hasValidPhoto, error, {
            flagPhotoWasRequired()
        })
        // The read is tagged for a photo unconditionally, unlike the alarm checks, which first
        // consult photoRequirement.
        flagReadShouldBeTaggedRequiringPhoto()
    }

    override fun indexTooManyDials() {
        // Dial and decimal format problems need action only under full format validation.
        // Otherwise they are reported only through sendAnyFlaggedError.
        val problem = fullFormatValidation && (commentIsBlank || !photoOkForRedAlarms)
        val error = FenroFenError.TooManyDials
        sendActionableError(problem, error, {
            if (commentIsBlank) {
                flagCommentWasRequired()
            }
            if (!photoOkForRedAlarms) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForRedAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun indexTooManyDecimals() {
        val problem = fullFormatValidation && (commentIsBlank || !photoOkForRedAlarms)
        val error = FenroFenError.TooManyDecimals
        sendActionableError(problem, error, {
            if (commentIsBlank) {
                flagCommentWasRequired()
            }
            if (!photoOkForRedAlarms) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForRedAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun indexTooFewDials() {
        val problem = fullFormatValidation && (commentIsBlank || !photoOkForRedAlarms)
        val error = FenroFenError.NotEnoughDials
        sendActionableError(problem, error, {
            if (commentIsBlank) {
                flagCommentWasRequired()
            }
            if (!photoOkForRedAlarms) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForRedAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    override fun indexTooFewDecimals() {
        val problem = fullFormatValidation && (commentIsBlank || !photoOkForRedAlarms)
        val error = FenroFenError.NotEnoughDecimals
        sendActionableError(problem, error, {
            if (commentIsBlank) {
                flagCommentWasRequired()
            }
            if (!photoOkForRedAlarms) flagPhotoWasRequired()
        })
        if (photoRequirement.requiredForRedAlarms()) {
            flagReadShouldBeTaggedRequiringPhoto()
        }
    }

    private fun flagPhotoWasRequired() {
        photoWasRequired = true
    }

    private fun flagReadShouldBeTaggedRequiringPhoto() {
        readShouldBeTaggedRequiringPhoto = true
    }

    private fun flagCommentWasRequired() {
        commentWasRequired = true
    }

    private fun flagCommentShouldBeRemoved() {
        commentShouldBeRemoved = true
    }

    private fun flagSuccesfullOptionalOmission() {
        successfulOptionalOmission = true
    }

    /**
     * A blocking error goes to the consumer as both unactioned and flagged, and it also stops the
     * register from saving.
     */
    private fun sendBlockingError(fenroFenError: FenroFenError) {
        registerSavingIsBlocked = true
        registerErrorConsumer.sendUnactionedError(fenroFenError)
        registerErrorConsumer.sendAnyFlaggedError(fenroFenError)
    }

    private fun sendActionableError(
        requiresAction: Boolean,
        fenroFenError: FenroFenError,
        onErrorSent: () -> Unit = {}
    ) {
        // Every actionable failure is reported as flagged, whether or not it goes on to need
        // action.
        registerErrorConsumer.sendAnyFlaggedError(fenroFenError)
        // Both the check's own condition and the global switch must hold before anything is sent
        // as unactioned or any flags are set.
        if (requiresAction && actionableErrorsEnforced) {
            // For estimated reads, errors in the FlowDeviation group are never sent as unactioned,
            // and their callbacks do not run. Errors in every other group are unaffected.
            if (!isEstimatedRead || fenroFenError.group != RegisterErrorGroup.FlowDeviation) {
                registerErrorConsumer.sendUnactionedError(fenroFenError)
                onErrorSent()
            }
        }
    }

    companion object {

        // A photo only counts as valid if it was taken within the last 15 minutes.
        fun DateTime?.photoDateIsRecentEnough(): Boolean {
            // minutesBetween counts whole minutes only, so a photo taken 15 minutes 59 seconds ago
            // still counts. A future date gives a negative count and passes, while null always
            // fails.
            return this != null && Minutes.minutesBetween(this, DateTime.now()).minutes <= 15
        }

        fun build(
            fullFormatValidation: Boolean,
            isEstimatedRead: Boolean,
            comment: String,
            photoDate: DateTime?,
            photoRequirement: PhotoRequirement,
            photoOnMaxIndex: Boolean,
            troubleCodes: TroubleCodes,
            surveySkipAllowed: Boolean,
            isMultiregister: Boolean,
            actionableErrorsEnforced: Boolean,
            omittedOptionalEnforced: Boolean,
            registerErrorConsumer: IRegisterErrorConsumer,
            registerCommentsDisabled: Boolean
        ): ValidationFailureActions {
            val photoIsRecent = photoDate.photoDateIsRecentEnough()
            // The rule for what counts as a comment depends on whether this is a multiregister
            // read and whether register comments are disabled.
            val hasRequiredComment = if(isMultiregister) {
                //If register comments disabled, check if the workaround comment passed through was valid
                // or whether a trouble code inc. a comment has been set instead.
                if(registerCommentsDisabled) {
                    // For example, a multiregister read with a blank comment and a non-skip
                    // trouble code counts as commented here. With register comments enabled, the
                    // same read counts as uncommented.
                    comment.isNotBlank() || troubleCodes.containsNonSkip()
                } else {
                    //need to check whether the comment is not just whitespace
                    // hasRequiredComment should be false if the only characters are whitespace
                    comment.isNotBlank()
                }
            } else {
                //need to check whether the comment is not just whitespace
                // hasRequiredComment should be false if the only characters are whitespace
                comment.isNotBlank() || troubleCodes.containsNonSkip()
            }
            // Recency is the only photo test, so hasValidPhoto receives photoIsRecent.
            // containsSkipCode comes from the trouble codes, not from the comment.
            return ValidationFailureActions(
                hasRequiredComment,
                photoRequirement,
                photoOnMaxIndex,
                photoIsRecent,
                registerErrorConsumer,
                troubleCodes.containsSkip(),
                fullFormatValidation,
                isEstimatedRead,
                surveySkipAllowed,
                actionableErrorsEnforced,
                omittedOptionalEnforced,
            )
        }
    }
}
