/*
 * Gson model of a product key in which every field is nullable and defaults to null. Companion
 * factories fill in only the manufacturer id and the key. toEncryptedProductKey then makes a copy
 * whose key is run through a caller-supplied cipher. That key is Base64 both before and after
 * encryption.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import android.util.Base64

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.norvezo.common.masters.michaelrac.WMBusManufacturer

import javax.crypto.Cipher

data class ProductKey(
    @SerializedName("ManufacturerIdNumber") @Expose var manufacturerIdNumber: Int? = null,
    @SerializedName("DeviceType") @Expose var deviceType: String? = null,
    @SerializedName("Version") @Expose var version: Int? = null,
    @SerializedName("IdNumber") @Expose var idNumber: Int? = null,
    @SerializedName("Key") @Expose var key: String? = null,
    @SerializedName("KeyType") @Expose var keyType: String? = null,
    @SerializedName("MacAddress") @Expose var macAddress: String? = null
) {
    companion object {
        /**
         * Decodes the Base64 key to raw bytes and passes them through cipher.doFinal, so the
         * cipher must already be initialised by the caller. It then re-encodes the result as
         * Base64 without line wrapping.
         */
        private fun encryptKey(key: String?, cipher: Cipher): String {
            val keyHex = Base64.decode(key, Base64.NO_WRAP)
            val encryptedKey = cipher.doFinal(keyHex)

            return Base64.encodeToString(encryptedKey, Base64.NO_WRAP)
        }

        /**
         * Each factory sets only the manufacturer id, taken from its WMBusManufacturer entry's
         * shortId via toInt(), together with the key. Device type, version, id number, key type
         * and MAC address stay null.
         */
        fun newNorrivia(key: String): ProductKey {
            val productKey = ProductKey()
            productKey.manufacturerIdNumber = WMBusManufacturer.MANUFACTURER_NORRIVIA_ELS.shortId.toInt()
            productKey.key = key
            return productKey
        }

        fun newSappel(key: String): ProductKey {
            val productKey = ProductKey()
            productKey.manufacturerIdNumber = WMBusManufacturer.MANUFACTURER_SAPPEL.shortId.toInt()
            productKey.key = key
            return productKey
        }

        fun newBadger(key: String): ProductKey {
            val productKey = ProductKey()
            productKey.manufacturerIdNumber = WMBusManufacturer.MANUFACTURER_BADGER.shortId.toInt()
            productKey.key = key
            return productKey
        }

        fun newHydrometer(key: String): ProductKey {
            val productKey = ProductKey()
            productKey.manufacturerIdNumber = WMBusManufacturer.MANUFACTURER_HYDROMETER.shortId.toInt()
            productKey.key = key
            return productKey
        }
    }

    /**
     * Uses the data class copy, so every other field carries over and this instance keeps its
     * unencrypted key.
     */
    fun toEncryptedProductKey(cipher: Cipher): ProductKey {
        return this.copy(key = encryptKey(this.key, cipher))
    }
}
