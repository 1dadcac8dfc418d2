/*
 * Streams fused-provider fixes from Google Play services into ReaderLocationManager. The client is
 * created in init, connect registers locationCallback with locationRequest, and each delivered
 * location is passed to setLocationIfBetter. disconnect removes that callback, while unregister
 * only flushes pending locations and keeps the registration.
 */
package com.norvezo.common.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.norvezo.common.utils.ReaderLocationManager

class FusedLocationProvider(
    val readerLocationManager: ReaderLocationManager,
    context: Context
) : IGpsLocationProvider {

    companion object {
        // Always reports the fused provider as usable
        @JvmStatic
        fun isAvailable(context: Context): Boolean {
            return true
        }

    }

    private var fusedLocationClient: FusedLocationProviderClient?
    val locationRequest: LocationRequest? = LocationRequest.create()?.apply {
        // Asks for a fix about every 1000 ms but accepts fixes as often as every 250 ms, at high
        // accuracy.
        setInterval(1000L)
        setFastestInterval(250L)
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult?.let {
                // A result can carry several batched locations, and each is offered in delivery
                // order so the manager does the filtering.
                for (location in it.locations) {
                    readerLocationManager.setLocationIfBetter(location!!)
                }
            }
        }
    }

    init {
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    @SuppressLint("MissingPermission")
    override fun connect() {
        // Passing the main looper makes onLocationResult run on the main thread.
        fusedLocationClient?.requestLocationUpdates(locationRequest!!, locationCallback, Looper.getMainLooper())
    }

    override fun disconnect() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    override fun unregister() {
        // Asks the client to deliver any batched locations now; the callback stays registered.
        fusedLocationClient?.flushLocations()
    }

    override fun useGoogleServices(): Boolean {
        return true
    }
}
