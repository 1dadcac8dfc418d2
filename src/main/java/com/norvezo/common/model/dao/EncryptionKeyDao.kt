/*
 * Looks up stored encryption keys for meter MIUs, mostly by passing calls to the generated
 * queries. The MIU-specific helpers shape the lookup values first: they widen signed fields to
 * unsigned numbers, try a second sequence form, or query the zero-stripped and padded forms
 * together.
 */
package com.norvezo.common.model.dao

import app.db.EncryptionKeyDao2
import app.db.EncryptionKeyEntity
import com.norvezo.common.masters.michaelrac.WMBusManufacturer
import com.norvezo.common.miu.NorvoviaMiu
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice

/**
 * Should only be constructed by the [com.norvezo.common.model.route.Route]
 */
class EncryptionKeyDao(private val encryptionKeyQueries: EncryptionKeyDao2) {
    fun getAll() = encryptionKeyQueries.getAll()

    fun getAllEncryptionKeysPaged(limit: Int, offset: Int) =
        encryptionKeyQueries.getAllEncryptionKeysPaged(limit, offset)

    fun insert(newKey: EncryptionKeyEntity) = encryptionKeyQueries.insert(newKey)

    fun markUsed(encryptionkeyId: Int, lastUsedAt: Long = System.currentTimeMillis()) =
        encryptionKeyQueries.markUsed(encryptionkeyId, lastUsedAt)

    fun getEncryptionKeyByMiuSequence(miuAsString: String) =
        encryptionKeyQueries.getEncryptionKeyByMiuSequence(miuAsString)

    fun getEncryptionKeyByMiuSequenceAndManufacturer(miuAsString: String, mfr: Short) =
        encryptionKeyQueries.getEncryptionKeyByMiuSequenceAndManufacturer(miuAsString, mfr)

    /**
     * Each field is masked to its unsigned range before the query, so a byte value of -1 is sent
     * as 255 and a manufacturer of -1 as 65535.
     */
    fun getEncryptionKeyForMBusMiu(miu: MBusMiu): EncryptionKeyEntity? =
        encryptionKeyQueries.getEncryptionKeyForMBusMiu(
            miu.manufacturer.toInt() and 0xFFFF,
            miu.miuseq.toLong() and 0xFFFFFFFF,
            miu.productVersion.toInt() and 0xFF,
            miu.deviceType.toInt() and 0xFF
        )

    /**
     * Tries the MIU string first, then the decimal form of seq only if it differs. Returns null
     * when neither has a Norvovia key.
     */
    fun getEncryptionKeyForNorvoviaMiu(miu: NorvoviaMiu): EncryptionKeyEntity? {
        // For example, a miuString of "00001234" with seq 1234 queries "00001234" first and then
        // "1234"; when both forms are equal, only one query runs.
        val miuCorrected = miu.miuString
        val miuAsLong = miu.seq.toString()
        val norvoviaShortId = WMBusManufacturer.MANUFACTURER_NORVOVIA.shortId

        return encryptionKeyQueries.getEncryptionKeyByMiuSequenceAndManufacturer(miuCorrected, norvoviaShortId)
            ?: if (miuCorrected != miuAsLong) {
                getEncryptionKeyByMiuSequenceAndManufacturer(miuAsLong, norvoviaShortId)
            } else null
    }

    fun getEncryptionKeysForPaddedOrUnpadded(miu: MiuDevice): List<EncryptionKeyEntity> {
        // With "000123", both "123" and "000123" are queried; a string of only zeros strips to
        // empty, and a string without leading zeros is passed twice unchanged.
        val firstNonZeroDigit = miu.miuString.indexOfFirst { it != '0' }

        val updatedMiuString = if (firstNonZeroDigit != -1)
            miu.miuString.subSequence(firstNonZeroDigit, miu.miuString.length)
        else ""

        val miuSequences = arrayOf(updatedMiuString.toString(), miu.miuString)
        return encryptionKeyQueries.getAllEncryptionKeysForSequences(miuSequences)
    }

    fun getForId(id: Int): EncryptionKeyEntity? = encryptionKeyQueries.getById(id)
}
