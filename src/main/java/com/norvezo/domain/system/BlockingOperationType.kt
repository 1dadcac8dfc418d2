/*
 * Lists seven plain operation kinds, carrying no data or behaviour.
 */
package com.norvezo.domain.system

enum class BlockingOperationType {
    RadioRead, GroupRead, MeterConfiguration, HardwareChange, RfctTool, NfcFieldTool, LeakMonitor
}
