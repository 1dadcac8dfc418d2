/*
 * Defines a builder that gathers required actions triggered by validation errors on a submitted
 * form, then returns them as a set together with the relevant workflow matches. Callers add
 * actions through the error, survey and skip-workflow methods before calling build. The companion
 * factory creates a RequiredActionsBuilder from the caller's photo and comment state, the
 * resolver, the form's survey data and one flag taken from the current route.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.domain.workflows.WorkflowMatch
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.domain.validation.RequiredAction
import com.norvezo.syvivik.domain.validation.SubmittedForm

interface IRequiredActionsBuilder {
    fun addRequiredActionsForError(
        meter: Meter,
        registerInput: SubmittedForm.RegisterInput,
        formErrorType: SyviVikValidationError
    ): Boolean

    fun addRequiredAction(requiredAction: RequiredAction)
    fun checkAndAddRequiredSkipWorkflow(submittedForm: SubmittedForm)

    fun toRelevantWorkflowMatches(): List<WorkflowMatch>
    /**
     * The result is a Set, so equal actions added more than once appear only once.
     */
    fun build(): Set<RequiredAction>

    fun addRequiredConditionalSurvey(
        meter: Meter,
        registerInput: SubmittedForm.RegisterInput,
        conditionalSurvey: String,
        missingConditionalSurvey: SyviVikValidationError
    ): Boolean

    companion object {
        /**
         * Of the submitted form, only submittedRdcSurveyData is read here.
         */
        fun acquireBuilder(
            validationWorkflowResolver: ValidationWorkflowResolver,
            photoRequirement: PhotoRequirement,
            hasComment: Boolean,
            hasPhoto: Boolean,
            submittedForm: SubmittedForm
        ): IRequiredActionsBuilder {
            // The route singleton is read on each call, so the photo flag follows the route
            // current at that moment.
            val route = Route.getInstance()
            // commentAbsent is the inverse of hasComment, so a comment is asked for only when none
            // exists. maxIndexPhotoForced is taken from the route's max-index force-photo flag.
            return RequiredActionsBuilder(
                hasPhoto = hasPhoto,
                photoRequirement = photoRequirement,
                commentAbsent = hasComment.not(),
                maxIndexPhotoForced = route.isMaxIndexForcePhoto,
                validationWorkflowResolver = validationWorkflowResolver,
                submittedRdcSurveys = submittedForm.submittedRdcSurveyData
            )
        }
    }
}
