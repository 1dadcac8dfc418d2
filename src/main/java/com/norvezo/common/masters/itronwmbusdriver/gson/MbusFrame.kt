/*
 * Gson target for a parsed frame: the raw frame, the C field, the device identification and the
 * CIBlock array, which defaults to empty.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class MbusFrame {
    @SerializedName("RawFrame") var rawFrame: RawFrame? = null
    @SerializedName("CField") var cField: CField? = null
    @SerializedName("DeviceIdentification") var deviceIdentification: DeviceIdentification? = null
    @SerializedName("CIBlocks") var ciBlocks: Array<CIBlock> = arrayOf()
}
