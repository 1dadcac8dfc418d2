package com.norvezo.common.masters.itronwmbusdriver.gson

class Cyble5FDRIndex {
    /**
     * Nullable Int, so a missing interval stays null instead of turning into 0.
     */
    var Interval: Int? = null
    var Validity: String? = null
    var Value: Volume? = null
}
