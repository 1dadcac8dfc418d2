/*
 * Gson target for the "DIF" object inside a DataBlock, holding raw bytes, length, storage number,
 * data and function fields, and several flags that default to 0 or false.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class DIF {
    @SerializedName("RawBytes") var rawBytes: String? = null
    @SerializedName("Length") var length: Int = 0
    @SerializedName("StorageNumber") var storageNumber: Int = 0
    @SerializedName("DataField") var dataField: String? = null
    @SerializedName("FunctionField") var functionField: String? = null
    @SerializedName("HasDataToFollow") var hasDataToFollow: Boolean = false
    @SerializedName("StorageNumberLSB") var storageNumberLSB: Boolean = false
    @SerializedName("IsFillingDIF") var isFillingDIF: Boolean = false
    /**
     * The elements are typed Any, so Gson fills them with its generic maps, lists, strings,
     * numbers or booleans rather than with a dedicated class.
     */
    @SerializedName("DIFEInfos") var difeInfos: Array<Any> = arrayOf()
}
