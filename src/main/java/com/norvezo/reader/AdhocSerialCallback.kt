package com.norvezo.reader

import androidx.activity.result.ActivityResultCallback
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.domain.activity.BarcodeResult
import rx.functions.Action1

// kind picks the screen that receives a scanned serial: 0 adhoc activity, 1 fixed network fragment, else Homerider fragment
class AdhocSerialCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<BarcodeResult>, Action1<Read?> {
    override fun call(read: Read?) {
        // Each read of the deferred reading gets the meter's serial as its ad hoc serial; target
        // must then be the Meter, and a null read throws.
        read!!.setAdhocSerial((target as Meter?)!!.serial)
    }

    override fun onActivityResult(barcode: BarcodeResult) {
        when (kind) {
            0 -> {
                // The target must match kind, or the cast throws ClassCastException.
                val activity = target as AdhocActivity
                if (!barcode.printedBarcodeValue.isBlank()) activity.binding.meterSerial.setText(barcode.printedBarcodeValue)
            }
            1 -> {
                val fragment = target as FixedNetworkAdhocFragment
                if (!barcode.printedBarcodeValue.isBlank()) {
                    fragment.binding.serial.setText(barcode.printedBarcodeValue)
                    // Puts the cursor after the inserted serial.
                    fragment.binding.serial.setSelection(barcode.printedBarcodeValue.length)
                }
            }
            else -> {
                val fragment = target as HomeriderCybleIotSnFragment
                val serial = barcode.printedBarcodeValue
                // Checks isEmpty rather than isBlank, so a whitespace-only value is still written
                // here, unlike kinds 0 and 1.
                if (!serial.isEmpty()) {
                    fragment.binding.serial.setText(serial)
                    fragment.binding.serial.setSelection(fragment.binding.serial.length())
                }
            }
        }
    }
}
