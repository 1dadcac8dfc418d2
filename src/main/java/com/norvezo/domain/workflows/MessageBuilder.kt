/*
 * Step builder whose build() makes a Message step from its id, title and flag filter, which
 * default to empty values.
 */
package com.norvezo.domain.workflows

class MessageBuilder(
    var id: String = "",
    var title: String = "",
    var flagFilter: List<FlagCheck> = listOf()
) : WorkflowStepBuilder() {

    override fun build(): WorkflowStep.Message {
        return WorkflowStep.Message(
            id = id,
            title = title,
            flagFilter = flagFilter
        )
    }
}
