/*
 * Pairs an MBusMiu with its log lines and a mutable key status, and looks up a readable device
 * name for it.
 */
package com.norvezo.reader.spy

import com.norvezo.common.masters.michaelrac.WMBusKnownDevice
import com.norvezo.reader.db.model.MBusMiu

data class MiuStats(
  val miu: MBusMiu,
  val lines: List<MiuLogLine> = emptyList(),
  var keyStatus: KeyStatus = KeyStatus.None,
) {
  /**
   * Null unless a WMBusKnownDevice entry matches the device type, manufacturer and product version
   * all at once.
   */
  val extraInfo = WMBusKnownDevice.entries.firstOrNull {
    miu.deviceType == it.deviceType.byteId && miu.manufacturer == it.manufacturer.shortId && miu.productVersion == it.productCodeByte
  }?.name
}
