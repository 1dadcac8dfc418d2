/*
 * Carries a ReviewNewPhotoResult as an ItronConfigEvent, visible only inside this module.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.activity.ReviewNewPhotoResult

internal data class AddReplacementTempPhoto(val reviewNewPhotoResult: ReviewNewPhotoResult) : ItronConfigEvent
