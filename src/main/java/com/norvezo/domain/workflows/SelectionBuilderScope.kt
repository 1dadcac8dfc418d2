/*
 * Wraps a SelectionBuilder so DSL blocks can set its id, title and flag filter and append choices,
 * writing straight into it.
 */
package com.norvezo.domain.workflows

@WorkflowBuilderScope
class SelectionBuilderScope(private val selectionBuilder: SelectionBuilder) {
    fun addChoice(scopeFun: ChoiceBuilderScope.() -> Unit) {
        val choiceBuilder = ChoiceBuilder()
        val choiceBuilderScope = ChoiceBuilderScope(choiceBuilder)
        // The choice is built only after the block runs, so its settings are included; choices are
        // appended in call order.
        scopeFun(choiceBuilderScope)
        selectionBuilder.choices.add(choiceBuilder.build())
    }

    fun flagFilter(flagFilter: List<FlagCheck>) { selectionBuilder.flagFilter = flagFilter }
    fun setId(id: String) { selectionBuilder.id = id }
    fun setTitle(title: String) { selectionBuilder.title = title }
}
