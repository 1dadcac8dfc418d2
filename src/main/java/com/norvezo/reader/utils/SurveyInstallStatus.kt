package com.norvezo.reader.utils

/** State of the survey plugin as SurveyPluginUtils.calculatePluginInstallStatus finds it. */
enum class SurveyInstallStatus {
    /** A plugin answering the reader's current survey action is installed. */
    Installed,
    /** Only a plugin answering the older survey action is installed; this reader cannot use it. */
    NotCompatible,
    /** No survey plugin is installed. */
    NotInstalled
}
