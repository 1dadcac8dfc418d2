package com.norvezo.syvivik.composable.effects

/**
 * An effect that starts another activity from the reading form. ActivityLaunchingEffects collects
 * them from SyviVikEffects2.activityLaunchingEffects and picks the launcher by the effect's type.
 */
interface ActivityLaunchingEffect : EffectMarker
