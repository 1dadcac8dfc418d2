/*
 * ActivityLaunchingEffect carrying just the mid; data class gives value equality.
 */
package com.norvezo.syvivik.composable.effects

data class TakeAndReviewPhoto(val mid: Int): ActivityLaunchingEffect
