/*
 * Holds mutable settings for a selection step and passes them into a WorkflowStep.Selection when
 * build is called; unset fields keep empty defaults.
 */
package com.norvezo.domain.workflows

class SelectionBuilder(
    var id: String = "",
    var title: String = "",
    var flagFilter: List<FlagCheck> = emptyList(),
    var choices: MutableList<Choice> = mutableListOf()
)
    : WorkflowStepBuilder()
{
    override fun build(): WorkflowStep =
        WorkflowStep.Selection(
            id = id,
            title = title,
            flagFilter = flagFilter,
            choices = choices)
}
