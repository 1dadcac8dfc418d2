/*
 * Sealed hierarchy of three effect variants: two carry an Int mid, one carries an error message.
 */
package com.norvezo.syvivik.state.garralin

sealed class GarraLinEffect {

    data class SelectFromGallery(val mid: Int) : GarraLinEffect()

    data class TakeAndReviewPhoto(val mid: Int) : GarraLinEffect()

    data class WarnAboutError(val errorMessage: String) : GarraLinEffect()
}
