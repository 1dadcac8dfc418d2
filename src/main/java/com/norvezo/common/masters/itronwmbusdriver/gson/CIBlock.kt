/*
 * Gson target for one element of an MbusFrame's "CIBlocks" array, holding status, access number,
 * encryption status, raw data, a nested ConfigurationField and the DataBlock list.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class CIBlock {
    @SerializedName("Status") var status: String? = null
    @SerializedName("AccessNumber") var accessNumber: Int = 0
    @SerializedName("ConfigurationField") var configurationField: ConfigurationField? = null
    @SerializedName("EncryptionStatus") var encryptionStatus: String? = null
    @SerializedName("RawData") var rawData: String? = null
    @SerializedName("RawDataBytes") var rawDataBytes: String? = null
    @SerializedName("CIField") var ciField: String? = null
    /**
     * Defaults to an empty array, so callers can iterate without a null check when the key is
     * absent from the JSON.
     */
    @SerializedName("DataBlocks") var dataBlocks: Array<DataBlock> = arrayOf()
}
