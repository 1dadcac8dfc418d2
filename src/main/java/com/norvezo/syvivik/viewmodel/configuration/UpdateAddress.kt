/*
 * Carries an edited address string as an ItronConfigEvent.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateAddress(val updatedAddress: String): ItronConfigEvent
