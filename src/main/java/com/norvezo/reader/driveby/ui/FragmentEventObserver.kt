/*
 * Turns LiveData events for the map fragment into UI actions: moving the map camera, opening the
 * transponder wizard, or opening a meter's detail screen. Each observer is built with a fixed
 * kind, and the event is cast to the type that kind expects, so a payload of the wrong type throws
 * ClassCastException.
 */
package com.norvezo.reader.driveby.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.driveby.mvvm.CameraRequest
import com.norvezo.reader.screens.garsarel.GarsaRelActivity
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardActivity
import com.norvezo.syvivik.composable.SyviVikActivity

// kind selects the event handled: 0 camera requests, 1 navigation actions, otherwise meters to open
class FragmentEventObserver(
    private val fragment: MapBoxFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        when (kind) {
            0 -> fragment.run {
                // A null request is ignored. So is any request that arrives before the map view is
                // ready; nothing here holds it for later.
                val cameraRequest = event as CameraRequest?
                if (mapBoxViewModel.isMapViewReady && cameraRequest != null) {
                    mapBoxViewModel.cameraAnimator.animateCameraTo(mapBoxViewModel.mapboxMap, cameraRequest)
                }
            }
            1 -> fragment.run {
                // Only this exact string starts the wizard; any other action value does nothing.
                if (event == "selecttransponder") {
                    startActivity(
                        Intent(
                            activity,
                            TransponderWizardActivity::class.java
                        )
                    )
                }
            }
            else -> fragment.run {
                (event as Meter?)?.let { meter ->
                    val currentReading = meter.currentReading
                    // The tester flag picks one of two meter screens, and they expect differently
                    // named extras: mid and is-from-driveby here, meter_id and from_driveby below.
                    if (Route.getInstance().isNewBravaRixTester()) {
                        val bundle = Bundle()
                        bundle.putInt("mid", meter.mid)
                        bundle.putBoolean("is-from-driveby", true)
                        val intent = Intent(context, SyviVikActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("meter_id", meter.mid)
                        bundle.putBoolean("from_driveby", true)
                        val intent = Intent(context, GarsaRelActivity::class.java)
                        // read_id is added only when the meter has a current reading with a
                        // non-null id, so otherwise the screen gets no read_id extra at all.
                        val readId = currentReading?.readId
                        if (readId != null) {
                            bundle.putInt("read_id", readId)
                        }
                        intent.putExtras(bundle)
                        // Started for a result under garsaRelRequestCode, unlike the reading
                        // form above, which returns none.
                        startActivityForResult(intent, CODE_METER_DETAIL)
                    }
                }
            }
        }
    }
}
