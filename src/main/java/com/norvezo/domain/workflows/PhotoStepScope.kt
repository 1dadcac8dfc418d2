/*
 * Writes each setter argument straight into the matching field of the photo builder passed in, so
 * whoever holds that builder sees the changes.
 */
package com.norvezo.domain.workflows

@WorkflowBuilderScope
class PhotoStepScope(
    private val photoBuilder: AddPhotoBuilder
) : BaseWorkflowScope() {
    fun setId(id: String) {
        photoBuilder.id = id
    }

    fun setOptional(optional: Boolean) {
        photoBuilder.optional = optional
    }

    fun setTitle(title: String) {
        photoBuilder.title = title
    }
}
