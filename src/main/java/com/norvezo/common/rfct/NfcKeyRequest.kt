package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName as c_2
/**
 * Every field defaults to null, so any subset may be supplied.
 */
data class NfcKeyRequest(
    @c_2("ProductId") private val productId: String? = null,
    @c_2("ProductType") private val productType: String? = null,
    @c_2("SerialNumber") private val serialNumber: String? = null,
    @c_2("NfcCustomerKeyProtected") private val nfcCustomerKeyProtected: String? = null
)
