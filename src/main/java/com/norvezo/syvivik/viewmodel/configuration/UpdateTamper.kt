/*
 * Carries a tamper on/off flag as a module-internal NfcConfigEvent.
 */
package com.norvezo.syvivik.viewmodel.configuration

internal data class UpdateTamper(val tamper: Boolean) : NfcConfigEvent
