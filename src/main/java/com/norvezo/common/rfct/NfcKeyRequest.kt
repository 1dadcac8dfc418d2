/*
 * Request body whose four fields all default to null, so any subset can be built; callers cannot
 * read them back.
 */
package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName
data class NfcKeyRequest(
    @SerializedName("ProductId") private val productId: String? = null,
    @SerializedName("ProductType") private val productType: String? = null,
    @SerializedName("SerialNumber") private val serialNumber: String? = null,
    @SerializedName("NfcCustomerKeyProtected") private val nfcCustomerKeyProtected: String? = null
)
