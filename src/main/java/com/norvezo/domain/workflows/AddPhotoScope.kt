/*
 * Lets workflow-building code fill in an AddPhotoBuilder through setters that each assign one
 * field directly; repeated calls replace the earlier value.
 */
package com.norvezo.domain.workflows

@WorkflowBuilderScope
class AddPhotoScope internal constructor(
    private val addPhotoBuilder: AddPhotoBuilder
) {

    fun setTitle(title: String) {
        addPhotoBuilder.title = title
    }

    fun setId(id: String) {
        addPhotoBuilder.id = id
    }

    fun setFlagFilter(flagFilter: List<FlagCheck>) {
        addPhotoBuilder.flagFilter = flagFilter
    }

    /**
     * Despite lacking a set prefix, this only assigns the flag on the builder.
     */
    fun optional(optional: Boolean) {
        addPhotoBuilder.optional = optional
    }

}
