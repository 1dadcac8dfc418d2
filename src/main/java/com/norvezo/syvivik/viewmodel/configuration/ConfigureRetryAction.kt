package com.norvezo.syvivik.viewmodel.configuration

/**
 * The user asks to run the configuration (again) with the values now in the form.
 */
data object ConfigureRetryAction : RfctConfigEvent
