/*
 * Wraps a magnetic tamper on/off flag as an NfcConfigEvent compared by value.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateMagneticTamper(val magneticTamper: Boolean) : NfcConfigEvent
