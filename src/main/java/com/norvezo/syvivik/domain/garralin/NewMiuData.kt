/*
 * Holds, without logic, everything needed to set up a new MIU: the selectable RensaNorSection
 * options with a nullable fallback, an optional preselected collection method id, and the photo
 * categories offered.
 */
package com.norvezo.syvivik.domain.garralin

import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.utils.data.IdNamePairDto

/**
 * Each meter family, plus fixed network, gets its own scanning launcher, so callers must pick the
 * one that matches the chosen type.
 */
class NewMiuData(
    val fallbackMiuOption: RensaNorSection?,
    val availableRensaNorOptions: List<RensaNorSection>,
    val preselectedCollectionMethodId: Int?,
    val itronMiuScanLauncher: IBarcodeScanningLauncher,
    val homeriderMiuScanLauncher: IBarcodeScanningLauncher,
    val intelisMiuScanLauncher: IBarcodeScanningLauncher,
    val cyble5MiuScanLauncher: IBarcodeScanningLauncher,
    val aradMiuScanLauncher: IBarcodeScanningLauncher,
    val norriviaMiuScanLauncher: IBarcodeScanningLauncher,
    val bridetraMiuScanLauncher: IBarcodeScanningLauncher,
    val fixedNetworkScanLauncher: IBarcodeScanningLauncher,
    val wmbusMiuScanLauncher: IBarcodeScanningLauncher,
    val availablePhotoCategories: List<IdNamePairDto>
)
