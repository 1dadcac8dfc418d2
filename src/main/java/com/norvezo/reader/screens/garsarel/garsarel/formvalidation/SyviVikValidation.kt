/*
 * Validates a meter's reading form before saving. It builds a SubmissionValidator from the view
 * model's read builder, trouble codes, comments and registers, and collects errors into a fresh
 * MeterReadState. It then adds photo and comment requirements to that state. When launchWorkflows
 * is set and nothing blocks saving, it may hand control to a workflow wizard and return early.
 * Otherwise it turns the collected errors into messages on the comment, reading and action view
 * models and sets the valid flag. Finally it logs one failed read for the first register in error
 * and enforces the route's maximum read attempts.
 */
package com.norvezo.reader.screens.garsarel.garsarel.formvalidation

import app.reader.registererrors.MeterReadState
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.dao.FailedReadBuilder
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.bravarix.SubmittedRegisterInput
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.ChildCodeMissingParent
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.IndexWithASkip
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.InvalidTroubleCodeEntered
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.MissingCommentRequired
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.MissingPhotoRequired
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.MissingTroubleCodePhotoRequired
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.ParentCodeMissingChild
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.SelectedCodesMissingRequiredSkipCodes
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.SelectedCodesMissingRequiredTextComment
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError.UnrecognisedTroubleCodeText
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError.HiCheckFailedRed
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError.LoCheckFailedRed
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError.NegativeFlow
import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError.NoUsage
import com.norvezo.reader.workflows.WorkflowName
import com.norvezo.reader.workflows.WorkflowName.Backflow
import com.norvezo.reader.workflows.WorkflowName.HighConsumption
import com.norvezo.reader.workflows.WorkflowName.LowConsumption
import com.norvezo.reader.workflows.WorkflowName.Rollover
import com.norvezo.reader.workflows.WorkflowName.Skip
import com.norvezo.reader.workflows.WorkflowName.ZeroConsumption
import org.slf4j.LoggerFactory

/**
 * Holds no state of its own; all work goes through the static run in the companion, which reads
 * and writes the GarsaRelViewModel passed in.
 */
class SyviVikValidation {

    /**
     * Result of the wizard block in run, used only to decide whether run returns early or carries
     * on to the message display.
     */
    enum class CheckForWorkflowsResult {
        WorkflowsLaunched, //meaning more of checking form request should be cancelled
        WorkflowsNotLaunchedFallback, //meaning checking form should continue using old logic
        WorkflowsExplicitlyEmpty //meaning checking form should stop and not fallback to old processing
    }

