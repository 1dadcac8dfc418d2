/*
 * Holds observable recenter state: a flag for whether the camera is out of place and a one-shot
 * camera request event.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.databinding.BaseObservable
import com.norvezo.common.viewmodel.SingleEvent

class MapRecenterState: BaseObservable() {
    @Volatile
    var isOutOfPlace = false
        get() = field
        set(value) {
            // Notifies observers only on a real change; forceNotify notifies regardless.
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    val actionRecenterMap = SingleEvent<CameraRequest>()

    fun forceNotify() { notifyChange() }

    fun recenterMap(cameraPosition: CameraRequest, outOfPlace: Boolean) {
        isOutOfPlace = outOfPlace
        actionRecenterMap.postValue(cameraPosition)
    }
}
