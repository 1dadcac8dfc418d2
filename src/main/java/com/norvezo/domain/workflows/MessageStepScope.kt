/*
 * Writes each setter argument straight into the matching field of the wrapped message builder, so
 * calling a setter again replaces the earlier value.
 */
package com.norvezo.domain.workflows

@WorkflowBuilderScope
class MessageStepScope(
    private val messageBuilder: MessageBuilder
) : BaseWorkflowScope() {
    fun setFlagFilter(flagFilter: List<FlagCheck>) {
        messageBuilder.flagFilter = flagFilter
    }

    fun setId(id: String) {
        messageBuilder.id = id
    }

    fun setTitle(title: String) {
        messageBuilder.title = title
    }
}
