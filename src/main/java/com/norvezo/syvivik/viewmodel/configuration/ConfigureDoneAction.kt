package com.norvezo.syvivik.viewmodel.configuration

/**
 * The user is done with the configuration step and skips configuring.
 */
data object ConfigureDoneAction : RfctConfigEvent
