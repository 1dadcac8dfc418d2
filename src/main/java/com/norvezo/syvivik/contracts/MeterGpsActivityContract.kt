/*
 * Opens MeterGpsActivity seeded with a position and returns the position the activity sends back.
 * Both directions carry the coordinates as "latitude" and "longitude" double extras.
 */
package com.norvezo.syvivik.contracts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.LatLon
import com.norvezo.syvivik.activity.MeterGpsActivity

class MeterGpsActivityContract : ActivityResultContract<LatLon?, LatLon?>() {
    override fun createIntent(context: Context, smu: LatLon?): Intent {
        val intent = Intent(context, MeterGpsActivity::class.java)
        // A null input sends 0.0 for both coordinates.
        intent.putExtra("latitude", smu?.lat ?: 0.0)
        intent.putExtra("longitude", smu?.lon ?: 0.0)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LatLon? {
        intent?.let {
            // Any code but RESULT_OK, or a null intent, gives null. Missing extras default to 0.0,
            // and a point for which isNullIsland is true also returns null.
            if (resultCode == RESULT_OK) {
                val latitude = intent.getDoubleExtra("latitude", 0.0)
                val longitude = intent.getDoubleExtra("longitude", 0.0)
                LatLon(latitude, longitude).let{
                    if (!it.isNullIsland) {
                        return it
                    }
                }
            }
        }
        return null
    }
}
