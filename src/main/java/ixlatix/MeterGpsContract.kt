/*
 * Opens MeterGpsActivity to pick a meter position and reads back the chosen latitude and
 * longitude.
 */
package ixlatix

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.LatLon
import com.norvezo.syvivik.activity.MeterGpsActivity

class MeterGpsContract: ActivityResultContract<MeterGpsInput, LatLon?>() {
    override fun createIntent(context: Context, input: MeterGpsInput): Intent {
        val intent = Intent(context, MeterGpsActivity::class.java)
        intent.putExtra("mid", input.mid)
        // A null starting position is sent as 0.0, 0.0.
        intent.putExtra("latitude", input.latLon?.lat ?: 0.0)
        intent.putExtra("longitude", input.latLon?.lon ?: 0.0)

        return intent
    }

    /**
     * Any result other than RESULT_OK, a null intent, or a location that LatLon reports as null
     * island gives null; missing extras default to 0.0.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LatLon? {
        if(intent==null || resultCode != Activity.RESULT_OK)
            return null;
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val lon = intent.getDoubleExtra("longitude", 0.0)
        val location = LatLon(lat,lon)
        if( location.isNullIsland())
            return null;
        return location
    }
}
