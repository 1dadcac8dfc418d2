/*
 * Lists the form validation errors, each tied to a string resource id for its message; every entry
 * keeps the default priority of 0.
 */
package com.norvezo.reader.screens.garsarel.garsarel.formvalidation

enum class FormValidationError(val resourceId: Int, val priority: Int = 0) {
    IndexWithASkip(2131821823),
    MeterActionsFailedValidation(2131821491),

    InvalidTroubleCodeEntered(2131821206),
    ParentCodeMissingChild(2131821727),
    ChildCodeMissingParent(2131820868),
    SelectedCodesMissingRequiredTextComment(2131821854),
    SelectedCodesMissingRequiredSkipCodes(2131822094),
    /**
     * Shares its resource id with InvalidTroubleCodeEntered, so both show the same message.
     */
    UnrecognisedTroubleCodeText(2131821206),
    MissingPhotoRequired(2131821851),
    MissingTroubleCodePhotoRequired(2131821855),
    MissingCommentRequired(2131821850),
    AllOptionalOmitted(2131821843)
}
