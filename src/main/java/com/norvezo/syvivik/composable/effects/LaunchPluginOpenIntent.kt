/*
 * Holds an Intent as an ActivityLaunchingEffect, so equal effects need the same Intent instance.
 */
package com.norvezo.syvivik.composable.effects

import android.content.Intent

data class LaunchPluginOpenIntent(val intent: Intent) : ActivityLaunchingEffect
