/*
 * Holds a schedule form's text fields and an expiry flag; EMPTY, all blank and not expired, marks
 * the no-data state.
 */
package com.norvezo.syvivik.domain.formdata

data class ScheduleDetailsData(
    val scheduleName: String,
    val fromDate: String,
    val dueDate: String,
    val surveyRequired: String,
    val schedulePurpose: String,
    val requestReference: String,
    val requestComment: String,
    val isExpired: Boolean = false,
) {
    /**
     * Data-class equality: isExpired true alone makes this true.
     */
    val isNotEmpty: Boolean
        get() = this != EMPTY

    companion object {
        val EMPTY = ScheduleDetailsData(
            scheduleName = "",
            fromDate = "",
            dueDate = "",
            surveyRequired = "",
            schedulePurpose = "",
            requestReference = "",
            requestComment = ""
        )
    }
}
