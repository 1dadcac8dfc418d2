/*
 * An NfcConfigEvent that carries the clearAlarms setting as a Boolean.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateClearAlarms(val clearAlarms: Boolean): NfcConfigEvent