    companion object {

        val log = LoggerFactory.getLogger(SyviVikValidation::class.java)

        /**
         * Setting launchWorkflows to false skips the wizard block, so the method runs to its end
         * and returns the form's validity.
         */
        @JvmStatic
        fun run(launchWorkflows: Boolean, garsaRelViewModel: GarsaRelViewModel): Boolean {
            val meter = garsaRelViewModel.meter
            log.debug("Validating the reading form for mid: ${meter?.mid}")
            // A missing selection becomes an empty TroubleCodes, so the validator and the
            // containsSkip and containsEstimateRead checks get a non-null value; the comment
            // checks below re-read the nullable selection instead.
            val codes = garsaRelViewModel.commentViewModel.selectedTroubleCodes ?: TroubleCodes()
            val commentText = garsaRelViewModel.commentViewModel.troubleCodeFreeText
            val readingViewModel = garsaRelViewModel.readingViewModel
            val freeTextComment = garsaRelViewModel.commentViewModel.freeTextComment

            // --- Submitted Register Input Enrichment ---
            val submissionValidator = SubmissionValidator.build(
                readBuilder = garsaRelViewModel.readBuilder,
                troubleCodes = codes,
                comment = commentText,
                registers = meter.meterAttributes?.meterRegisters ?: emptyList(),
                enteredMainIndex = readingViewModel.indexTwoWay,
                enteredMainComment = freeTextComment,
                overrideAllowed = garsaRelViewModel.commentViewModel.skipped
            )
            // --- End of Submitted Register Input Enrichment ---

            // Initialise new form errors object for validation
            val readState = MeterReadState()

            // Re-check for new photos before saving
            val latestPhoto =
                Route.getInstance().photoDao.getLatestNonWebMeterPhoto(garsaRelViewModel.meter.mid)
            // phototime is null when no non-web photo is found; the same value feeds both the
            // submission check and the photo-age check below.
            val phototime = latestPhoto?.phototime

            // Perform SubmittedRegister-centric validation
            submissionValidator.validateSubmissions(
                codes,
                garsaRelViewModel.meterActionsViewModel.actionsViewModels,
                readState, phototime,
                garsaRelViewModel.surveySkipAllowedOnUnsavedPluginData(),
                readingViewModel.additionalRegisterRepository.currentlyMultireg(),
                meter.route.disableRegisterComments()
            )

            // Do photo validation
            if (!RegisterValidator.photoDateIsRecentEnough(phototime)) {
                // A photo is demanded only when the latest photo is not recent enough and the
                // meter requires one; this only flags the state, and the photo message is built
                // later from the form errors.
                if (garsaRelViewModel.meter.requirePhoto()) {
                    log.debug("Meter requires photo - forcing photo needed")
                    readState.flagPhotoNeeded()
                }
            }

            // Do comment validation
            val selectedCodes = garsaRelViewModel.commentViewModel.selectedTroubleCodes
            // No comment counts as given when the free text is blank and either nothing is
            // selected or the selection has no non-skip code, e.g. a lone skip code with blank
            // text still needs a comment on a meter that requires one.
            if (freeTextComment.isBlank() && (selectedCodes == null || !selectedCodes.containsNonSkip())) {
                if (garsaRelViewModel.meter.requireComment()) {
                    log.debug("Meter requires comment - forcing comment needed")
                    readState.flagReadCommentNeeded()
                    // Don't error here, just flag. Error messages are done below
                }
            }

            //Check selected codes for required comments
            val selectedCodes2 = garsaRelViewModel.commentViewModel.selectedTroubleCodes
            // The == true makes a null selection count as no match. Only the free-text comment is
            // checked here, not the trouble code free text, and the error added is one of the
            // trouble errors shown further down.
            if (selectedCodes2?.any { it.isRequireComment() } == true) {
                if (freeTextComment.isBlank()) {
                    readState.flagReadCommentNeeded()
                    readState.addFormValidationError(SelectedCodesMissingRequiredTextComment)
                }
            }

            // Flag as single register if the meter is singlereg
            if (!garsaRelViewModel.readingViewModel.additionalRegisterRepository.currentlyMultireg()) {
                // Uses the repository's current multireg state, while the wizard and comment
                // display below test meterAttributes.multireg instead.
                readState.flagAsSingleRegisterMeter()
            }

            // Preliminary view tidying
            if (readState.clearPromptsIfBlocked()) {
                // The clearing happens inside clearPromptsIfBlocked, whose result only drives this
                // log line.
                log.debug("Saving is blocked, clearing existing prompts")
            }

            // ---------- OPTIONALLY START WORKFLOW WIZARD ---------- \\
            if (launchWorkflows && !readState.flaggedErrors.hasErrorsThatBlockSaving()) {

                // Multireg meters always fall back; otherwise the wizard is tried only when the
                // route allows validation rules and no estimate code is selected, and in every
                // other case it falls back as well.
                val workflowPresentationResult =
                    //If multiregs are in play then don't display general workflows
                    if (garsaRelViewModel.meter.meterAttributes?.multireg == true) {
                        CheckForWorkflowsResult.WorkflowsNotLaunchedFallback
                    } else if (Route.getInstance().validationRulesAllowed() && !codes.containsEstimateRead()) {
                        // The wizard is primed with consumption and flow rate from the read state
                        // after validateSubmissions has worked on it, before any workflow is added
                        // or run.
                        garsaRelViewModel.actionViewModel.initValidationWizard(
                            readState.consumption,
                            readState.flowRate
                        )

                        val actionViewModel = garsaRelViewModel.actionViewModel

                        // Only errors filed under register id Int.MIN_VALUE drive workflows, the
                        // same key used for the register comment message and index error below; a
                        // null result becomes an empty list.
                        val readErrors =
                            readState.flaggedErrors.getErrorForRegisterId(Int.MIN_VALUE)
                                ?: listOf()
                        // A set, so repeated errors add one workflow, e.g. two NoUsage errors give
                        // ZeroConsumption once; it keeps insertion order, which is the order
                        // workflows are added below.
                        val workflowsRequired = mutableSetOf<WorkflowName>()

                        // Add any workflows required due to read errors
                        for (readError in readErrors) {
                            // Only these four error kinds map to workflows; any other error adds
                            // nothing.
                            when (readError) {
                                HiCheckFailedRed -> {
                                    workflowsRequired.add(HighConsumption)
                                }
                                LoCheckFailedRed -> {
                                    workflowsRequired.add(LowConsumption)
                                }
                                NegativeFlow -> {
                                    workflowsRequired.add(Backflow)
                                }
                                NoUsage -> {
                                    workflowsRequired.add(ZeroConsumption)
                                }
                                else -> {}
                            }
                        }

                        // Add any other required workflows
                        if (readState.rolledOver) {
                            workflowsRequired.add(Rollover)
                        }

                        // codes is never null here, so with no selection no Skip workflow is
                        // added.
                        if (codes.containsSkip()) {
                            workflowsRequired.add(Skip)
                        }

                        // Only show highcon and lowcon if neither backflow nor zeroconsumption is present
                        val route = garsaRelViewModel.meter.route
                        // Backflow or ZeroConsumption suppress the consumption workflows only when
                        // the route configures them. For example, NegativeFlow plus
                        // HiCheckFailedRed gives {HighConsumption, Backflow}, which is trimmed to
                        // {Backflow} if the route has a Backflow workflow and left as is if not.
                        if (route.getWorkflow(Backflow.workflowName) != null && workflowsRequired.contains(
                                Backflow
                            )
                        ) {
                            workflowsRequired.remove(LowConsumption)
                            workflowsRequired.remove(HighConsumption)
                        }
                        if (route.getWorkflow(ZeroConsumption.workflowName) != null && workflowsRequired.contains(
                                ZeroConsumption
                            )
                        ) {
                            workflowsRequired.remove(LowConsumption)
                            workflowsRequired.remove(HighConsumption)
                        }

                        //For wireless reads remove any workflows that are not viable in this way
                        val reading = garsaRelViewModel.reading
                        // Reads whose type reports isSelnoTec keep only workflows whose name is a
                        // key among the route workflows marked isAvailableForWireless; the
                        // explicit iterator lets entries be removed while looping.
                        if (reading != null && reading.readType.isSelnoTec()) {
                            val availableWirelessWorkflows =
                                Route.getInstance().workflows.filter { it.value.isAvailableForWireless }
                            val iterator = workflowsRequired.iterator()
                            while (iterator.hasNext()) {
                                val requiredWorkflow = iterator.next()
                                if (!availableWirelessWorkflows.containsKey(requiredWorkflow.workflowName)) {
                                    iterator.remove()
                                }
                            }
                        }

                        // Add in the workflows and run through them
                        for (workflowName in workflowsRequired) {
                            log.debug("Adding workflow name: ${workflowName.workflowName}")
                            garsaRelViewModel.actionViewModel.addWorkflow(workflowName)
                        }
                        // runWorkflow is given an empty callback; a true result means the wizard
                        // took over.
                        if (actionViewModel.runWorkflow { }) {
                            CheckForWorkflowsResult.WorkflowsLaunched
                        } else {
                            //Distinguish "no workflows" (fall back) from "no runnable steps" (don't fall back)
                            if (!workflowsRequired.isEmpty()) {
                                //Only skip old dialogs if all required workflows have zero steps
                                val allWorkflowsHaveNoSteps = workflowsRequired.all {
                                    // all() runs only on a non-empty set here. A workflow the
                                    // route does not define yields null, fails the test and forces
                                    // the fallback. For example, {Skip} with a configured Skip
                                    // workflow of zero steps gives WorkflowsExplicitlyEmpty.
                                    route.getWorkflow(it.workflowName)
                                        ?.retrieveConfiguredSteps(route)?.isEmpty() == true
                                }

                                if (allWorkflowsHaveNoSteps) {
                                    log.info("The only workflows received were not launched")
                                    CheckForWorkflowsResult.WorkflowsExplicitlyEmpty
                                } else {
                                    CheckForWorkflowsResult.WorkflowsNotLaunchedFallback
                                }
                            } else {
                                // No workflow was needed at all, so the older checks below still
                                // run.
                                CheckForWorkflowsResult.WorkflowsNotLaunchedFallback
                            }
                        }
                    } else {
                        CheckForWorkflowsResult.WorkflowsNotLaunchedFallback
                    }

                // Both early returns leave the trouble, comment and index messages and
                // actionViewModel.valid as they were, and log no failed read.
                when (workflowPresentationResult) {
                    CheckForWorkflowsResult.WorkflowsLaunched -> {
                        log.debug("Workflows were launched, delegating validation to these")
                        return false // Expecting user to have a workflow wizard to go through,
                        // wait until then before saving/displaying errors
                    }
                    CheckForWorkflowsResult.WorkflowsExplicitlyEmpty -> {
                        // Returns true even though the messages and the valid flag were not
                        // updated on this path.
                        return true
                    }
                    else -> { /* WorkflowsNotLaunchedFallback - no action, continue */
                    }
                }
            }
            // ---------- END OF OPTIONALLY START WORKFLOW WIZARD ---------- \\


            // Display trouble error message
            val troubleErrors = arrayOf(
                IndexWithASkip,
                InvalidTroubleCodeEntered,
                UnrecognisedTroubleCodeText,
                SelectedCodesMissingRequiredTextComment,
                MissingTroubleCodePhotoRequired,
                SelectedCodesMissingRequiredSkipCodes,
                ParentCodeMissingChild,
                ChildCodeMissingParent
            )
            // At most five trouble errors are shown. Each message ends in a newline and they are
            // joined with no separator, e.g. two errors give "A\nB\n".
            var troubleFormErrors = readState.filterContainingFormErrors(*troubleErrors)
                .take(5)
                .joinToString(separator = "") { ResourceUtils.getString(it.resourceId) + "\n" }
            // Messages whose resource strings are all blank would still leave newlines such as two
            // bare newlines; those are reset to an empty string.
            if (troubleFormErrors.isNotBlank()) {
                log.debug("Displaying trouble code error message: ${troubleFormErrors}")
            } else {
                troubleFormErrors = ""
            }
            garsaRelViewModel.commentViewModel.troubleCodeErrorMessage = troubleFormErrors

            // Display photo error message
            val photoErrors = arrayOf(MissingPhotoRequired, MissingTroubleCodePhotoRequired)
            // MissingTroubleCodePhotoRequired is in both lists, so it shows in the trouble text
            // and also sets addPhotoRequired.
            val photoRequired = readState.filterContainingFormErrors(*photoErrors).count() > 0
            garsaRelViewModel.actionViewModel.addPhotoRequired = photoRequired

            // Display comment error message
            val commentErrors = arrayOf(MissingCommentRequired)
            var commentMessage = ""
            if (readState.filterContainingFormErrors(*commentErrors).count() > 0) {
                commentMessage =
                    ResourceUtils.getString(FormValidationError.MissingCommentRequired.resourceId)
            }
            // The register-level comment message is fetched for key Int.MIN_VALUE; the branches
            // below decide whether it or commentMessage is shown.
            val registerCommentMessage =
                readState.unactionedRegisterErrors.commentErrorMessageForRegister(
                    Int.MIN_VALUE,
                    5
                )
            // Normalises a blank resource string to an empty one before it is assigned below.
            if (commentMessage.isBlank()) {
                commentMessage = ""
            }
            val registerCommentsDisabled = meter.route.disableRegisterComments()
            val saveBlockingErrorsPresent =
                readState.unactionedRegisterErrors.hasErrorsThatBlockSaving()
            // For multireg with register comments on, the register message goes to the main
            // register's field and the meter-level message goes to the comment view model.
            if (meter.meterAttributes?.multireg == true && !registerCommentsDisabled) {
                readingViewModel.additionalRegisterRepository.mainRegisterCommentError.value =
                    registerCommentMessage
                garsaRelViewModel.commentViewModel.commentErrorMessage = commentMessage
            } else if (meter.meterAttributes?.multireg == true && registerCommentsDisabled) {
                // For multireg with register comments off, one comment message is chosen.
                // Save-blocking errors clear it, one register in error shows that register's
                // message, several show a combined text, and none keeps the meter-level message.
                val errorInRegisters =
                    readState.unactionedRegisterErrors.whatRegistersHaveErrors()
                if (saveBlockingErrorsPresent) {
                    commentMessage = ""
                } else if (errorInRegisters.size == 1) {
                    commentMessage =
                        readState.unactionedRegisterErrors.commentErrorMessageForRegister(
                            errorInRegisters.first(),
                            5
                        )
                } else if (errorInRegisters.size > 1) {
                    // Joins the MissingCommentRequired text and another string resource with a
                    // colon and a space.
                    commentMessage = ResourceUtils.getString(MissingCommentRequired.resourceId) + ": " + ResourceUtils.getString(
                        2131821880
                    )
                }
                garsaRelViewModel.commentViewModel.commentErrorMessage = commentMessage
            } else {
                // In the remaining case, the register-level message is preferred and the
                // meter-level one is used only when that is blank.
                garsaRelViewModel.commentViewModel.commentErrorMessage =
                    if (registerCommentMessage.isNotBlank()) registerCommentMessage else commentMessage
            }

            // Display index error if present
            val highestIndexError =
                readState.unactionedRegisterErrors.getHighestPriorityIndexError(Int.MIN_VALUE)
            // Shows the highest priority index error for key Int.MIN_VALUE, or an empty string
            // when there is none.
            readingViewModel.indexErrorMessage =
                highestIndexError?.toMessage() ?: ""

            //Display popup message for general boolean action (even if valid, to prevent being missed)
            readState.filterContainingFormErrors(FormValidationError.AllOptionalOmitted)
                .firstOrNull()?.let { errorToDisplay: FormValidationError ->
                    garsaRelViewModel.actionGeneralValidationPopup.postValue(
                        ResourceUtils.getString(
                            errorToDisplay.resourceId
                        )
                    )
                }

            // Set indexviewmodel form validation error
            readingViewModel.additionalRegisterRepository.registerValidationErrors.value =
                readState.unactionedRegisterErrors

            // Validity comes from hasErrorsRequiringAction on the read state alone.
            var formIsValid: Boolean

            // ---------- APPLY RESULTS OF FORM ERRORS ---------- \\
            formIsValid = !readState.hasErrorsRequiringAction
            log.debug(if (formIsValid) "Form is valid" else "Form contains errors")
            garsaRelViewModel.actionViewModel.valid = formIsValid

            // The read builder's photo tag is set or removed only when the form is valid; an
            // invalid form leaves it unchanged.
            if (formIsValid && readState.readShouldBeTaggedRequiringPhoto) {
                garsaRelViewModel.readBuilder.flagReadRequiredPhoto()
            } else if (formIsValid && !readState.readShouldBeTaggedRequiringPhoto){
                garsaRelViewModel.readBuilder.removeReadRequiredPhoto()
            }
            // ---------- END OF APPLY RESULTS OF FORM ERRORS ---------- \\

            formIsValid = !readState.hasErrorsRequiringAction
            log.debug(if (formIsValid) "Form is valid" else "Form contains errors")
            garsaRelViewModel.actionViewModel.valid = formIsValid

            // -------------------- Log failed reads -------------------- \\
            for (sr: SubmittedRegisterInput in submissionValidator.submittedRegistersSorted) {
                // Logs a single failed read, for the first register that has an error,
                // using that register's highest priority error.
                val errorsByPriority = readState.unactionedRegisterErrors.getErrorForRegisterId(sr.id)
                    ?.maxByOrNull { it.priority }
                // submittedRegistersSorted sets which register is logged, and maxByOrNull keeps
                // the first error on a priority tie. For example, errors of priority 1 and 3 log
                // the priority 3 reason.
                if (errorsByPriority != null) {
                    val worstError: FenroFenError = errorsByPriority
                    val failedReadMeterRead = FailedReadBuilder(garsaRelViewModel.meter).apply {
                        reason = worstError.failedReadReason
                        // An entered index that does not parse leaves failedIndex null; otherwise
                        // the parsed value is passed through Conversion.cubesToLitres.
                        failedIndex = IndexUtils.parseIndexFromDecimalInput(sr.enteredIndex)?.let { Conversion.cubesToLitres(it) }
                    }
                    // Each run that reaches this point with a register error adds one failed read,
                    // and the attempt check below counts failed reads for the meter through the
                    // same dao.
                    Route.getInstance().failedReadDao.addFailedReadFromBuilder(failedReadMeterRead)
                    break
                }
            }
            // ---------- End of Log failed reads ---------- \\

            val maxReadAttempts = Route.getInstance().maxReadAttempts
            // A maximum of zero or less turns the attempt limit off.
            if (maxReadAttempts > 0) {
                val readAttemptsForMeter =
                    Route.getInstance().failedReadDao.countForMeter(garsaRelViewModel.meter.mid)
                log.debug("Max read attempts allowed : $maxReadAttempts, failed attempts: $readAttemptsForMeter")
                // The comparison is strictly greater, so with a maximum of 3 the fourth counted
                // failure trips it.
                if (readAttemptsForMeter > maxReadAttempts) {
                    garsaRelViewModel.actionViewModel.maxReadsReached = true
                    // Sets the reading's index to -1 after marking the maximum reached, then posts
                    // the dialog event; none of this changes the validity returned below.
                    garsaRelViewModel.reading.setIndexL(-1)
                    garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DisplayDialogEditMaxReads)
                    log.debug("Forcing maximum attempts skip")
                }
            }

            // Returns the validity computed before failed reads were logged and the attempt limit
            // was checked.
            return formIsValid
        }
    }
}
