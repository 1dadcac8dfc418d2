package com.norvezo.syvivik.viewmodel.configuration

/**
 * The field-less events GarraLinState.dispatch handles: both close events close the radio
 * reading state's active job, LaunchRfctAction/LaunchNfcToolAction open the configuration tool
 * for the target mid, ClearMiuWarningAction blanks the MIU transponder warning and SaveAction
 * revalidates the MIU selection while a warning shows.
 */
data object CloseActiveJobAction : ConfigurationEvent

data object CloseJobAction : ConfigurationEvent

data object ClearMiuWarningAction : ConfigurationEvent

data object SaveAction : ConfigurationEvent

data object LaunchRfctAction : ConfigurationEvent

data object LaunchNfcToolAction : ConfigurationEvent
