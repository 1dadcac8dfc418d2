/*
 * Value-equal ActivityLaunchingEffect data class wrapping a single Int mid.
 */
package com.norvezo.syvivik.composable.effects

data class ReplaceMeter(val mid: Int): ActivityLaunchingEffect
