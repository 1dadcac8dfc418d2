package com.norvezo.common.masters.itronwmbusdriver.gson

class MbusFrame {
    var RawFrame: RawFrame? = null
    var CField: CField? = null
    var DeviceIdentification: DeviceIdentification? = null
    /**
     * Defaults to empty, so iterating is safe when no blocks are present.
     */
    var CIBlocks: Array<CIBlock> = arrayOf()
}
