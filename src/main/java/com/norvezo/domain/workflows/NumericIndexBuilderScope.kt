/*
 * Writes each setter argument straight into the matching field of the wrapped numeric index
 * builder, without validating it. Unlike the step scopes, this scope extends no base scope.
 */
package com.norvezo.domain.workflows

@WorkflowBuilderScope
class NumericIndexBuilderScope(private val numericIndexBuilder: NumericIndexBuilder) {
    fun setDecimal(decimal: Boolean) {
        numericIndexBuilder.decimal = decimal
    }

    fun setFlagFilter(flagFilter: List<FlagCheck>) {
        numericIndexBuilder.flagFilter = flagFilter
    }

    fun setId(id: String) {
        numericIndexBuilder.id = id
    }

    /**
     * The value is stored unchanged, and this scope never compares it with the minimum.
     */
    fun setMax(max: Double) {
        numericIndexBuilder.max = max
    }

    fun setMin(min: Double) {
        numericIndexBuilder.min = min
    }

    fun setOptional(optional: Boolean) {
        numericIndexBuilder.optional = optional
    }

    fun setTitle(title: String) {
        numericIndexBuilder.title = title
    }
}
