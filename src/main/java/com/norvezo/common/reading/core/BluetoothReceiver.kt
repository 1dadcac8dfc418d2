/*
 * Supplies a PIN automatically when Android broadcasts a Bluetooth pairing request for a device
 * whose name matches a transponder pattern. onReceive keeps only pairing-request broadcasts that
 * carry a device and hands them to forcePairing. forcePairing finds the first matching pattern in
 * knownPinCodes and pushes that type's default PIN through hidden BluetoothDevice methods reached
 * by reflection. A process-wide timestamp in the companion object allows at most one attempt per
 * minute.
 */
package com.norvezo.common.reading.core

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.widget.Toast
import com.norvezo.common.AppResources
import com.norvezo.common.ReaderApplication
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.ResourceUtils

/**
 * Answers Bluetooth pairing requests from known transponders with their default PIN.
 */
class BluetoothReceiver : BroadcastReceiver() {
    data class KnownPinCode(val regex: Regex, val defaultPin: String)

    /**
     * Built once per receiver from every TransponderType, with one entry per Bluetooth pattern and
     * none for types whose defaultPin is null.
     */
    private val knownPinCodes = TransponderType.values().flatMap { transponderType ->
        val knownTagNames = transponderType.bluetoothPatterns
        knownTagNames.mapNotNull {
            transponderType.defaultPin?.let { defaultPin ->
                KnownPinCode(it, defaultPin)
            }
        }
    }

    private fun forcePairing(device: BluetoothDevice) {
        try {
            // The timestamp is set before any name is checked, so a non-matching device also uses
            // up the window. For example, an attempt at 10 000 ms elapsed blocks all others until
            // 70 000 ms.
            if (SystemClock.elapsedRealtime() - lastAutomaticPinAttempt >= minDelayBetweenPinAttempts) {
                lastAutomaticPinAttempt = SystemClock.elapsedRealtime()
                for (knownPinCode in knownPinCodes) {
                    if (knownPinCode.regex.matches(device.name)) {
                        Toast.makeText(ReaderApplication.getAppContext(), ResourceUtils.getString(AppResources.string.pairing_transponder), Toast.LENGTH_SHORT).show()

                        Thread.sleep(100)

                        // convertPinToBytes is static, so the class object passed as receiver is
                        // ignored; the bytes are then set as the PIN and the pairing is confirmed.
                        val bytePin = BluetoothDevice::class.java.getMethod("convertPinToBytes", String::class.java).invoke(BluetoothDevice::class.java, knownPinCode.defaultPin) as ByteArray
                        device.javaClass.getMethod("setPin", ByteArray::class.java).invoke(device, bytePin)
                        device.javaClass.getMethod("setPairingConfirmation", Boolean::class.javaPrimitiveType).invoke(device, true)

                        // Only the first matching pattern, in TransponderType order, is used.
                        break
                    }
                }
            }
        } catch (e: Exception) { }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val device = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
        if (device != null && action == BluetoothDevice.ACTION_PAIRING_REQUEST) {
            forcePairing(device)
        }
    }

    companion object {
        private const val minDelayBetweenPinAttempts: Long = 60 * 1000

        private var lastAutomaticPinAttempt: Long = 0
    }
}
