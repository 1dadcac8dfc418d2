/*
 * Feeds fixes from the platform LocationManager into ReaderLocationManager, whose
 * setLocationIfBetter decides whether each fix replaces the current one. connect registers this
 * object as listener on the GPS provider, or on the network provider when GPS is off, and
 * disconnect removes that registration.
 */
package com.norvezo.common.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.norvezo.common.utils.ReaderLocationManager
import org.slf4j.LoggerFactory

class AndroidLocationProvider(private val readerLocationManager: ReaderLocationManager, context: Context) : IGpsLocationProvider,
    LocationListener {

    companion object {
        private val log = LoggerFactory.getLogger(AndroidLocationProvider::class.java)
    }

    private val oldManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    @SuppressLint("MissingPermission")
    override fun connect() {
        // If neither provider is enabled, nothing is registered and no fix arrives until connect
        // is called again.
        if (oldManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // A minimum time of 200 ms and a minimum distance of 0 m mean fixes are limited only
            // by time, never by movement.
            oldManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 200, 0f, this)
        } else if (oldManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            oldManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 200, 0f, this)
        }
    }

    /**
     * Intentionally empty: the listener registration is released only by disconnect.
     */
    override fun unregister() {
    }

    override fun disconnect() {
        oldManager.removeUpdates(this)
    }

    override fun useGoogleServices(): Boolean {
        return false
    }

    override fun onLocationChanged(location: Location) {
        readerLocationManager.setLocationIfBetter(location)}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
