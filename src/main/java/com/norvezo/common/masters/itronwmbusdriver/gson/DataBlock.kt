package com.norvezo.common.masters.itronwmbusdriver.gson

class DataBlock {
    var DIF: DIF? = null
    var VIF: VIF? = null
    /**
     * Any? lets one field hold whatever value type the block carries; callers must check the type.
     */
    var Value: Any? = null
}
