package com.norvezo.syvivik.composable.effects

import survey.RdcLauncherResult

/**
 * Despite its name, surveyIntent holds an RdcLauncherResult rather than an Intent.
 */
data class LaunchSurveyActivity(val surveyIntent: RdcLauncherResult) : EffectMarker
