/*
 * Carries a log period as raw text in an NfcConfigEvent, unparsed and unchecked here.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateLogPeriod(val logPeriod: String) : NfcConfigEvent
