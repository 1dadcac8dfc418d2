/*
 * Holds mutable multiple-photo step settings with defaults and builds a workflow step from them.
 */
package com.norvezo.domain.workflows

class AddMultiPhotoBuilder(
    var id: String = "",
    var title: String = "",
    var flagFilter: List<FlagCheck> = emptyList(),
    var photoLimit: Int = 1,
    var minPhotos: Int = 0,
    var maxPhotos: Int = 6
) : WorkflowStepBuilder() {
    /**
     * With the defaults, minPhotos is 0 and maxPhotos is 6.
     */
    override fun build() = WorkflowStep.AddMultiplePhotos(id, title, flagFilter, minPhotos, maxPhotos)
}
