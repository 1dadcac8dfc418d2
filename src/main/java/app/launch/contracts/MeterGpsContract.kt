/*
 * Starts MeterGpsActivity with a meter id and optional starting coordinates, then reads
 * coordinates back; it returns null unless the activity succeeded with a usable position.
 */
package app.launch.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.LatLon
import com.norvezo.syvivik.activity.MeterGpsActivity

class MeterGpsContract : ActivityResultContract<MeterGpsInput, LatLon?>() {

    override fun createIntent(context: Context, input: MeterGpsInput): Intent {
        return Intent(context, MeterGpsActivity::class.java).apply {
            putExtra("mid", input.mid)
            // A null latLon is sent as 0.0 for both latitude and longitude.
            putExtra("latitude", input.latLon?.lat ?: 0.0)
            putExtra("longitude", input.latLon?.lon ?: 0.0)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LatLon? {
        if (intent != null && resultCode == Activity.RESULT_OK) {
            val latitude = intent.getDoubleExtra("latitude", 0.0)
            val longitude = intent.getDoubleExtra("longitude", 0.0)
            val latLon = LatLon(latitude, longitude)
            // Missing extras default to 0.0, so a result without coordinates becomes LatLon(0.0,
            // 0.0) before this check.
            if (!latLon.isNullIsland) {
                return latLon
            }
        }
        return null
    }
}
