/*
 * An NfcConfigEvent that carries the burst setting as a Boolean.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateBurst(val burst: Boolean): NfcConfigEvent
