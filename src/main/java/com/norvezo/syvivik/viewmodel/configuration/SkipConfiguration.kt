package com.norvezo.syvivik.viewmodel.configuration

/**
 * The user leaves the configuration step without configuring the meter.
 */
data object SkipConfiguration : NfcConfigEvent
