/*
 * Bundles an Int mid with the meterSerial and index strings into one ActivityLaunchingEffect.
 */
package com.norvezo.syvivik.composable.effects

data class RadianConfiguration(val mid: Int, val meterSerial: String, val index: String) : ActivityLaunchingEffect
