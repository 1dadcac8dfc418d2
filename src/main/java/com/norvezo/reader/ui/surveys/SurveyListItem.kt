/*
 * Describes one survey list row; isRequired reads the survey's flag and is false when survey is
 * null.
 */
package com.norvezo.reader.ui.surveys

import com.norvezo.common.model.RDCSurvey

data class SurveyListItem(
    val survey: RDCSurvey?,
    val name: String,
    val isPendingForMeter: Boolean = false,
    val isCompletedForMeter: Boolean = false,
    val type: String?
) {
    val isRequired: Boolean
        get() = survey?.isRequired ?: false
}
