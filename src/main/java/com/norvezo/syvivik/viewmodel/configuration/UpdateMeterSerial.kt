/*
 * Carries meter serial text as a module-internal RfctConfigEvent.
 */
package com.norvezo.syvivik.viewmodel.configuration

internal data class UpdateMeterSerial(val serial: String) : RfctConfigEvent
