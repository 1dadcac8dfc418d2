/*
 * Wraps a HardwareChange as an InitialStatus variant that holds nothing else.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.garralin.HardwareChange

data class New(
    val hardwareChange: HardwareChange
): InitialStatus
