/*
 * Carries the values needed to save one photo: the mid value, the submitted URI state, an optional
 * category, a comment, and an optional location fix that is null by default.
 */
package com.norvezo.syvivik.state

import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState

data class SavePhotoRequest(
    val mid: Int,
    val submittedPhotoUri: PhotoUriState,
    val category: Int?,
    val comment: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val accuracy: Float? = null,
)
