/*
 * Sealed set of actions: the photo and gallery cases carry an Int, and the error case carries a
 * message.
 */
package com.norvezo.syvivik.state.garralin

sealed class GarraLinAction {
    data class TakeAndReviewPhoto(val mid: Int) : GarraLinAction()
    data class SelectFromGallery(val mid: Int) : GarraLinAction()
    data class WarnAboutError(val errorMessage: String) : GarraLinAction()
}
