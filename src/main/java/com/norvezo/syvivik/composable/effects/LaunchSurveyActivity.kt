package com.norvezo.syvivik.composable.effects

import com.norvezo.syvivik.domain.surveys.IRdcSurveyIntent

/**
 * Despite its name, surveyIntent holds an IRdcSurveyIntent, which builds the Intent, rather than an Intent.
 */
data class LaunchSurveyActivity(val surveyIntent: IRdcSurveyIntent) : ActivityLaunchingEffect
