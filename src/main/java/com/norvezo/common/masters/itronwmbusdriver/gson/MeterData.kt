package com.norvezo.common.masters.itronwmbusdriver.gson

/**
 * Same layout as the head of Cyble5Data, with Alarms in place of DataAlarms.
 */
class MeterData {
    var DateAndTime: String? = null
    var Volume: Volume? = null
    var Alarms: String? = null
}
