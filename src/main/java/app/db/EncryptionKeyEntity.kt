/*
 * Room row for the "encryptionkey" table. It holds per-meter key material and device metadata,
 * indexed on miu with case-insensitive comparison. parseFromJson builds a row from a downloaded
 * JSON object and converts URL-safe Base64 key strings to standard Base64 through Base64Utils.
 * inferModeZeroKeyForMeter builds a row with no keys from a MiuDevice. getKeyAsHexString turns a
 * stored Base64 key into uppercase hex.
 */
package app.db

import android.util.Base64
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.JsonObject
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.utils.Base64Utils
import com.norvezo.reader.db.utils.IntParser
import com.norvezo.reader.db.utils.JsonUtils2
import com.norvezo.reader.db.utils.StringUtils2
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Entity(
    tableName = "encryptionkey",
    indices = [Index("miu")],
    foreignKeys = []
)
data class EncryptionKeyEntity(
    @PrimaryKey(autoGenerate = true) var encryptionkeyId: Int? = null,
    @ColumnInfo(collate = ColumnInfo.NOCASE) var miu: String? = null,
    var manufacturer: Int? = null,
    var mediumType: Int? = null,
    var mode5key : String? = null,
    var mode7key : String? = null,
    var nfcdeviceguid: String? = null,
    var nfcdevicekey: String? = null,
    var linklayerkey: String? = null,
    var productVersion: Int? = null,
    var firmwareversion : String? = null,
    var productType: String? = null,
    var thirdPartySerial: String? = null,
    var downloadedAt: Long? = null,// when downloaded
    var lastUsedAt: Long? = null,
) : EntityWithId
{
    // Returns -1 while encryptionkeyId is still null, i.e. before Room auto-generates it on
    // insert.
    override fun entityPrimaryId(): Int {
        return encryptionkeyId ?: -1
    }

    // A null is treated as -1, so each of the three fields must be present and non-negative. A row
    // from the non-MBus branch of inferModeZeroKeyForMeter therefore always fails this check.
    fun hasNeededWmBusInformation() : Boolean {
        return ((manufacturer ?: -1)  >= 0) && ((productVersion ?: -1) >= 0) && ((mediumType ?: -1) >= 0)
    }

    companion object
    {
        private val LOGGER: Logger = LoggerFactory.getLogger(EncryptionKeyEntity::class.java)

        // Appends a two-digit %02x rendering of each byte and uppercases the whole string once at
        // the end.
        fun byteArrayToHexString(  bytes : ByteArray ) : String
        {
            val result = StringBuilder()
            for (i in bytes.indices)
            {
                result.append(StringUtils2.format("%02x", bytes[i]))
            }
            return result.toString().uppercase()
        }

        // Null gives null. Otherwise the text is decoded as standard Base64 with NO_WRAP, which
        // matches what parseFromJson stores. Malformed input makes Base64.decode throw
        // IllegalArgumentException.
        fun getKeyAsHexString(keystr: String?) : String? {
            if( keystr == null )
            {
                return null
            }

            return byteArrayToHexString(Base64.decode(keystr, Base64.NO_WRAP))
        }

        // For an MBusMiu, miuseq becomes miu and manufacturer, productVersion and deviceType
        // become Ints, so hasNeededWmBusInformation can pass. Any other device, or null, yields
        // only miu (null for a null device). Neither branch sets a key field.
        fun inferModeZeroKeyForMeter( miu: MiuDevice? ) : EncryptionKeyEntity {
            if( miu is MBusMiu )
            {
                val miuManufacturerCodeStr = miu.manufacturer.toInt()
                val miuSeqStr = miu.miuseq.toString()
                val miuManufacturerVersionStr = miu.productVersion.toInt()
                val miuDeviceTypeStr = miu.deviceType.toInt()

                return EncryptionKeyEntity(
                        miu = miuSeqStr,
                        manufacturer = miuManufacturerCodeStr,
                        mediumType = miuDeviceTypeStr,
                        productVersion = miuManufacturerVersionStr,
                  )
            }
            else {
                return EncryptionKeyEntity(
                    miu = miu?.miuString,
                    manufacturer = null,
                    mediumType = null,
                    productVersion = null,
                )
            }
        }

        fun parseFromJson( keyJson : JsonObject) : EncryptionKeyEntity?
        {
            val mode5keyStrVal = JsonUtils2.safeMember(keyJson, "mode5Key")?.let(JsonUtils2::safeStringOrNull)
            val mode7keyStrVal = JsonUtils2.safeMember(keyJson, "mode7Key")?.let(JsonUtils2::safeStringOrNull)
            val linklayerkeyStrVal = JsonUtils2.safeMember(keyJson, "linkLayerKey")?.let(JsonUtils2::safeStringOrNull)
            val nfcdeviceguidStrVal = JsonUtils2.safeMember(keyJson, "nfcdeviceguid")?.let(JsonUtils2::safeStringOrNull)
            val nfcdevicekeyStrVal = JsonUtils2.safeMember(keyJson, "nfcdevicekey")?.let(JsonUtils2::safeStringOrNull)

            val productTypeStrVal = JsonUtils2.safeMember(keyJson, "producttype")?.let(JsonUtils2::safeStringOrNull)
            val thirdPartySerialStrVal = JsonUtils2.safeMember(keyJson, "thirdpartyserial")?.let(JsonUtils2::safeStringOrNull)
            val firmwareVersionStrVal = JsonUtils2.safeMember(keyJson, "firmwareversion")?.let(JsonUtils2::safeStringOrNull)

            // nfcdeviceguid alone is not enough; without one of these four keys the method returns
            // null.
            if( !mode5keyStrVal.isNullOrEmpty() || !mode7keyStrVal.isNullOrEmpty() || !linklayerkeyStrVal.isNullOrEmpty() || !nfcdevicekeyStrVal.isNullOrEmpty())
            {
                try {
                    val encryptionKey = EncryptionKeyEntity()
                    // A missing or unparsable "miu" throws and lands in the catch below. Otherwise
                    // the stored miu is the parsed integer written back as text.
                    encryptionKey.miu = IntParser.parseInt(keyJson.get("miu").asString).toString()
                    LOGGER.debug("parsing miu info  for ${encryptionKey.miu}")

                    // A missing member gives null through ?., but a present non-numeric or JSON
                    // null value throws and the whole parse returns null.
                    encryptionKey.manufacturer =   keyJson.get( "manufacturer")?.asInt
                    encryptionKey.mediumType =    keyJson.get( "mediumType")?.asInt
                    encryptionKey.productVersion = keyJson.get( "productVersion")?.asInt
                    encryptionKey.firmwareversion = firmwareVersionStrVal

                    if (  thirdPartySerialStrVal.isNullOrEmpty()  ==false )
                        encryptionKey.thirdPartySerial = thirdPartySerialStrVal

                    if (  productTypeStrVal.isNullOrEmpty()  ==false )
                        encryptionKey.productType = productTypeStrVal

                    // The keys are stored in standard Base64 so that getKeyAsHexString can decode
                    // them with Base64.NO_WRAP.
                    if( mode5keyStrVal.isNullOrEmpty() == false )
                        encryptionKey.mode5key = Base64Utils.urlSafeToStandard(mode5keyStrVal)

                    if( mode7keyStrVal.isNullOrEmpty() == false )
                        encryptionKey.mode7key = Base64Utils.urlSafeToStandard(mode7keyStrVal)

                    if( linklayerkeyStrVal.isNullOrEmpty() == false )
                        encryptionKey.linklayerkey = Base64Utils.urlSafeToStandard(linklayerkeyStrVal)

                    if( nfcdeviceguidStrVal.isNullOrEmpty() == false )
                        // The GUID is copied unchanged, with no Base64 conversion.
                        encryptionKey.nfcdeviceguid = (nfcdeviceguidStrVal)
                    if( nfcdevicekeyStrVal.isNullOrEmpty() == false )
                        encryptionKey.nfcdevicekey = Base64Utils.urlSafeToStandard(nfcdevicekeyStrVal)

                    return encryptionKey
                }
                catch( exc : Exception  )
                {
                    // Any failure drops the whole entry instead of returning a partly filled row.
                    LOGGER.debug( "Exception parsing miu info: ", exc)
                    return null
                }
            }
            return null
        }
    }
}
