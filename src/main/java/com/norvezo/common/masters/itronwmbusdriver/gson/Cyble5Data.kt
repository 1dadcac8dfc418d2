package com.norvezo.common.masters.itronwmbusdriver.gson

class Cyble5Data {
    var DateAndTime: String? = null
    var Volume: Volume? = null
    /**
     * Nullable, unlike the arrays in CIBlock: callers must handle a missing index list.
     */
    var FdrIndexes: Array<Cyble5FDRIndex>? = null
    var DataAlarms: String? = null
}
