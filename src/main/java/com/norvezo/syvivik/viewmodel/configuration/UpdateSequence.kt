/*
 * An ItronConfigEvent that carries an updated sequence as a String.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateSequence(val updatedSequence: String) : ItronConfigEvent
