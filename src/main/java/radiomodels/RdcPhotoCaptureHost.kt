package radiomodels

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.norvezo.domain.activity.ReviewNewPhotoResult

/**
 * Saves the photos an RDC form takes as photos of the meter [mid]. Each call returns where the
 * photo was written, or null when nothing was saved.
 */
interface RdcPhotoCaptureHost {

    fun saveReviewedPhoto(
        context: Context,
        mid: Int,
        reviewNewPhotoResult: ReviewNewPhotoResult
    ): Uri?

    fun saveSignaturePhoto(
        context: Context,
        mid: Int,
        signatureBitmap: Bitmap,
        label: String
    ): Uri?
}
