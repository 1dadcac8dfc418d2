/*
 * Wraps an OptionalAction.GroupSkip action as an ActivityLaunchingEffect value.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.syvivik.domain.validation.OptionalAction

data class LaunchGroupSkipActivity(val action: OptionalAction.GroupSkip) : ActivityLaunchingEffect
