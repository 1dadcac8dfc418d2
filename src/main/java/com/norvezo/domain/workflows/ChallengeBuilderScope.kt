/*
 * Lets workflow-building code configure a ChallengeBuilder through setters that assign its fields
 * directly; values are stored as given and a repeated call replaces the earlier one.
 */
package com.norvezo.domain.workflows

@WorkflowBuilderScope
class ChallengeBuilderScope internal constructor(
    private val challengeBuilder: ChallengeBuilder
) {
    fun setTitle(title: String) {
        challengeBuilder.title = title
    }

    fun setId(id: String) {
        challengeBuilder.id = id
    }

    fun setFlagFilter(flagFilter: List<FlagCheck>) {
        challengeBuilder.flagFilter = flagFilter
    }

    /**
     * matchesProperty and matchesGroup are separate fields; setting one leaves the other
     * unchanged.
     */
    fun setMatchesProperty(matchesProperty: String) {
        challengeBuilder.matchesProperty = matchesProperty
    }

    fun setMatchesGroup(matchesGroup: String) {
        challengeBuilder.matchesGroup = matchesGroup
    }
}
