package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName as c_2
/**
 * Exponent and modulus are Strings, not numbers, and no encoding for them is set here.
 */
data class RsaPublicKey (
    @c_2("Exponent")
    val exponent: String,
    @c_2("Modulus")
    val modulus: String
)
