/*
 * Connects a GoogleApiClient for the location API and streams its fixes into
 * ReaderLocationManager. connect only starts the connection. Once onConnected runs, the last known
 * location is offered first, then periodic updates are requested with this object as listener.
 * onConnectionFailed tries a user-facing resolution when the context is an Activity and otherwise
 * simply reconnects. disconnect and onConnectionSuspended drop the update request, and unregister
 * detaches the connection listeners.
 */
package com.norvezo.common.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.norvezo.common.utils.ReaderLocationManager
import org.slf4j.LoggerFactory

class GmsApiProvider(
    private val readerLocationManager: ReaderLocationManager,
    private val context: Context
) : IGpsLocationProvider, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

    companion object {
        private val log = LoggerFactory.getLogger(GmsApiProvider::class.java)

        private const val REQUEST_RESOLVE_ERROR = 1001

        @JvmStatic
        fun isAvailable(context: Context): Boolean {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val result = googleApiAvailability.isGooglePlayServicesAvailable(context)
            val playServicesAvailable = result == ConnectionResult.SUCCESS
            if (!playServicesAvailable) log.debug("Cannot use Google Play Location, error code: " + result)
            return playServicesAvailable
        }
    }

    private val client: GoogleApiClient?

    private var resolvingError = false

    init {
        client = GoogleApiClient.Builder(context)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    override fun useGoogleServices(): Boolean {
        return true
    }

    override fun connect() {
        // Connecting is asynchronous, so updates start only when onConnected runs, not when this
        // returns.
        client!!.connect()
    }

    override fun unregister() {
        // Once these are removed, onConnected and onConnectionFailed are no longer called, so a
        // later connect would not request updates.
        if (client != null) {
            client.unregisterConnectionCallbacks(this)
            client.unregisterConnectionFailedListener(this)
        }
    }

    override fun disconnect() {
        // Updates are removed while the client is still connected, and only then is it
        // disconnected; when it is not connected, neither call is made.
        if (client != null && client.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this)
            client.disconnect()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onConnected(bundle: Bundle?) {
        // No last location exists until a first fix has been obtained
        LocationServices.FusedLocationApi.getLastLocation(client!!)?.let { readerLocationManager.setLocationIfBetter(it) }
        // Asks for a fix about every 1000 ms, accepting them as often as every 200 ms, at high
        // accuracy.
        val request = LocationRequest()
            .setInterval(1000)
            .setFastestInterval(200)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        LocationServices.FusedLocationApi.requestLocationUpdates(client!!, request, this)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Acts only on failures that have a resolution and only while no resolution is underway;
        // all other failures are left as they are.
        if (!resolvingError && connectionResult.hasResolution()) {
            if (context is Activity) {
                try {
                    // The flag is set before the resolution starts so a further failure cannot
                    // launch a second resolution screen.
                    resolvingError = true
                    // Request code 1001 identifies this resolution's result when the Activity
                    // receives it.
                    connectionResult.startResolutionForResult(context, REQUEST_RESOLVE_ERROR)
                } catch (e: IntentSender.SendIntentException) {
                    client?.connect()
                }
            } else {
                // Without an Activity no resolution screen can be shown, so the client just tries
                // to connect again.
                client?.connect()
            }
        }
    }

    override fun onConnectionSuspended(code: Int) {
        // Only the update request is dropped here; the client itself is not disconnected.
        if (client != null && client.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this)
        }
    }

    override fun onLocationChanged(location: Location) {
        readerLocationManager.setLocationIfBetter(location)
    }
}
