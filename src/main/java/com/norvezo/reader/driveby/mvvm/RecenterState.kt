/*
 * Tracks whether the map has moved away from its expected place, and sends recenter requests as
 * one-shot events.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.databinding.BaseObservable
import com.norvezo.common.viewmodel.SingleEvent

class RecenterState : BaseObservable() {
    val actionRecenterMap = SingleEvent<CameraRequest>()
    @Volatile
    var isOutOfPlace: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    fun forceNotify() { notifyChange() }

    fun recenterMap(cameraPosition: CameraRequest, outOfPlace: Boolean) {
        // The flag is set before the request is posted.
        isOutOfPlace = outOfPlace
        actionRecenterMap.postValue(cameraPosition)
    }
}
