/*
 * Immutable description of one survey item, its stored result and whether it is required or can be
 * skipped.
 */
package com.norvezo.syvivik.state

data class SurveyItemParameter (
    val surveyType: String,
    val resultStatus: ResultStatus,
    val name: String,
    val isRequired: Boolean,
    val surveyDefinition: String,
    val surveyResult: String,
    val surveySkipAllowed: Boolean
)
