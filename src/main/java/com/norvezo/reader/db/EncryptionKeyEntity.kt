/*
 * Stores per-meter key material as a Room row in the encryptionkeys table, and builds such rows
 * either from a JSON object or from a device model. parseFromJson keeps only non-empty strings and
 * passes every key string through urlSafeToStandard before storing it. inferModeZeroKeyForMeter
 * fills in identity fields only and leaves all keys null. hasNeededWmBusInformation checks the
 * three numeric fields that getEncryptionKeyForMBusMiu matches on.
 */
package com.norvezo.reader.db

import android.util.Base64
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.utils.IntUtils
import com.norvezo.reader.db.utils.StringUtils
import com.norvezo.reader.db.utils.JsonUtils2.safeMember
import com.norvezo.reader.db.utils.safeStringOrNull
import com.norvezo.reader.db.utils.urlSafeToStandard
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The unique index allows one row per miu string, so a REPLACE insert for a miu that already
 * exists removes the old row.
 */
@Entity(
    tableName = "encryptionkeys",
    indices = [Index("miu", name = "miu_index_ek", unique = true)]
)
data class EncryptionKeyEntity(
    /** The db ID of this encryption key record */
    @Expose(serialize = false)
    @PrimaryKey(autoGenerate = true)
    var encryptionkeyId: Int? = null,

    var miu: String? = null,
    var manufacturer: Int? = null,
    var mediumType: Int? = null,
    var mode5key: String? = null,
    var mode7key: String? = null,
    var nfcdeviceguid: String? = null,
    var nfcdevicekey: String? = null,
    var linklayerkey: String? = null,
    var productVersion: Int? = null,
    var firmwareversion: String? = null,
    var productType : String?=null,
    var thirdPartySerial: String? = null
): ReaderEntity {
    companion object {
        private val log: Logger = LoggerFactory.getLogger(EncryptionKeyEntity::class.java)

        /**
         * Returns null when no usable key is present or when any step of the parse throws.
         */
        fun parseFromJson(keyJson: JsonObject): EncryptionKeyEntity? {

            val key5 = safeMember(keyJson, "mode5Key")?.safeStringOrNull()
            val key7 = safeMember(keyJson, "mode7Key")?.safeStringOrNull()
            val keyLL = safeMember(keyJson, "linkLayerKey")?.safeStringOrNull()
            val nfcDeviceGuid = safeMember(keyJson, "nfcdeviceguid")?.safeStringOrNull()
            val nfcDeviceKey = safeMember(keyJson, "nfcdevicekey")?.safeStringOrNull()
            val productType = safeMember(keyJson, "producttype")?.safeStringOrNull()
            val thirdPartySerialNumber = safeMember(keyJson, "thirdpartyserial")?.safeStringOrNull()
            val firmwareVersion = safeMember(keyJson, "firmwareversion")?.safeStringOrNull()


            // An nfcdeviceguid, product type or serial alone is not enough to build an entity; at
            // least one of the four key strings must have content.
            if(key5.isNullOrEmpty() && key7.isNullOrEmpty() && keyLL.isNullOrEmpty() && nfcDeviceKey.isNullOrEmpty()){
                return null
            }

            return try {
                val entity = EncryptionKeyEntity()
                // If the JSON has no "miu" member, the lookup yields null and asString throws. The
                // catch below then turns that into a null result.
                entity.miu = IntUtils.parseInt(keyJson["miu"].asString).toString()
                log.debug("parsing miu info  for " +  entity.miu)
                // A missing member leaves the field null. A value that cannot be read as an Int
                // throws, and the whole entity is discarded.
                entity.manufacturer = keyJson["manufacturer"]?.asInt
                entity.mediumType = keyJson["mediumType"]?.asInt
                entity.productVersion = keyJson["productVersion"]?.asInt
                entity.firmwareversion = firmwareVersion

                // Empty strings are never stored; the field stays null instead.
                if(!thirdPartySerialNumber.isNullOrEmpty()){
                    entity.thirdPartySerial = thirdPartySerialNumber
                }

                if(!productType.isNullOrEmpty()){
                    entity.productType = productType
                }
                // Each key is stored only after urlSafeToStandard. getKeyAsHexString therefore
                // decodes with the standard alphabet.
                if(!key5.isNullOrEmpty()){
                    entity.mode5key = key5.urlSafeToStandard()
                }

                if(!key7.isNullOrEmpty()){
                    entity.mode7key = key7.urlSafeToStandard()
                }

                if(!keyLL.isNullOrEmpty()){
                    entity.linklayerkey = keyLL.urlSafeToStandard()
                }

                if(!nfcDeviceGuid.isNullOrEmpty()){
                    entity.nfcdeviceguid = nfcDeviceGuid
                }

                if(!nfcDeviceKey.isNullOrEmpty()){
                    entity.nfcdevicekey = nfcDeviceKey.urlSafeToStandard()
                }

                entity
            } catch (exception: Exception) {
                log.debug("Exception parsing miu info: ",  exception)
                null
            }
        }

        /**
         * A null key gives null. Otherwise the key is Base64-decoded with NO_WRAP and each byte is
         * rendered as hex.
         */
        fun getKeyAsHexString(key: String?): String? {
            if(key == null) return null
            val bytes = Base64.decode(key, Base64.NO_WRAP)
            return byteArrayToHexString(bytes)
        }

        /**
         * Each byte is formatted with "%02x", and the joined result is uppercased. An empty array
         * gives an empty string.
         */
        fun byteArrayToHexString(bytes: ByteArray): String {
            val builder = StringBuilder()
            for (b in bytes) {
                builder.append(StringUtils.format("%02x", b))
            }
            return builder.toString().uppercase()
        }

        @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
        private fun getKeyByte(key: String, aesCipher: Cipher?): String {
            val key_byte = Base64.decode(key, Base64.URL_SAFE or Base64.NO_WRAP)
            return if (aesCipher != null) {
                Base64.encodeToString(aesCipher.doFinal(key_byte), Base64.NO_WRAP)
            } else {
                Base64.encodeToString(key_byte, Base64.NO_WRAP)
            }
        }

        /**
         * Builds an entity with no keys. For an MBusMiu it carries the manufacturer, device type
         * as mediumType, and productVersion, so hasNeededWmBusInformation can pass.
         */
        fun inferModeZeroKeyForMeter(miu: MiuDevice?): EncryptionKeyEntity {
            if(miu is MBusMiu){
                val manufacturer = miu.manufacturer.toInt()
                val deviceType = miu.deviceType.toInt()
                val miuSeq = miu.miuseq.toString()
                val productVersion = miu.productVersion.toInt()
                return EncryptionKeyEntity(
                    miu = miuSeq,
                    manufacturer = manufacturer,
                    mediumType = deviceType,
                    productVersion = productVersion
                )
            }else{
                // For a non-MBus device only miu is set, so hasNeededWmBusInformation returns
                // false. A null device gives an entity with every field null.
                return EncryptionKeyEntity(
                    miu = miu?.miuString
                )
            }
        }


    }

    override fun entityPrimaryId(): Int {
        return encryptionkeyId ?: -1
    }
    /**
     * True only if all three fields are non-null and zero or above. For example, manufacturer 5,
     * productVersion 0 and mediumType -1 gives false.
     */
    fun hasNeededWmBusInformation(): Boolean{
        if(manufacturer != null && manufacturer!! >= 0 && productVersion != null && productVersion!! >= 0 && mediumType != null && mediumType!! >= 0){
            return true
        } else{
            return false
        }
    }
}
