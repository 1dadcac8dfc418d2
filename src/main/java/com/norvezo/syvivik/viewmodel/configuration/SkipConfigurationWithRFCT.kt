/*
 * Event that skips configuration with RFCT, optionally already confirmed.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class SkipConfigurationWithRFCT(val confirmed: Boolean = false) : ConfigurationEvent
