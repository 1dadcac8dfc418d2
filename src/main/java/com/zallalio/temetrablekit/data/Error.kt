/*
 * Models a closed set of failure kinds, each subclass fixing its own numeric code and message, and
 * renders any of them as a JSON failure string.
 */
package com.zallalio.temetrablekit.data

sealed class Error constructor(val code: Int, val message: String) {


    /**
     * Builds the JSON by plain interpolation, so ScanError yields
     * {"IsSuccess":false,"ErrorCode":3,"message":"Bluetooth Scan failed"}.
     */
    override fun toString() =  """{"IsSuccess":false,"ErrorCode":${code},"message":"$message"}"""
    class PermissionNotGranted: Error(1, "Location or Bluetooth permissions are not granted")
    class BluetoothScanPermission: Error(2, "Bluetooth Scan permission error")
    class ScanError: Error(3, "Bluetooth Scan failed")
    class PacketDataFormatError: Error(4, "Invalid data packet")
    class BluetoothConnectionError: Error(5, "Cannot connect to bluetooth")
    class BluetoothDisconnectionError: Error(6, "Cannot disconnect from bluetooth socket")
    class DataReadError: Error(7, "Cannot read data from packet")
    class AlreadyScanningError: Error(8, "Service is already scanning")
}
