package com.norvezo.syvivik.viewmodel.configuration

/**
 * The user asks to configure the meter with the values now in the form.
 */
data object RequestConfiguration : NfcConfigEvent
