/*
 * One observer class serves three different streams of the map fragment, chosen by kind when it is
 * built. Kind 0 opens the transponder wizard when it receives the action string
 * "selecttransponder". Kind 1 opens a reading screen for a tapped meter. Any other kind animates
 * the map camera. Values arrive as Any? and are cast according to kind, so each instance must
 * observe a source of the matching type.
 */
package com.norvezo.reader.driveby.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.driveby.mvvm.CameraMoveRequest
import com.norvezo.reader.screens.garsarel.GarsaRelActivity
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardActivity
import com.norvezo.syvivik.composable.SyviVikActivity

public class MapBoxFragmentObserver(
    val fragment: MapBoxFragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // If the kind and the value type do not match, the cast below throws a ClassCastException
        // instead of the value being ignored.
        when (kind) {
            0 -> {
                val action = value as String?
                if (action != null && action == "selecttransponder") {
                    val activity = fragment.activity
                    fragment.startActivity(Intent(activity, TransponderWizardActivity::class.java))
                }
            }
            1 -> {
                val meter = value as Meter?
                if (meter != null) {
                    val currentReading = meter.currentReading
                    // The flag on the Route singleton decides the screen. When it is set,
                    // SyviVikActivity is opened with the keys mid and is-from-driveby. Otherwise
                    // GarsaRelActivity is opened with meter_id and from_driveby, so the two
                    // screens expect different extra names.
                    if (Route.getInstance().isNewBravaRixTester) {
                        val bundle = Bundle()
                        bundle.putInt("mid", meter.mid)
                        bundle.putBoolean("is-from-driveby", true)

                        val intent = Intent(fragment.context, SyviVikActivity::class.java)
                        intent.putExtras(bundle)
                        fragment.startActivity(intent)
                    } else {
                        val bundle = Bundle()

                        bundle.putInt("meter_id", meter.mid)
                        bundle.putBoolean("from_driveby", true)

                        val intent = Intent(fragment.context, GarsaRelActivity::class.java)

                        // read_id is added only when the meter has a current reading with a
                        // non-null read id. Otherwise the key is simply absent from the extras.
                        val readId = currentReading?.readId
                        if (readId != null) {
                            bundle.putInt("read_id", readId)
                        }

                        intent.putExtras(bundle)
                        // Started for a result, so the fragment receives it under codeGarsaRel.
                        fragment.startActivityForResult(intent, fragment.codeGarsaRel)
                    }
                }
            }
            else -> {
                val cameraMoveRequest = value as CameraMoveRequest?
                if (fragment.mapBoxViewModel.isMapViewReady && cameraMoveRequest != null) {
                    val cameraAnimator = fragment.mapBoxViewModel.cameraAnimator
                    cameraAnimator.animateCameraTo(fragment.mapBoxViewModel.mapboxMap, cameraMoveRequest)
                }
            }
        }
    }
}
