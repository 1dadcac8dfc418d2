/*
 * Parcelable record of one edited photo: id, Uri, timestamp, optional category, comment, a deleted
 * flag and an optional identifier.
 */
package com.norvezo.domain.activity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditPhotoResult(
      val photoId: Long,
      val photoUri: Uri,
      val photoTimestamp: Long,
      val photoCategoryId: Int?,
      val comment: String,
      val deleted: Boolean = false,
      val identifier: Parcelable? = null
) : Parcelable
