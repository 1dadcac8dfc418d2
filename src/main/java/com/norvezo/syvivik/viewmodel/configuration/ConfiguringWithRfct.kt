/*
 * Represents a configuring state that carries only the meter id, mid.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class ConfiguringWithRfct(override val mid: Int) : ConfiguringState
