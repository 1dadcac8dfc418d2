/*
 * Carries schedule details as text fields plus an expiry flag, with an all-empty sentinel standing
 * for "no details".
 */
package app.fieldwork.data

data class ScheduleDetailsData(
    val scheduleName: String,
    val fromDate: String,
    val dueDate: String,
    val surveyRequired: String,
    val schedulePurpose: String,
    val requestReference: String,
    val requestComment: String,
    val isExpired: Boolean
) {
    companion object {
        val EMPTY = ScheduleDetailsData("", "", "", "", "", "", "", false)
    }

    /**
     * Data-class equality compares fields, so any instance with every string "" and isExpired
     * false counts as empty, not only EMPTY itself.
     */
    fun isNotEmpty(): Boolean = this != EMPTY
}
