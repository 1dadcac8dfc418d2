package com.norvezo.common.masters.itronwmbusdriver.gson

class Volume {
    /**
     * Nullable, so a missing value stays distinct from zero.
     */
    var Value: Double? = null

    var Unit: String? = null
}
