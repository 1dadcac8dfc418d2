/*
 * Carries the current LatLon as an ActivityLaunchingEffect with data-class value equality.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.domain.LatLon

data class LaunchEditMeterGpsActivity(val currentGps: LatLon) : ActivityLaunchingEffect
