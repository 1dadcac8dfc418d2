/*
 * Holds mutable challenge step settings, each defaulting to empty, and builds a Challenge workflow
 * step from them.
 */
package com.norvezo.domain.workflows

class ChallengeBuilder(
    var id: String = "",
    var title: String = "",
    var flagFilter: List<FlagCheck> = emptyList(),
    var matchesProperty: String = "",
    var matchesGroup: String = ""
) : WorkflowStepBuilder() {
    override fun build() = WorkflowStep.Challenge(id, title, flagFilter, matchesProperty, matchesGroup)
}
