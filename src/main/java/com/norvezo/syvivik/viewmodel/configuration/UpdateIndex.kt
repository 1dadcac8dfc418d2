/*
 * An NfcConfigEvent that carries the index as a String, which is not parsed here.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateIndex(val index: String): NfcConfigEvent
