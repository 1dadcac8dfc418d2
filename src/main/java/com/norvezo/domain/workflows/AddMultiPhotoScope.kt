/*
 * Exposes setters that each write one value straight into the wrapped AddMultiPhotoBuilder, with
 * no checking; a later call to the same setter overwrites the earlier value.
 */
package com.norvezo.domain.workflows

@WorkflowBuilderScope
class AddMultiPhotoScope internal constructor(
    private val addPhotoBuilder: AddMultiPhotoBuilder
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

    fun setMinPhotos(minPhotos: Int) {
        addPhotoBuilder.minPhotos = minPhotos
    }

    fun setMaxPhotos(maxPhotos: Int) {
        addPhotoBuilder.maxPhotos = maxPhotos
    }
}
