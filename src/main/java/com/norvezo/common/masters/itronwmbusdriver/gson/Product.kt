/*
 * Holds one product's identity for Gson, with each constructor property mapped and exposed under
 * the PascalCase JSON key in its annotation.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product(
    @SerializedName("ManufacturerIdNumber") @Expose var manufacturerIdNumber: Int,
    @SerializedName("IdNumber") @Expose var idNumber: Int,
    @SerializedName("Version") @Expose var version: Int,
    @SerializedName("DeviceType") @Expose var deviceType: String,
)
