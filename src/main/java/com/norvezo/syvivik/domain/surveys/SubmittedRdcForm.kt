/*
 * Holds a submitted survey's type and its result text, which may be null.
 */
package com.norvezo.syvivik.domain.surveys

data class SubmittedRdcForm(
    val surveyType: String,
    val rdcSurveyResult: String?,
)
