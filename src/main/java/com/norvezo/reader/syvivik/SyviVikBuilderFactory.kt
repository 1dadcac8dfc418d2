/*
 * Creates the collector that turns validation errors into required actions, combining caller
 * options with route settings.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.route.Route
import com.norvezo.syvivik.domain.validation.SubmittedForm

object SyviVikBuilderFactory {

    fun acquireBuilder(
        validationWorkflowResolver: SyviVikWorkflowResolver,
        photoRequirement: PhotoRequirement,
        submittedForm: SubmittedForm,
        alwaysRequirePhoto: Boolean,
        requiresSignature: Boolean,
        maskRegisterInput: Boolean,
    ) : RequiredActionCollector2 {

        // Read from the current route on each call, so a route change affects the next builder.
        val requireOnRegisterMaximum = Route.getInstance().isMaxIndexForcePhoto
        // The survey data is taken from the submitted form, and the whole form is passed as well.
        return RequiredActionCollector(
            alwaysRequirePhoto,
            photoRequirement,
            requireOnRegisterMaximum,
            validationWorkflowResolver,
            submittedForm.submittedRdcSurveyData,
            submittedForm,
            requiresSignature,
            maskRegisterInput
        )
    }

}
