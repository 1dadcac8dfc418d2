package com.norvezo.syvivik.state

/**
 * Request to edit a photo:
 * its category and comment
 */
data class EditPhotoRequest(
    val mid: Int,
    val editedPhotoId: Long,
    val photoCategoryId: Int?,
    val photoComment: String)
