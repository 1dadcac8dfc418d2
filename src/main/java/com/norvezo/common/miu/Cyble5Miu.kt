/*
 * Models a device by manufacturer, serial, product version and device type, with all but the
 * serial defaulting to the known Cyble5 entry. Both builders read only a sequence from the string
 * through the shared sequence-only pattern and return null when it does not match. One builder
 * fills the other fields from an encryption key record and also returns null when that record
 * lacks the needed wM-Bus information. The other keeps the defaults.
 */
package com.norvezo.common.miu

import app.db.EncryptionKeyEntity

import com.norvezo.common.masters.michaelrac.WMBusKnownDevice
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice

data class Cyble5Miu @JvmOverloads constructor(
    override val manufacturer: Short = WMBusKnownDevice.Cyble5.manufacturer.shortId,
    override val miuseq:  Int,
    override val productVersion: Byte = WMBusKnownDevice.Cyble5.productCodeByte,
    override val deviceType: Byte = WMBusKnownDevice.Cyble5.deviceType.byteId,
) : MiuDevice(), MBusMiu {
    /**
     * A serial of 123 renders as "00000123".
     */
    override val miuString: String
        get() = miuseq.toString().padStart(8, '0')

    companion object{
        fun buildCyble5WithKey(miuString: String, encryptionKeyEntity: EncryptionKeyEntity) : Cyble5Miu?
        {
            if (!encryptionKeyEntity.hasNeededWmBusInformation())
                return null
            val oldMiuFormat = MBusMiu.sequenceOnlyFormat.matcher(miuString)
            if (oldMiuFormat.find()) {
                // The arguments are positional, so the key record's medium type fills the
                // deviceType slot.
                return Cyble5Miu(
                    encryptionKeyEntity.manufacturer!!.toShort(),
                    oldMiuFormat.group(1).toInt(),
                    encryptionKeyEntity.productVersion!!.toByte(),
                    encryptionKeyEntity.mediumType!!.toByte(),
                )
            }
            return null
        }

        fun parseCyble5LegacyFormat(miuString: String) : Cyble5Miu?
        {
            val oldMiuFormat = MBusMiu.sequenceOnlyFormat.matcher(miuString)
            if (oldMiuFormat.find()) {
                return Cyble5Miu(
                    miuseq = oldMiuFormat.group(1).toInt()
                )
            }
            return null
        }
    }
}
