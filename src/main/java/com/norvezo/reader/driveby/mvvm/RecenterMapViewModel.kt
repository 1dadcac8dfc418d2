package com.norvezo.reader.driveby.mvvm

import androidx.databinding.BaseObservable
import com.norvezo.common.viewmodel.SingleEvent

class RecenterMapViewModel : BaseObservable() {

  // an event allowing the view model to tell MapView to zoom in on the camera position passed in the
  // SingleEvent being posted
  val actionRecenterMap = SingleEvent<CameraPosition>()

  // A state boolean telling whether the map is out of place and needs to re-center.
  // notifyChange is called whenever the value actually changes.
  @Volatile
  var isOutOfPlace = false
    set(isOutOfPlace) {
      // Bindings are only notified on a real change, so repeated writes of the same value do not
      // redraw.
      if (field != isOutOfPlace) {
        field = isOutOfPlace
        notifyChange()
      }
    }

  /**
   *  Posts the camera position to the SingleEvent instance, which tells MapView to zoom to a specific location.
   *  @param cameraPosition The position to recenter the map to.
   *  @param isOutOfPlace The current state of the map, whether it is centered or not.
   */
  fun recenterMap(cameraPosition: CameraPosition, isOutOfPlace: Boolean) {
    // The flag is updated before the event is posted, so observers already see the new state.
    this.isOutOfPlace = isOutOfPlace
    actionRecenterMap.postValue(cameraPosition)
  }
  
  /**
   * Notifies bindings even when no value changed, bypassing the setter's guard.
   */
  fun forceNotify() = notifyChange()
}
