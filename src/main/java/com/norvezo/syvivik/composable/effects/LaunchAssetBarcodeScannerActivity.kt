/*
 * Pairs the isMiu flag with an IBarcodeScanningLauncher as one ActivityLaunchingEffect value.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.domain.IBarcodeScanningLauncher

data class LaunchAssetBarcodeScannerActivity(
    val isMiu: Boolean,
    val launcher: IBarcodeScanningLauncher,
) : ActivityLaunchingEffect
