/*
 * Gson-mapped RSA public key, with exponent and modulus kept as strings.
 */
package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName
data class RsaPublicKey (
    @SerializedName("Exponent")
    val exponent: String,
    @SerializedName("Modulus")
    val modulus: String
)
