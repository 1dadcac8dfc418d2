/*
 * Singleton user intention that reports the SaveSurvey type and prints as "SaveSurvey".
 */
package com.norvezo.reader.rdc.viewmodel

data object SaveSurveyIntention : RdcUserIntention() {
    override val rdcUserIntentionType: RdcUserIntentionType
        get() = RdcUserIntentionType.SaveSurvey

    override fun toString(): String = "SaveSurvey"
}
