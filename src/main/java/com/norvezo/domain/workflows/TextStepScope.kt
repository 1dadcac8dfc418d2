/*
 * Configures a text-input step in the workflow DSL. Each setter writes straight into the wrapped
 * TextInputBuilder, so all state lives there, and calling a setter again overwrites the earlier
 * value.
 */
package com.norvezo.domain.workflows

@WorkflowBuilderScope
class TextStepScope internal constructor(private val textInputBuilder: TextInputBuilder) {
    fun setId(id: String) {
        textInputBuilder.id = id
    }

    fun setTitle(title: String) {
        textInputBuilder.title = title
    }

    fun setflagFilter(flagFilter: List<FlagCheck>) {
        textInputBuilder.flagFilter = flagFilter
    }

    fun setRegex(regex: String) {
        textInputBuilder.regex = regex
    }

    fun setSingleLine(singleLine: Boolean) {
        textInputBuilder.singleLine = singleLine
    }

    fun setOptional(optional: Boolean) {
        textInputBuilder.optional = optional
    }
}
