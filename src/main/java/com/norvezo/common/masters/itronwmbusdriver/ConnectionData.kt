/*
 * Holds one driver connection's details, where id and type are read-only outside the class while
 * the address and mode arrays stay writable.
 */
package com.norvezo.common.masters.itronwmbusdriver

class ConnectionData {
    var connectionId: Int = 0
        private set
    var connectionType: String? = null
        private set
    var macAddress: String? = null
    var availableReceptionModes: Array<String> = emptyArray()
    var availableEmissionModes: Array<String> = emptyArray()
    var availableRadioFrequencies: Array<String> = emptyArray()
}
