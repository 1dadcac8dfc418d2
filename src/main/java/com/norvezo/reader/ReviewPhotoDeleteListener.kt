package com.norvezo.reader

import android.content.DialogInterface
import com.norvezo.common.model.route.Route

// kind 0 deletes the reviewed photo and closes the screen, any other kind hands the choice back to the activity
class ReviewPhotoDeleteListener(private val activity: ReviewPhotoActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // Removes the photo before setting the result. The photo must be non-null here.
                Route.getInstance().photoDao.removePhoto(activity.photo!!)
                // Result code 100 is set before finish so the caller receives it.
                activity.setResult(100)
                activity.finish()
            }
            else -> ReviewPhotoActivity.onAlternativeChoice(activity)
        }
    }
}
