/*
 * Opens the meter's GPS position in an installed app that handles geo URIs, and does nothing if no
 * such app exists.
 */
package com.norvezo.syvivik.composable

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.norvezo.syvivik.state.SyviVikState
import java.util.Locale

class OpenMapIntentAction(
    val syviVikState: SyviVikState,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        val meterGps = syviVikState.syviVikConstants.meterGps
        // Locale.US keeps a dot as the decimal separator; for example, lat 72.5654 and lon -0.581
        // give q=72.565400,-0.581000() at zoom 18.
        val latLonString = String.format(Locale.US, "geo:0,0?q=%.6f,%.6f(%s)&z=18", meterGps.lat, meterGps.lon, "")
        val uri = Uri.parse(latLonString)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context.packageManager) != null)
            ContextCompat.startActivity(context, intent, null)
    }
}
