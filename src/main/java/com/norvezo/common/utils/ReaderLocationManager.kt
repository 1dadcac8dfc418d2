/*
 * Tracks the device location. At construction it picks a GPS provider implementation from the
 * route's "gpsprovider" user tag. connect() either asks for the fine-location permission or starts
 * the chosen provider. Fixes accepted through forceLocation or setLocationIfBetter go into a
 * static lastLocation shared by every instance and are passed on to the registered
 * LocationListeners. The companion reads that static value to compute distances, a GPS status
 * level and a validity check. While a fake test location is set, it replaces lastLocation in the
 * companion's readers and forceLocation ignores real fixes.
 */
package com.norvezo.common.utils

import app.db.RouteItem
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.SystemClock
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.norvezo.common.location.AndroidLocationProvider
import com.norvezo.common.location.FusedLocationProvider
import com.norvezo.common.location.GmsApiProvider
import com.norvezo.common.location.IGpsLocationProvider
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.GeoUtils
import java.util.HashSet
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ReaderLocationManager(context: Context) : LifecycleObserver {
    private var context: Context = context
    /**
     * Every listener is called on each forced location; because the set is a HashSet, a listener
     * registered twice is stored once.
     */
    private val locationListeners: MutableSet<LocationListener> = HashSet()
    var gpsProvider: IGpsLocationProvider? = null
    /**
     * Counts the connect() calls made while the permission was missing; the permission is
     * requested only while this count is below 10.
     */
    var attempt: Int = 0

    /** storing last location  */
    private var instanceLastlocation: Location? = null

    init {
        // Observing the owner's lifecycle is what makes removeContext run on ON_DESTROY.
        if (this.context is LifecycleOwner) {
            (this.context as LifecycleOwner).lifecycle.addObserver(this)
        }

        val route: Route? = Route.getInstance()
        if (route != null) {
            // A missing tag gives GPS_LOCATIONS_PRIORITY (3), because that value is passed as the
            // default.
            val gpsProviderId: Int =
                route.userTags.valueForIgnoringErrorAsInt("gpsprovider", GPS_LOCATIONS_PRIORITY)
            // Tag 3 with fused location available selects FusedLocationProvider, and tag 2 with
            // the GMS API available selects GmsApiProvider. Tag 1, or tag 2 without the GMS API,
            // selects AndroidLocationProvider. Any other case, including a null route, leaves
            // gpsProvider null, and then connect, disconnect and unregister do nothing.
            if (FusedLocationProvider.isAvailable(
                    context
                ) && gpsProviderId == GPS_LOCATIONS_PRIORITY
            ) {
                gpsProvider = FusedLocationProvider(
                    this@ReaderLocationManager,
                    this@ReaderLocationManager.context.applicationContext
                )
            } else if (GmsApiProvider.isAvailable(context) && gpsProviderId == GMSAPI_LOCATIONS_PRIORITY) {
                gpsProvider = GmsApiProvider(
                    this@ReaderLocationManager,
                    this@ReaderLocationManager.context.applicationContext
                )
            } else if (gpsProviderId == ANDROID_LOCATIONS_PRIORITY || gpsProviderId == GMSAPI_LOCATIONS_PRIORITY) {
                gpsProvider = AndroidLocationProvider(
                    this@ReaderLocationManager,
                    this@ReaderLocationManager.context.applicationContext
                )
            }
        }
    }

    fun connect() {
        // When the permission is missing, a request is made only if the context is an Activity. A
        // later grant reaches onRequestPermissionsResult, which calls connect again to start the
        // provider.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            log.debug("No location permissions")
            attempt++
            if (context is Activity && attempt < 10) {
                ActivityCompat.requestPermissions(
                    context as Activity,
                    arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSIONS_REQUEST_FINE_LOCATION
                )
            }
        } else if (gpsProvider != null) {
            gpsProvider!!.connect()
        }
    }

    /**
     * Checks the location status again: asks for the permission if it is still missing, else
     * (re)requests updates from the provider.
     */
    fun checkLocationStatus() {
        connect()
    }

    fun disconnect() {
        // The provider is disconnected only while the permission is still granted.
        if (isLocationPermissionGranted && gpsProvider != null) {
            gpsProvider!!.disconnect()
        }
    }

    /**
     * Stores the fix in the static lastLocation and in this instance's field, then notifies the
     * listeners. The whole call is ignored while a fake test location is set. A null location
     * works only when no listeners are registered, because each listener is given location!!.
     */
    fun forceLocation(location: Location?) {
        if (fakeTestLocation == null) {
            lastLocation = location
            instanceLastlocation = lastLocation

            for (listener in locationListeners) {
                listener.onLocationChanged(location!!)
            }
        }
    }

    /**
     * Age is compared by elapsedRealtimeNanos, with a window of 30 seconds in nanoseconds. A fix
     * taken 40 s after the current best returns true whatever its accuracy, and one taken 40 s
     * before it returns false.
     */
    fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true
        }

        val nanoDiff = location.elapsedRealtimeNanos - currentBestLocation.elapsedRealtimeNanos
        val isSignificantlyNewer = nanoDiff > THIRTY_SECONDS
        val isSignificantlyOlder = nanoDiff < -THIRTY_SECONDS
        val isNewer = nanoDiff > 0

        if (isSignificantlyNewer) {
            return true
        } else if (isSignificantlyOlder) {
            return false
        }

        // Accuracy is the estimated radius in meters, and the difference is truncated to an int.
        // New 8.0 against best 12.5 gives (-4.5).toInt() = -4, so isLessAccurate is true and the
        // method returns true. Differences under 1 m truncate to 0, which sets neither flag.
        val accuracyDiff: Int = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isMoreAccurate = accuracyDiff > 0
        val isLessAccurate = accuracyDiff < 0
        val isSignificantlyLessAccurate = accuracyDiff > 200

        val isFromSameProvider: Boolean =
            isSameProvider(location.provider, currentBestLocation.provider)

        if (isLessAccurate) {
            return true
        } else if (isNewer && !isMoreAccurate) {
            return true
        } else {
            return (isNewer && !isSignificantlyLessAccurate && isFromSameProvider)
        }
    }

    /**
     * Equality that tolerates null: two null providers count as the same provider.
     */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        if (provider1 == null) {
            return provider2 == null
        }
        return provider1 == provider2
    }

    /**
     * The permission is checked again on every read, so the value follows permission changes made
     * at runtime.
     */
    val isLocationPermissionGranted: Boolean
        get() = (ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)

    fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>?, grantResults: IntArray
    ) {
        // Reacts only to this class's request code. An empty result or a denial leaves the attempt
        // count as it is and does nothing.
        if ((requestCode == PERMISSIONS_REQUEST_FINE_LOCATION && grantResults.isNotEmpty())) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.connect()
            }
        }
    }

    fun registerLocationListener(listener: LocationListener) {
        locationListeners.add(listener)
    }

    /**
     * After the owner is destroyed, the manager holds only the application context. From then on
     * connect cannot request the permission, because that context is not an Activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeContext() {
        context = context.applicationContext
    }

    /**
     * The comparison uses this instance's last accepted fix, not the shared static one.
     */
    fun setLocationIfBetter(location: Location) {
        if (isBetterLocation(location, instanceLastlocation)) {
            forceLocation(location)
        }
    }

    fun unregister() {
        if (gpsProvider != null) {
            gpsProvider!!.unregister()
        }
    }

    fun unregisterLocationListener(listener: LocationListener) {
        locationListeners.remove(listener)
    }

    /**
     * Returns false when no provider was selected.
     */
    fun useGoogleServices(): Boolean {
        if (gpsProvider != null && gpsProvider!!.useGoogleServices()) {
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val log: Logger = LoggerFactory.getLogger(ReaderLocationManager::class.java)
        const val GPS_STATUS_NONE: Int = 0
        const val GPS_STATUS_LOW: Int = 1
        const val GPS_STATUS_MEDIUM: Int = 2
        const val GPS_STATUS_FULL: Int = 3
        /**
         * Fixes older than 20 seconds fail locationStatus and isValidLocation, while the location
         * getter and isBetterLocation use a 30-second limit.
         */
        private val ACCEPTABLE_GPS_TIME = TimeUnit.SECONDS.toNanos(20)
        private val THIRTY_SECONDS = TimeUnit.SECONDS.toNanos(30)
        /**
         * Accuracy radius in meters above which isValidLocation rejects a fix.
         */
        private const val ACCEPTABLE_ACCURACY: Float = 50F

        private val logFormat: DateTimeFormatter = DateTimeFormat.fullDateTime()

        @Volatile
        private var lastLocation: Location? = null

        // will not be mixed with real location
        @Volatile
        private var fakeTestLocation: Location? = null

        @Volatile
        var fakeLocationListener: LocationListener? = null


        /**
         * Accuracy below 15 m gives GPS_STATUS_FULL, below 25 m gives GPS_STATUS_MEDIUM, and
         * anything else gives GPS_STATUS_LOW.
         */
        const val GPS_STATUS_THRESHOLD_FULL = 15f
        const val GPS_STATUS_THRESHOLD_MEDIUM = 25f

        /**
         * The fake location takes precedence. With neither a fake nor a real fix, the method
         * returns -1.0, which callers must tell apart from a real distance.
         */
        fun getDistanceTo(longitude: Double, latitude: Double): Double {
            if (fakeTestLocation == null) {
                if (lastLocation == null) {
                    return -1.0
                }
                return GeoUtils.getDistance(
                    lastLocation!!.longitude, lastLocation!!.latitude, longitude, latitude
                )
            }
            return GeoUtils.getDistance(
                fakeTestLocation!!.longitude, fakeTestLocation!!.latitude, longitude, latitude
            )
        }

        @JvmStatic
        fun getLastLocation(): Location? {
            return if (fakeTestLocation == null) {
                ReaderLocationManager.lastLocation
            } else {
                fakeTestLocation
            }
        }

        fun usesFakeTestLocation(): Boolean {
            return fakeTestLocation != null
        }

        @JvmStatic
        val location: Location?
            get() {
                if (lastLocation != null) {
                    val timeSinceLastUpdate =
                        SystemClock.elapsedRealtimeNanos() - lastLocation!!.elapsedRealtimeNanos
                    if (timeSinceLastUpdate < THIRTY_SECONDS) {
                        return lastLocation
                    }
                }
                return null
            }

        @JvmStatic
        val locationStatus: Int
            get() {
                // Example: a fix 10 s old with 20 m accuracy gives MEDIUM. A fix 25 s old gives
                // NONE: it passes the 30-second check in location but fails the 20-second check
                // here.
                val location = location
                if (location != null && SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos <= ACCEPTABLE_GPS_TIME) {
                    if (location.hasAccuracy()) {
                        val accuracy = location.accuracy
                        if (accuracy < GPS_STATUS_THRESHOLD_FULL) {
                            return GPS_STATUS_FULL
                        } else if (accuracy < GPS_STATUS_THRESHOLD_MEDIUM) {
                            return GPS_STATUS_MEDIUM
                        } else {
                            return GPS_STATUS_LOW
                        }
                    } else {
                        // I'm not sure if this situation will happen
                        return GPS_STATUS_FULL
                    }
                }
                return GPS_STATUS_NONE
            }

        val locationString: String
            get() {
                if (fakeTestLocation != null) {
                    return fakeTestLocation.toString() + " (fake)"
                }
                if (lastLocation == null) {
                    return "no location"
                }
                return lastLocation.toString()
            }

        /**
         * A fix is accepted only when it is at most 20 s old and its accuracy radius is at most 50
         * m. Android reports 0.0 for a fix without accuracy, so such a fix passes the accuracy
         * test.
         */
        fun isValidLocation(location: Location?): Boolean {
            if (location == null) {
                log.debug("Invalid location because: no location")
                return false
            }

            val ourDateTime = SystemClock.elapsedRealtimeNanos()
            val locationDateTime = location.elapsedRealtimeNanos
            val timeDiff = ourDateTime - locationDateTime
            val accuracy = location.accuracy
            if (timeDiff > ACCEPTABLE_GPS_TIME) {
                val ourDateTimeStr: String = logFormat.print(
                    DateTime(
                        ourDateTime
                    )
                )
                val locationDateTimeStr: String = logFormat.print(
                    DateTime(
                        locationDateTime
                    )
                )
                log.debug(
                    "Invalid location because fix too old: " + timeDiff + ", ours "
                            + ourDateTimeStr + ", location " + locationDateTimeStr
                )
                return false
            }
            if (accuracy > ACCEPTABLE_ACCURACY) {
                log.debug("Invalid location because accuracy " + accuracy)
                return false
            }

            return true
        }

        fun fakeLocationForTests(latitude: Double, longitude: Double) {
        }

        fun fakeLocationForTests(latitude: Double, longitude: Double, accuracy: Float) {
        }

        /**
         * Once both are cleared, the getters return the real lastLocation again and forceLocation
         * accepts fixes again.
         */
        fun clearFakeLocationSetup() {
            this.fakeTestLocation = null
            this.fakeLocationListener = null
        }

        /**
         * Converts the item's coordinates to Double and gives -1f when no location is known.
         */
        fun RouteItem.getDistanceToUser(): Float {
            return ReaderLocationManager.getDistanceTo(longitude.toDouble(), latitude.toDouble()).toFloat()
        }

        /**
         * A null item is reported as Double.MAX_VALUE, so it compares as farthest instead of
         * giving the -1.0 used when there is no location.
         */
        fun getDistanceToMeter(item: RouteItem?): Double {
            if (item == null) {
                return java.lang.Double.MAX_VALUE
            }
            return getDistanceTo(item.longitude.toDouble(), item.latitude.toDouble())
        }

        /**
         * Values matched against the "gpsprovider" user tag in the constructor.
         */
        private val ANDROID_LOCATIONS_PRIORITY: Int = 1
        private val GMSAPI_LOCATIONS_PRIORITY: Int = 2
        private val GPS_LOCATIONS_PRIORITY: Int = 3
        /**
         * Request code sent with the permission request and checked again in
         * onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_FINE_LOCATION: Int = 231
    }
}
