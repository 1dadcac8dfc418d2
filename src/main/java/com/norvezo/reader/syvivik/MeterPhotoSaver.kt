/*
 * Saves photos for a meter into that meter's photo file and records each one in the route's photo
 * table. Both public methods look up the current route and the meter by mid, returning null if
 * either is missing. They write the image to the URI of getPhotoFile(false) and then call
 * addPhotoRecord. The returned URI is that saved file.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.db.PhotoEntity
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.domain.activity.ReviewNewPhotoResult
import org.joda.time.DateTime
import radiomodels.RdcPhotoCaptureHost

class MeterPhotoSaver : RdcPhotoCaptureHost {

    override fun saveReviewedPhoto(
        context: Context,
        mid: Int,
        reviewNewPhotoResult: ReviewNewPhotoResult
    ): Uri? {
        val route = Route.getInstance() ?: return null
        val meter = route.meterDao.getMeterById(mid) ?: return null
        val imageFile = meter.getPhotoFile(false)
        val targetUri = Uri.fromFile(imageFile)

        // Copies the reviewed image into the meter's file before any record points at it.
        ReaderPhotoRepoImpl.saveImageAtUri(
            context.applicationContext,
            targetUri,
            reviewNewPhotoResult.photoUri
        )

        // A category id of zero or less and a blank comment are stored as null; for example,
        // category 0 and comment "  " give null and null.
        addPhotoRecord(
            route = route,
            meter = meter,
            mid = mid,
            uri = targetUri,
            categoryId = reviewNewPhotoResult.photoCategoryId?.takeIf { it > 0 },
            comment = reviewNewPhotoResult.photoComment.takeIf { it.isNotBlank() },
            latitude = reviewNewPhotoResult.latitude,
            longitude = reviewNewPhotoResult.longitude,
            accuracy = reviewNewPhotoResult.accuracy
        )

        return targetUri
    }

    override fun saveSignaturePhoto(
        context: Context,
        mid: Int,
        signatureBitmap: Bitmap,
        label: String
    ): Uri? {
        val route = Route.getInstance() ?: return null
        val meter = route.meterDao.getMeterById(mid) ?: return null
        val imageFile = meter.getPhotoFile(false)
        val targetUri = Uri.fromFile(imageFile)

        val saved = runCatching {
            // Mode "rwt" truncates an existing file so no old bytes remain. A false result from
            // compress and any thrown exception, including a null stream, all end as false.
            context.applicationContext.contentResolver.openOutputStream(targetUri, "rwt")
                .use { outputStream ->
                    requireNotNull(outputStream) {
                        "Could not open output stream for RDC signature: $targetUri"
                    }
                    signatureBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        outputStream
                    )
                }
        }.getOrDefault(false)

        // On a failed write, no record is added and null is returned.
        if (!saved) {
            return null
        }

        addPhotoRecord(
            route = route,
            meter = meter,
            mid = mid,
            uri = targetUri,
            categoryId = null,
            comment = label.takeIf { it.isNotBlank() },
            latitude = null,
            longitude = null,
            accuracy = null
        )

        return targetUri
    }

    private companion object {
        private fun addPhotoRecord(
            route: Route,
            meter: Meter,
            mid: Int,
            uri: Uri,
            categoryId: Int?,
            comment: String?,
            latitude: Double?,
            longitude: Double?,
            accuracy: Float?
        ) {
            // The entity stores the file path (empty if the URI has none), the meter serial and
            // the route network code. It also stores the root mid when the meter replaces another,
            // otherwise 0.
            route.photoDao.addPhoto(
                PhotoEntity(
                    null,
                    DateTime.now(),
                    mid,
                    uri.path ?: "",
                    meter.serial,
                    null,
                    comment,
                    categoryId,
                    0,
                    false,
                    route.networkCode,
                    if (meter.replacesMid > 0) resolveRootMid(meter) else 0,
                    latitude,
                    longitude,
                    accuracy,
                    false
                )
            )
        }

        // Follows the chain of replaced meters back to the first one.
        private fun resolveRootMid(meter: Meter): Int {
            // Example: meter 30 replaces 20, 20 replaces 10, and 10 replaces nothing. The lookup
            // of 20 shows 10 > 0, so the method recurses with meter 20, finds that 10 replaces
            // nothing, and returns 10. If a lookup finds no meter, the current replacesMid is
            // returned.
            val replacedByMeter = meter.route.meterDao.getMeterById(meter.replacesMid)
            if (replacedByMeter != null && replacedByMeter.replacesMid > 0) {
                return resolveRootMid(replacedByMeter)
            }
            return meter.replacesMid
        }
    }
}
