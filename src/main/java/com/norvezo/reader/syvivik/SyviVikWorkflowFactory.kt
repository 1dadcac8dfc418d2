/*
 * Builds a RequiredActionCollector for a submitted reading form. It passes on the caller's flags,
 * takes the survey data from the form and reads the max-index photo flag from the Route singleton
 * at the time of the call.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.route.Route

/**
 * Creates the required actions builder for a submitted reading form.
 */
object SyviVikWorkflowFactory {
    fun acquireBuilder(
        validationWorkflowResolver: WorkflowResolver,
        photoRequirement: PhotoRequirement,
        submittedForm: SubmittedForm,
        requireBluetoothPrinter: Boolean,
        commitReadingOnCompleteSurvey: Boolean,
        skipPhotosOnValidationsFails: Boolean,
        setHasChangesOnComplete : Boolean = true,
        shouldWaitForComplete: Boolean = false,
    ): RequiredActionsBuilder {
            // Only one argument is named and the rest are positional, so their order must match
            // the RequiredActionCollector constructor exactly; swapping two of the Boolean flags
            // would still compile.
            return RequiredActionCollector(
                requireBluetoothPrinter,
                photoRequirement,
                isMaxIndexForcePhoto = Route.getInstance().isMaxIndexForcePhoto,
                validationWorkflowResolver,
                submittedForm.submittedRdcSurveyData,
                submittedForm,
                commitReadingOnCompleteSurvey,
                skipPhotosOnValidationsFails,
                setHasChangesOnComplete,
                shouldWaitForComplete
            )
    }
}
