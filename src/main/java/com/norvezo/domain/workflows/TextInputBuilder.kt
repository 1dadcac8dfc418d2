/*
 * Collects text-input step settings and builds a WorkflowStep.TextInput from them; by default the
 * step has no regex, allows multiple lines and is required.
 */
package com.norvezo.domain.workflows

class TextInputBuilder(
    var id: String = "",
    var title: String = "",
    var flagFilter: List<FlagCheck> = emptyList(),
    var regex: String? = null,
    var singleLine: Boolean = false,
    var optional: Boolean = false,
)
    : WorkflowStepBuilder()
{
    override fun build(): WorkflowStep.TextInput =
        WorkflowStep.TextInput(
            id = id,
            title = title,
            flagFilter = flagFilter,
            regex = regex,
            singleLine = singleLine,
            optional = optional)
}
