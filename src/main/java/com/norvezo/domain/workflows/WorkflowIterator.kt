package com.norvezo.domain.workflows

import java.util.Stack

/**
 * Immutable position in a tree of steps. left is the iterator this one was reached from, so
 * movePrev undoes a move. right is the parent to resume once a choice's sub-list runs out.
 */
data class WorkflowIterator(
    private val left: WorkflowIterator?,
    private val right: WorkflowIterator?,
    private val current: Int,
    private val list: List<WorkflowStep>,
    private val isAtEnd: Boolean = false
) {
    val currentStep: WorkflowStep?
        get() = list.getOrNull(current)

    fun moveNext(iWorkflowQuery: IWorkflowQuery): WorkflowIterator = moveNext(iWorkflowQuery, false)

    private fun moveNext(
        iWorkflowQuery: IWorkflowQuery,
        forceBreadthSearch: Boolean
    ): WorkflowIterator {
        var iter: WorkflowIterator? = null

        val currentList = list
        var cursor = current

        while (iter == null) {

            // Try descend deeper
            val choice =
                if (!forceBreadthSearch && cursor >= 0 && cursor < currentList.size) {
                    iWorkflowQuery.supplyChoice(currentList[cursor])
                } else {
                    null
                }

            // If we have a choice, map this list to ourselves for later return.
            if (choice != null && !choice.steps.isNullOrEmpty()) {
                val choiceIterator = WorkflowIterator(this, this, 0, choice.steps)
                // Non-null because choice.steps was checked non-empty, so index 0 exists.
                val currentStep = choiceIterator.currentStep!!
                iter = if (iWorkflowQuery.evaluateStepFlagFilter(currentStep)) {
                    choiceIterator
                } else {
                    // The first sub-step fails the filter, so advance from it inside the sub-list.
                    choiceIterator.moveNext(iWorkflowQuery, false)
                }
            }

            // Try move next
            if (iter == null) {
                cursor++
                val stepAtIndex = currentList.getOrNull(cursor)
                if (stepAtIndex != null) {
                    // We have a step at index.
                    if (iWorkflowQuery.evaluateStepFlagFilter(stepAtIndex)) {
                        // left = this records the pre-move position for movePrev. A step failing
                        // the filter leaves iter null, and the loop tries the next index.
                        iter = copy(left = this, current = cursor)
                    }
                } else {
                    if (hasNextOrUp()) {
                        // try go up.
                        val upRight = right
                        if (upRight != null) {
                            // Resume the parent past the step that owns this sub-list. left = this
                            // lets movePrev step back into the sub-list.
                            val upItem = upRight.moveNext(iWorkflowQuery, true)
                            if (upItem != null) {
                                iter = upItem.copy(left = this)
                                break
                            }
                        }
                    } else {
                        // Nothing is left here or in any parent, so this is returned unchanged,
                        // which plus reads as the end.
                        break
                    }
                }
            }
        }

        // If we couldn't go next or back then we're all out of options,
        // Default to current (no change).
        return iter ?: this
    }

    private fun hasNextOrUp(): Boolean {
        // This will return true if there are any more items left for GOING FORWARD
        // Normally this would just be "current + 1 in bounds" but due to scope/aliasing we
        // also consider "any forks up the chain" as a possible path forward.
        if (list.indices.contains(current + 1)) return true
        // Recurses through every parent, so the end of a sub-list still counts as having a next
        // step if any ancestor list does.
        if (right?.hasNextOrUp() == true) return true

        return false
    }

    /**
     * Only the root from forWorkflow has no left, because every move sets it.
     */
    fun isAtFirstStep(): Boolean = left == null

    fun isCompleted(): Boolean = isAtEnd

    fun movePrev(): WorkflowIterator {
        return left ?: this
    }

    override fun toString(): String {
        return "{ index = $current, left = \"${left?.currentStep?.id}\" | this = \"${currentStep?.id}\"" +
                " right = \"${right?.currentStep?.id}\" | isAtEnd = $isAtEnd }"
    }

    /**
     * Pushes this step, then its history, so the first step visited ends on top. Throws if current
     * is out of range, e.g. for an empty workflow.
     */
    fun trace(steps: Stack<WorkflowStep>) {
        steps.push(this.currentStep!!)
        left?.trace(steps)
    }

    companion object {
        fun forWorkflow(steps: List<WorkflowStep>): WorkflowIterator {
            return WorkflowIterator(null, null, 0, steps)
        }

        /**
         * moveNext returns an equal iterator when it cannot advance, so `it + it.moveNext(q)`
         * marks the end. Equality is data-class structural across the whole left/right chain.
         */
        operator fun WorkflowIterator.plus(iterator: WorkflowIterator): WorkflowIterator {
            return if (this == iterator) {
                iterator.copy(isAtEnd = true)
            } else {
                iterator
            }
        }

        /**
         * Only an ended receiver is replaced, by this or iterator with the end flag cleared.
         * Otherwise iterator is returned as is.
         */
        fun WorkflowIterator.mergeWithPrevious(
            useThis: Boolean,
            iterator: WorkflowIterator
        ): WorkflowIterator {
            return if (isAtEnd) {
                if (useThis) {
                    this.copy(isAtEnd = false)
                } else {
                    iterator.copy(isAtEnd = false)
                }
            } else {
                iterator
            }
        }
    }
}
