package com.norvezo.common.masters.itronwmbusdriver.gson

class MbusData {
    var FrameFormat: String? = null
    var RadioFrame: String? = null
    var MbusFrame: MbusFrame? = null
    /**
     * Same type as MbusFrame and holds a frame in the same layout.
     */
    var PartialMbusFrame: MbusFrame? = null
    /**
     * Defaults to 0, so a missing reading looks like an RSSI of 0.
     */
    var Rssi: Int = 0
    var RssiType: String? = null
    var ReceptionTime: String? = null
    var Cyble5Data: Cyble5Data? = null
    var IntelisWaterCellularData: IntelisWaterCellularData? = null
    var IntelisV2Data: IntelisV2Data? = null
    var AuthenticationStatus: String? = null
    /**
     * The spelling must stay as it is, because the property name is the JSON key.
     */
    var ReadTimeShiftInSecondes: Int = 0
}
