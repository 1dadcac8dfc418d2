/*
 * Handles three buttons of KeyRequestActivity, chosen by index: 0 runs the activity's key request
 * task behind a blocking progress message, 1 validates the typed MIU and queues it as a pending
 * request at the top of activity.keyItems, and any other index opens the barcode scanner. All
 * branches work through the activity's shared binding and keyItems list, so the binding must be
 * set before a click arrives.
 */
package com.norvezo.reader.screens.offlinemode

import android.view.View
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.utils.BarcodeSplitter

class KeyRequestClickListener(
    private val activity: KeyRequestActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Runs activity.keyRequestTask with the requesting-keys message shown while the UI
                // is blocked.
                BackgroundTask.startUIBlockingTask(
                    activity,
                    4,
                    ResourceUtils.getString(R.string.api_meter_requesting_keys),
                    activity.keyRequestTask
                )
            }

            1 -> {
                try {
                    val miuKey = activity.binding!!.miu.text.toString()
                    if (miuKey.isNotEmpty()) {
                        // Leading zeros are dropped for matching and storage, so "00012345"
                        // becomes "12345", while the typed text is kept as the display MIU.
                        val miu = miuKey.trimStart('0')

                        // Make sure not already pending internally and remotely
                        val keysToLookUp = activity.keyItems
                        // Matching is by whole MIU after stripping leading zeros, so an entry is
                        // refused only when the same MIU is already listed.
                        if (keysToLookUp.none { it.miu.trimStart('0') == miu }) {
                            // A non-null result from searchKey refuses the entry with the same
                            // message as a duplicate already in the list.
                            if (activity.searchKey(miu) == null) {
                                keysToLookUp.add(
                                    0, KeyRequestItem(
                                        miu, KeyStatus.PENDING, miuKey
                                    )
                                )
                                // Field and error are cleared only on success, so a refused entry
                                // stays visible for correction.
                                activity.binding!!.miu.setText("")
                                activity.binding!!.miuSerialWrapper.error = null
                            } else {
                                activity.binding!!.miuSerialWrapper.error =
                                    activity.getString(R.string.miu_pending_key_exists)
                            }
                        } else {
                            activity.binding!!.miuSerialWrapper.error =
                                activity.getString(R.string.miu_pending_key_exists)
                        }
                    } else {
                        activity.binding!!.miuSerialWrapper.error =
                            activity.getString(R.string.please_enter_miu)
                    }
                } catch (ex: Exception) {
                    // Any failure marks the MIU field itself rather than its wrapper, and the
                    // stack trace is printed.
                    activity.binding!!.miu.error = activity.getString(R.string.invalid_serial_fields)
                    ex.printStackTrace()
                }


            }

            else -> {
                // If activityResultLauncher is null the click does nothing; the scan is set up
                // with a BarcodeSplitter.
                activity.activityResultLauncher?.launch(
                    BarcodeAnalysisParameters().withBarcodeSplitting(
                        BarcodeSplitter()
                    )
                )
            }
        }
    }
}
