/*
 * Dispatches offline map screen callbacks by index: 0 forwards chosen map styles and the held
 * state to OfflineMapsActivity.onMapStylesSelected. Any other index takes a region size result,
 * storing known sizes in the activity's private preferences and logging failed downloads.
 */
package com.norvezo.reader.screens.offlinemode

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState

class OfflineMapsActionHandler(
    private val extra: Any?,
    private val activity: Activity?,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val it = activity as OfflineMapsActivity
                OfflineMapsActivity.onMapStylesSelected(
                    (extra as MutableState<*>),
                    it,
                    p1 as List<*>
                )
            }

            else -> {
                @Suppress("NAME_SHADOWING")
                val p1 = p1 as OfflineMapsViewModel.RegionSize
                    // Size kinds other than known and failed fall through with no effect.
                    when (p1) {

                        is OfflineMapsViewModel.RegionSize.KnownRegionSize -> {
                            val vm = extra as OfflineMapsViewModel
                            // The preference key is the region text before the first "-", trimmed,
                            // so "North - 120 MB" gives "North"; null text gives "".
                            val region = (if (vm.regionText.value != null) {
                                vm.regionText.value!!.split("-").firstOrNull()?.trim()
                            } else {
                                null
                            }) ?: vm.regionText.value ?: ""
                            // A null activity throws here, while a null preferences object ends
                            // the call without storing.
                            with(activity!!.getPreferences(Context.MODE_PRIVATE) ?: return) {
                                with(edit()) {
                                    // A later size for the same region overwrites the earlier one;
                                    // apply writes in the background.
                                    putLong(region, p1.size)
                                    apply()
                                }
                            }
                        }

                        is DownloadFailed -> {
                            val msg = "$p1 whilst downloading offline map"
                            OfflineMapsViewModel.logger.error(msg)
                        }
                    }
            }
        }
    }
}
