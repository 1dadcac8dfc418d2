/*
 * Represents an Itron configuration event that carries the updated property reference text.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdatePropertyRef(val updatedPropertyRef: String) : ItronConfigEvent
