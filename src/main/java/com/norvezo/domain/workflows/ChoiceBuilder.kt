/*
 * Mutable holder for a choice's fields, which build() turns into a Choice.
 */
package com.norvezo.domain.workflows

class ChoiceBuilder(
    var id: String = "",
    var title: String = "",
    var flag: String = "",
    var flagFilter: List<FlagCheck> = listOf(),
    val steps: MutableList<WorkflowStep> = mutableListOf()
) {

    /**
     * The steps list is passed as is, so the Choice shares it with the builder, and empty defaults
     * give a non-null flag.
     */
    fun build(): Choice {
        return Choice(
            id = id,
            title = title,
            flag = flag,
            flagFilter = flagFilter,
            steps = steps
        )
    }
}
