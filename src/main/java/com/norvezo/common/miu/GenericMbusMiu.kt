/*
 * Models a generic wireless M-Bus meter interface unit as four numeric fields and renders them as
 * a fixed-width, dash-separated string. Companion parsers build instances either from a full text
 * identifier alone, or from a sequence number plus an encryption key that supplies manufacturer,
 * product version and device type. The shared regex patterns come from MBusMiu, and the group
 * constants below select which captures are read.
 */
package com.norvezo.common.miu

import app.db.EncryptionKeyEntity
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice
import java.util.regex.Matcher

data class GenericMbusMiu(
    override val manufacturer: Short,
    override val miuseq: Int,
    override val productVersion: Byte,
    override val deviceType: Byte
) : MiuDevice(), MBusMiu {

    override val isGenericMiu: Boolean
        get() = true

    override val miuString: String
        get() {
            // Each field is zero-padded to a fixed width, e.g. manufacturer 5, miuseq 1234,
            // version 3, device 7 gives "0005-00001234-03-07".
            return manufacturer.toString().padStart(4, '0')    +"-"+
                   miuseq.toString().padStart(8, '0')          +"-"+
                   productVersion.toString().padStart(2, '0') +"-"+
                   deviceType.toString().padStart(2, '0')
        }

    companion object {
        /**
         * Capture-group indexes into MBusMiu.fullMBusFormat; groups 3 and 4 are never read here.
         */
        val MANUF_GROUP = 1
        val SEQ_GROUP = 2
        val VERSION_GROUP = 5
        val DEVICE_GROUP = 6

        /**
         * Only the sequence number comes from the text, which must already be the bare digits; the
         * other three fields are taken from the key.
         */
        private fun parseWithFullMiuAndKey(miu: String, key: EncryptionKeyEntity): GenericMbusMiu {
            return GenericMbusMiu(
                key.manufacturer!!.toShort(),
                miu.toInt(),
                key.productVersion!!.toByte(),
                key.mediumType!!.toByte()
            )
        }

        private fun parseWithShortMiuAndKey(miu: String, key: EncryptionKeyEntity): GenericMbusMiu {
            return GenericMbusMiu(
                key.manufacturer!!.toShort(),
                miu.toInt(),
                key.productVersion!!.toByte(),
                key.mediumType!!.toByte()
            )
        }

        /**
         * find() accepts a match anywhere in the string; toShort/toByte throw
         * NumberFormatException if a captured number exceeds that type's range.
         */
        fun parseGenericMBUSMiu(miuString: String): GenericMbusMiu? {
            val format: Matcher = MBusMiu.fullMBusFormat.matcher(miuString)
            if (format.find()) {
                val m = format.group(MANUF_GROUP).toShort()
                val s = format.group(SEQ_GROUP).toInt()
                val v = format.group(VERSION_GROUP).toByte()
                val d = format.group(DEVICE_GROUP).toByte()
                return GenericMbusMiu(m, s, v, d)
            }
            return null
        }

        /**
         * Order matters: the key check comes first, then a whole-string sequence-only match, and
         * only then a full-format search whose sequence group alone is kept.
         */
        fun parseWithMiuAndKey(miuString: String, key: EncryptionKeyEntity): GenericMbusMiu? {
            if (!key.hasNeededWmBusInformation()) {
                return null
            }
            MBusMiu.sequenceOnlyFormat.matcher(miuString).also { seqFormat ->
                if (seqFormat.matches()) {
                    return parseWithShortMiuAndKey(miuString, key)
                }
            }
            MBusMiu.fullMBusFormat.matcher(miuString).also { fullFormat ->
                if (fullFormat.find()) {
                    return parseWithFullMiuAndKey(fullFormat.group(SEQ_GROUP), key)
                }
            }
            return null
        }

    }

}
