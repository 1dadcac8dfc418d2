/*
 * Holds mutable single-photo step settings with defaults; build reads their current values on each
 * call.
 */
package com.norvezo.domain.workflows

class AddPhotoBuilder(
    var id: String = "",
    var title: String = "",
    var flagFilter: List<FlagCheck> = emptyList(),
    var optional: Boolean = false,
) : WorkflowStepBuilder() {
    override fun build() = WorkflowStep.AddPhoto(id, title, flagFilter, optional)
}
