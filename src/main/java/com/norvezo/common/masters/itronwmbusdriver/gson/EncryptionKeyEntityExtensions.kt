/*
 * Extension functions that turn an EncryptionKeyEntity into ProductKey lists or into a Product.
 * Every ProductKey is built by buildProductKey, which takes the entity's manufacturer, a device
 * type derived from its medium type, its version and its parsed miu, and tags the key with a
 * security-mode name. The three list builders differ only in which keys they include.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import app.db.EncryptionKeyEntity
import com.norvezo.common.masters.michaelrac.WMBusManufacturer
import com.norvezo.common.masters.michaelrac.WMBusMediumType
import com.norvezo.reader.db.utils.Base64Utils
import com.norvezo.reader.db.utils.IntParser
import com.norvezo.reader.db.utils.StringUtils2

object EncryptionKeyEntityExtensions {
    private fun EncryptionKeyEntity.buildProductKey(key: String?, securityMode: String): ProductKey {
        return ProductKey(
            manufacturerIdNumber = manufacturer,
            deviceType = WMBusMediumType.deviceTypeNameOrWater(mediumType),
            version = productVersion,
            idNumber = IntParser.parseInt(miu),
            key = if (StringUtils2.nullOrEmpty(key)) Base64Utils.ALL_ZEROS_KEY else key,
            keyType = securityMode
        )
    }

    fun EncryptionKeyEntity.asProductReadingKeysList(): List<ProductKey> = ArrayList<ProductKey>().apply {
        // Mode 5 and mode 7 entries are always added, even with no stored key, through the
        // substitution in buildProductKey.
        add(buildProductKey(mode5key, "MbusSecurityMode5"))
        add(buildProductKey(mode7key, "MbusSecurityMode7"))
        // The link-layer key is added only when it is present and isItronMeter is false.
        if (StringUtils2.notNullOrEmpty(linklayerkey) && !isItronMeter) {
            add(buildProductKey(linklayerkey, "LinkLayerSecurity"))
        }
    }

    fun EncryptionKeyEntity.asMode5AndMode7ProductKeyPair() = listOf(
        buildProductKey(mode5key, "MbusSecurityMode5"),
        buildProductKey(mode7key, "MbusSecurityMode7")
    )

    fun EncryptionKeyEntity.asProduct(): Product = Product(
        manufacturerIdNumber = manufacturer ?: 0,
        idNumber = IntParser.parseInt(miu, 0),
        version = productVersion ?: 0,
        deviceType = WMBusMediumType.deviceTypeNameOrWater(mediumType)
    )

    fun EncryptionKeyEntity.providedProductKeys(): List<ProductKey> = ArrayList<ProductKey>().apply {
        // Each key is added only if it is present, so the result can be empty.
        if (StringUtils2.notNullOrEmpty(mode5key))
            add(buildProductKey(mode5key, "MbusSecurityMode5"))
        if (StringUtils2.notNullOrEmpty(mode7key))
            add(buildProductKey(mode7key, "MbusSecurityMode7"))
        if (StringUtils2.notNullOrEmpty(linklayerkey))
            add(buildProductKey(linklayerkey, "LinkLayerSecurity"))
    }

    /**
     * True when the manufacturer equals the shortId, converted to Int, of either Itron entry in
     * WMBusManufacturer.
     */
    val EncryptionKeyEntity.isItronMeter
        get(): Boolean = manufacturer == WMBusManufacturer.MANUFACTURER_ITRON_ITU.shortId.toInt() ||
                manufacturer == WMBusManufacturer.MANUFACTURER_ITRON_ITW.shortId.toInt()
}
