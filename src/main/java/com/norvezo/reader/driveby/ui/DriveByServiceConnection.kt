/*
 * DriveByServiceConnection links DriveByActivity to DriveByService. On connect it stores the
 * service, registers the read-result callback, and starts reading only when the activity has
 * transponders and the route is not an hhPowerUser route. On disconnect it unregisters the
 * callback and clears the reference.
 */
package com.norvezo.reader.driveby.ui

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.DriveByService

class DriveByServiceConnection constructor(@JvmField val activity: DriveByActivity) : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        DriveByActivity.log.info("ServiceConnection::onServiceConnected")
        val binder = iBinder as DriveByService.LocalBinder
        activity.driveByService = binder.getService()

        // The callback is registered before any start, so reads reported right after starting
        // reach the activity.
        activity.driveByService?.setReadResultCallback(activity.driveByReadResultCallback)

        if (activity.hasTransponders && !Route.getInstance().hhPowerUser) {
            activity.startDriveByService()
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        DriveByActivity.log.info("ServiceConnection::onServiceDisconnected")
        // The callback is cleared first, while the reference is still set; afterwards the safe
        // call makes this a no-op.
        activity.driveByService?.setReadResultCallback(null)
        activity.driveByService = null
    }
}
