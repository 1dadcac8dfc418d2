/*
 * Enumerates five operation kinds, with Other for any kind not listed.
 */
package com.norvezo.domain.wirelessreading

enum class OperationType {
    DateTimeConfiguration,
    BluetoothConnection,
    LorsaRel,
    AlarmReset,
    Other,
}
