/*
 * Handles clicks on the ad hoc screen. The mode passed in picks one of three actions: read the
 * typed serial, open GarsaRelActivity for the loaded meter, or start a barcode scan.
 */
package com.norvezo.reader

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.reader.screens.garsarel.GarsaRelActivity
import com.norvezo.reader.utils.BarcodeSplitter

internal class AdhocClickListener(val activity: AdhocActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Drops leading and trailing characters at or below space, so "  A12 " becomes
                // "A12".
                val fieldkey = activity.binding.meterSerial.getText().toString().trim { it <= ' ' }
                // populate meter
                if (activity.viewModel.validateForm(activity.displayedFragment!!, fieldkey)) {
                    // The meter is created and read only when validation passes, and
                    // displayedFragment must be set or the !! throws.
                    activity.viewModel.createAdhocMeter(fieldkey, activity.displayedFragment!!)
                    activity.viewModel.readMeter(activity.displayedFragment!!, activity)
                }
            }
            1 -> {
                if (activity.viewModel.meter != null) {
                    val bundle = Bundle()
                    bundle.putInt("meter_id", activity.viewModel.meter!!.id)

                    // The extras are put on the activity's own replaced intent, which is then
                    // started before this screen finishes.
                    activity.setIntent(Intent(activity, GarsaRelActivity::class.java))
                    activity.intent.putExtras(bundle)
                    activity.startActivity(activity.intent)
                    activity.finish()
                }
            }

            else -> activity.scanResultLauncher?.launch(
                BarcodeAnalysisParameters().withBarcodeSplitting(BarcodeSplitter())
            )
        }
    }
}
