/*
 * ActivityLaunchingEffect carrying a mid, a completed radio read and a flag that says whether a
 * LorsaRel photo is required.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.domain.wirelessreading.RadioOperationResult

data class LaunchLorsaRelActivity(
    val mid: Int,
    val radioOperationResult: RadioOperationResult.ReadCompleted,
    val requiresLorsaRelPhoto: Boolean,
): ActivityLaunchingEffect
