/*
 * Defines one callback through which an implementer receives an RDCSurvey object.
 */
package com.norvezo.reader.ui.surveys

import com.norvezo.common.model.RDCSurvey

interface SurveyListCallbacks {
    fun onSurveySelected(id: RDCSurvey)
}
