/*
 * Turns an integer reason into a j_2, choosing the translator by vendor API level.
 */
package app.windowarea

import androidx.window.area.j_2

object WindowAreaTranslator {

    internal fun translate(
        reason: Int,
        isSupported: Boolean = false,
        vendorApiLevel: Int = Q2.j_2.getSafeVendorApiLevel()
    ): j_2 {
        // Levels 3 and below use the legacy translator with isSupported; at level 4 and above
        // isSupported is ignored.
        return if (vendorApiLevel <= 3) {
            LegacyWindowAreaTranslator.translate(reason, isSupported)
        } else {
            ExtensionWindowAreaTranslator.translate(reason)
        }
    }
}
