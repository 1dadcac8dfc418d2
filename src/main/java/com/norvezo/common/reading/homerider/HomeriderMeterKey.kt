/*
 * Resolves a meter key, which carries a pulse multiplier, from a reading's collection method.
 * Homerider uses the legacy UK lookup, while the LPWAN variants and BirdzG3 share the BirdzG3
 * lookup. The result is nullable, so callers must handle a missing key.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.reader.db.model.CollectionMethod
import java.math.BigDecimal

interface HomeriderMeterKey {
    val multiplier: BigDecimal
    val value: Int

    companion object {
        fun fromCollectionMethod(collectionMethod: CollectionMethod, value: Int): HomeriderMeterKey? {
            return when (collectionMethod) {
                CollectionMethod.Homerider -> LegacyUKMeterKey.getMeterKey(value)
                CollectionMethod.LPWANFixedNetwork,
                CollectionMethod.LPWANLora,
                CollectionMethod.LPWANMobile,
                CollectionMethod.LPWANSigfox,
                CollectionMethod.BirdzG3Mobile -> BirdzG3MeterKey.getMeterKey(value)
                else -> {
                    // Unlisted methods do not fail: they are logged at debug level and still
                    // resolved with the BirdzG3 lookup.
                    HomeriderReadBuilder.log.debug("Unexpected collection method $collectionMethod")
                    BirdzG3MeterKey.getMeterKey(value)
                }
            }
        }
    }
}
