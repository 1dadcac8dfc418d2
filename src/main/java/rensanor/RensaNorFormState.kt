/*
 * Carries everything the RensaNor form needs: the selectable sections, an optional fallback
 * section, an optional preselected collection method id, one barcode scanning launcher per MIU
 * kind plus one for fixed network, and the photo categories to offer.
 */
package rensanor

import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.utils.data.IdNamePairDto

/**
 * All properties are read-only and set at construction; only fallbackMiuOption and
 * preselectedCollectionMethodId may be null.
 */
class RensaNorFormState(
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
    val availablePhotoCategories: List<IdNamePairDto>,
)
