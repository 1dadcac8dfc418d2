package com.norvezo.common.masters.itronwmbusdriver.gson

class MeterConfiguration {
    /**
     * Reuses Volume for the pulse value, not a separate unit type.
     */
    var PulseValue: Volume? = null
}
