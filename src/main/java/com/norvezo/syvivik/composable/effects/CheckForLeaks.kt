/*
 * ActivityLaunchingEffect data class with a single mid; equal when mids match.
 */
package com.norvezo.syvivik.composable.effects

data class CheckForLeaks(val mid: Int): ActivityLaunchingEffect
