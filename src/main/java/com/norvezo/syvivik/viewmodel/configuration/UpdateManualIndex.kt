/*
 * A NorriviaConfigEvent that carries the new manual index as a raw String.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateManualIndex(val newManualIndex: String): NorriviaConfigEvent
