/*
 * Step builder whose fields are set first and then copied into a NumericInput step by build().
 */
package com.norvezo.domain.workflows

/**
 * By default the input is optional, has null min and max, and has decimal set to false.
 */
class NumericIndexBuilder(
    var id: String = "",
    var title: String = "",
    var flagFilter: List<FlagCheck> = listOf(),
    var optional: Boolean = true,
    var min: Double? = null,
    var max: Double? = null,
    var decimal: Boolean = false
) : WorkflowStepBuilder() {

    override fun build(): WorkflowStep.NumericInput {
        return WorkflowStep.NumericInput(
            id = id,
            title = title,
            flagFilter = flagFilter,
            optional = optional,
            max = max,
            min = min,
            decimal = decimal
        )
    }
}
