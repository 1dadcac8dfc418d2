/*
 * Data-class ActivityLaunchingEffect holding one Int, mid, compared by value.
 */
package com.norvezo.syvivik.composable.effects

data class ChangeMiu(val mid: Int): ActivityLaunchingEffect
