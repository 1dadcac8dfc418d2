/*
 * Validates one register reading against a fixed set of conditions. The companion's build works
 * out comment, trouble-code and photo-recency facts once, and a caller then invokes the
 * IRegisterValidationFlags callbacks for each check that tripped. Each non-blocking callback first
 * reports its error to sendAnyFlaggedError. It then reports to sendUnactionedError only when three
 * things hold: the failure isn't excused by a comment, trouble code or recent photo; flagsEnabled
 * is true; and the error isn't an ignored FlowDeviation error. The public booleans only ever go
 * from false to true, so results build up across calls and are read afterwards, with summarise
 * storing the caller's summary.
 */
package com.norvezo.reader.screens.garsarel.garsarel.formvalidation

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.bravarix.IRegisterValidationFlags
import com.norvezo.common.bravarix.RegisterValidationSummary
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError
import com.norvezo.reader.screens.garsarel.garsarel.multireg.RegisterErrorGroup
import app.reader.registererrors.RegisterErrorEvents
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * Built through build, which turns the raw comment, trouble codes and photo time into the booleans
 * taken here, so callers normally don't pass hasCommentOrTroubleCode or photoDateIsRecent
 * themselves.
 */
class RegisterValidator(
    hasCommentOrTroubleCode: Boolean,
    private val photoRequirement: PhotoRequirement,
    private val photoRequiredFlag: Boolean,
    private val photoDateIsRecent: Boolean,
    private val registerErrorConsumer: RegisterErrorEvents,
    private val troubleCodeSkipPresent: Boolean,
    private val decimalChecksEnabled: Boolean,
    private val flowDeviationIgnored: Boolean,
    private val mandatoryIndexWaived: Boolean,
    private val flagsEnabled: Boolean,
    private val optionalIndexEnabled: Boolean,
) : IRegisterValidationFlags {

    companion object {

        fun build(
            decimalChecksEnabled: Boolean,
            ignoreFlowFlags: Boolean,
            comment: String,
            photoTaken: DateTime?,
            photoRequirement: PhotoRequirement,
            photoRequiredFlag: Boolean,
            troubleCodes: TroubleCodes,
            mandatoryIndexWaived: Boolean,
            mobileTroubleCodesEnabled: Boolean,
            optionalIndexEnabled: Boolean,
            flagsEnabled: Boolean,
            registerErrorConsumer: RegisterErrorEvents,
            mobileTroubleCodesRequireComment: Boolean,
        ): RegisterValidator {
            // A non-blank comment or any non-skip trouble code satisfies the requirement, except
            // when mobile trouble codes are enabled but don't require a comment; then the comment
            // alone counts. E.g. a blank comment with one non-skip code gives false in that middle
            // case and true in the other two.
            val hasCommentOrTroubleCode = when (mobileTroubleCodesEnabled) {
                true -> when(mobileTroubleCodesRequireComment){
                    true -> comment.isNotBlank() || troubleCodes.containsNonSkip()
                    else -> comment.isNotBlank()
                }
                else -> comment.isNotBlank() || troubleCodes.containsNonSkip()
            }

            // Photo recency and skip-code presence are worked out here once and stored as plain
            // booleans, so later changes to the inputs or the clock aren't seen by the validator.
            return RegisterValidator(
                hasCommentOrTroubleCode = hasCommentOrTroubleCode,
                photoRequirement = photoRequirement,
                photoRequiredFlag = photoRequiredFlag,
                photoDateIsRecent = photoDateIsRecentEnough(photoTaken),
                registerErrorConsumer = registerErrorConsumer,
                troubleCodeSkipPresent = troubleCodes.containsSkip(),
                decimalChecksEnabled = decimalChecksEnabled,
                flowDeviationIgnored = ignoreFlowFlags,
                mandatoryIndexWaived = mandatoryIndexWaived,
                flagsEnabled = flagsEnabled,
                optionalIndexEnabled = optionalIndexEnabled
            )
        }

        // A photo counts as recent when it was taken no more than 15 minutes ago
        fun photoDateIsRecentEnough(photoTaken: DateTime?): Boolean {
            // A null time is never recent. Joda's minutesBetween counts whole minutes, so 15
            // minutes 59 seconds still passes while 16 minutes fails. A time later than now gives
            // a negative count and also passes.
            return photoTaken != null && Minutes.minutesBetween(photoTaken, DateTime.now()).minutes <= 15
        }
    }

    /**
     * Holds whatever summarise last received; stays null until then.
     */
    var summary: RegisterValidationSummary? = null
        private set

    /**
     * True when a recent photo exists or the requirement doesn't cover all alarms. The amber
     * checks and the optional-index check rely on it.
     */
    private val allAlarmsPhotoExempt = photoDateIsRecent || !photoRequirement.requiredForAllAlarms()
    /**
     * Same idea for red alarms, used by the red, maximum, dial, decimal and consumption checks.
     */
    private val redAlarmPhotoExempt = photoDateIsRecent || !photoRequirement.requiredForRedAlarms()
    /**
     * Inverted once so each check can read a missing justification directly.
     */
    private val noCommentOrTroubleCode = !hasCommentOrTroubleCode

    /**
     * Blocking errors ignore flagsEnabled and flowDeviationIgnored, so they always reach the
     * channel.
     */
    private fun blockRegisterSave(metadata: FenroFenError) {
        registerSavingIsBlocked = true
        registerErrorConsumer.sendUnactionedError(metadata)
        registerErrorConsumer.sendAnyFlaggedError(metadata)
    }

    /**
     * Nothing in the class clears this, so a single blocking callback keeps saving blocked for the
     * validator's lifetime.
     */
    var registerSavingIsBlocked = false
        private set

    // Index present checks
    override fun indexIsNotANumber() =
        blockRegisterSave(FenroFenError.FormatIncorrect)

    /**
     * Like the other blocking callbacks, it doesn't matter whether a comment, trouble code or
     * photo exists.
     */
    override fun indexPresentWithSkipCode() =
        blockRegisterSave(FenroFenError.IndexWithSkipCode)

    override fun missingMandatoryIndex() {
        // A waiver suppresses both reports, not just the block, so nothing reaches either channel.
        if (mandatoryIndexWaived) return
        blockRegisterSave(FenroFenError.MissingMandatory)
    }

    /**
     * Unlike the other checks, the unactioned report fires only when a comment or trouble code is
     * present, because the early return skips it when there is none.
     */
    override fun registerCommentPresentWithSkipCode() {
        val metadata = FenroFenError.RegisterCommentWithSkipCode

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (noCommentOrTroubleCode) return
        if (!flagsEnabled) return
        if (flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation) return
        registerErrorConsumer.sendUnactionedError(metadata)
        // Set only together with the unactioned report, so disabled flags or an ignored
        // FlowDeviation group leave the comment in place.
        commentShouldBeRemoved = true
    }

    var commentShouldBeRemoved = false
        private set

    // Optional index checks
    var successfulOptionalOmission = false
        private set
    /**
     * The omission fails only if optional indexes are enabled and either the justification or the
     * all-alarms photo is missing. E.g. enabled, comment present and photo exempt gives failed
     * false, so successfulOptionalOmission becomes true and nothing unactioned is sent.
     */
    override fun missingOptionalIndex() {
        val optionalIndexApplies = optionalIndexEnabled
        val metadata = FenroFenError.MissingOptional

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        var failed = true
        failed = failed and (noCommentOrTroubleCode || !allAlarmsPhotoExempt)
        failed = failed and optionalIndexApplies

        if (failed && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            if (!allAlarmsPhotoExempt) photoWasRequired = true
        }
        // A failure held back by flagsEnabled or the FlowDeviation rule sets neither this nor the
        // required flags.
        if (!failed) successfulOptionalOmission = true
    }

    /**
     * No-op: a comment requirement from the selected code neither reports nor changes state.
     */
    override fun selectedCodeRequiresComment() = Unit
    /**
     * Looks only at photo recency, not at photoRequirement, and tags the read whether or not the
     * error was reported.
     */
    override fun selectedCodeRequiresPhoto() {
        val metadata = FenroFenError.SelectedCodeMissingRequiredPhoto

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (!photoDateIsRecent && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            photoWasRequired = true
        }
        readShouldBeTaggedRequiringPhoto = true
    }

    override fun selectedCodeRequiresSkipCode() {
        val metadata = FenroFenError.SelectedCodeMissingRequiredSkip

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        // A skip trouble code already present satisfies this. The method never changes any state;
        // it only reports.
        if (troubleCodeSkipPresent) return
        if (!flagsEnabled) return
        if (flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation) return

        registerErrorConsumer.sendUnactionedError(metadata)
    }

    // Additional error checks
    override fun troubleCodeTextIsUnrecognised() =
        blockRegisterSave(FenroFenError.UnrecognisedTroubleCodeText)

    override fun selectedParentCodeMissingChild() =
        blockRegisterSave(FenroFenError.SelectedCodeMissingChild)

    override fun selectedChildCodeMissingParent() =
        blockRegisterSave(FenroFenError.SelectedCodeMissingParent)

    // Value-based validation
    override fun indexTooManyDials() {
        // Dial and decimal checks also need decimalChecksEnabled before they report unactioned,
        // but the flagged report and the photo tag don't depend on it.
        val validateIndexes = decimalChecksEnabled
        val usageWillBeInaccurate = noCommentOrTroubleCode || !redAlarmPhotoExempt
        val metadata = FenroFenError.TooManyDials

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (validateIndexes && usageWillBeInaccurate && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            if (!redAlarmPhotoExempt) photoWasRequired = true
        }
        // The tag follows the red-alarm requirement itself, so it's set even when a recent photo
        // made the check pass.
        if (photoRequirement.requiredForRedAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    override fun indexTooFewDials() {
        val validateIndexes = decimalChecksEnabled
        val usageWillBeInaccurate = noCommentOrTroubleCode || !redAlarmPhotoExempt
        val metadata = FenroFenError.NotEnoughDials

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (validateIndexes && usageWillBeInaccurate && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            if (!redAlarmPhotoExempt) photoWasRequired = true
        }
        if (photoRequirement.requiredForRedAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    /**
     * Same rule as indexTooManyDials, reported with the decimal error.
     */
    override fun indexTooManyDecimals() {
        val validateIndexes = decimalChecksEnabled
        val usageWillBeInaccurate = noCommentOrTroubleCode || !redAlarmPhotoExempt
        val metadata = FenroFenError.TooManyDecimals

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (validateIndexes && usageWillBeInaccurate && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            if (!redAlarmPhotoExempt) photoWasRequired = true
        }
        if (photoRequirement.requiredForRedAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    /**
     * Same rule as indexTooManyDials, reported with the decimal error.
     */
    override fun indexTooFewDecimals() {
        val validateIndexes = decimalChecksEnabled
        val usageWillBeInaccurate = noCommentOrTroubleCode || !redAlarmPhotoExempt
        val metadata = FenroFenError.NotEnoughDecimals

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (validateIndexes && usageWillBeInaccurate && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            if (!redAlarmPhotoExempt) photoWasRequired = true
        }
        if (photoRequirement.requiredForRedAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    /**
     * Fails without a justification, or without a recent photo when red alarms need one. A comment
     * alone doesn't excuse a missing photo.
     */
    override fun indexRedHigh() {
        val failed = noCommentOrTroubleCode || !redAlarmPhotoExempt
        val metadata = FenroFenError.HiCheckFailedRed

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (failed && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            if (!redAlarmPhotoExempt) photoWasRequired = true
        }
        if (photoRequirement.requiredForRedAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    /**
     * Considers only the all-alarms photo rule. A missing comment never makes amber checks fail or
     * sets commentWasRequired.
     */
    override fun indexAmberHigh() {
        val metadata = FenroFenError.HiCheckFailedAmber

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (!allAlarmsPhotoExempt && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (!allAlarmsPhotoExempt) photoWasRequired = true
        }
        if (photoRequirement.requiredForAllAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    override fun indexIsGreaterThanMaximum() {
        // Adds photoRequiredFlag on top of the red rules. E.g. comment present, red alarms exempt,
        // flag true and no recent photo gives failed true: photoWasRequired becomes true and
        // commentWasRequired stays false.
        val failed = noCommentOrTroubleCode || !redAlarmPhotoExempt || (photoRequiredFlag && !photoDateIsRecent)
        val metadata = FenroFenError.GreaterRegisterMaximum

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (failed && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            // Infix and binds tighter than ||, so this matches the photo part of failed.
            if (!redAlarmPhotoExempt || photoRequiredFlag  and !photoDateIsRecent) photoWasRequired = true
        }
        if (photoRequirement.requiredForRedAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    override fun indexRedLow() {
        val failed = noCommentOrTroubleCode || !redAlarmPhotoExempt
        val metadata = FenroFenError.LoCheckFailedRed

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (failed && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            if (!redAlarmPhotoExempt) photoWasRequired = true
        }
        if (photoRequirement.requiredForRedAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    override fun indexAmberLow() {
        val metadata = FenroFenError.LoCheckFailedAmber

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (!allAlarmsPhotoExempt && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (!allAlarmsPhotoExempt) photoWasRequired = true
        }
        if (photoRequirement.requiredForAllAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    override fun zeroConsumption() {
        // Treated like a red alarm: it needs a justification and, where red alarms require one, a
        // recent photo.
        val validateUsage = noCommentOrTroubleCode || !redAlarmPhotoExempt
        val metadata = FenroFenError.NoUsage

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (validateUsage && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            if (!redAlarmPhotoExempt) photoWasRequired = true
        }
        if (photoRequirement.requiredForRedAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    /**
     * Same rule as indexRedLow, reported as NegativeFlow.
     */
    override fun negativeConsumption() {
        val failed = noCommentOrTroubleCode || !redAlarmPhotoExempt
        val metadata = FenroFenError.NegativeFlow

        registerErrorConsumer.sendAnyFlaggedError(metadata)

        if (failed && flagsEnabled && !(flowDeviationIgnored && metadata.group == RegisterErrorGroup.FlowDeviation)) {
            registerErrorConsumer.sendUnactionedError(metadata)
            if (noCommentOrTroubleCode) commentWasRequired = true
            if (!redAlarmPhotoExempt) photoWasRequired = true
        }
        if (photoRequirement.requiredForRedAlarms()) readShouldBeTaggedRequiringPhoto = true
    }

    /**
     * Only stores the summary; it doesn't reset or recompute any of the flags.
     */
    override fun summarise(summary: RegisterValidationSummary) {
        this.summary = summary
    }

    /**
     * Set by failing non-blocking checks whose cause includes a missing photo. Blocking callbacks
     * never set it.
     */
    var photoWasRequired = false
        private set
    /**
     * Set only when a non-blocking check fails and no comment or trouble code exists.
     */
    var commentWasRequired = false
        private set
    /**
     * Set by the selected-code photo callback and by alarm checks whose requirement covers them,
     * whether they pass or fail.
     */
    var readShouldBeTaggedRequiringPhoto = false
        private set
}
