/*
 * Records a result status and survey fields; only the definition is nullable.
 */
package com.norvezo.syvivik.state

data class RdcItemStatus(
    val status: ResultStatus, val surveyDefinition: String?,
    val surveyType: String, val name: String, val surveyResult: String
)
