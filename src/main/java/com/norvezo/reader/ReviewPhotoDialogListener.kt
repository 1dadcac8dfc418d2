/*
 * Dialog click handler for ReviewPhotoActivity whose behaviour is fixed by the action passed at
 * construction; the pressed button, which, is not consulted.
 */
package com.norvezo.reader

import android.content.DialogInterface
import com.norvezo.common.model.route.Route

internal class ReviewPhotoDialogListener
    (val activity: ReviewPhotoActivity, val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Action 0 deletes the photo; any other action leaves it unchanged
        when(action) {
            0 -> {
                Route.getInstance().photoDao.removePhoto(activity.photo!!)
                // Result code 100 is set before finish, so the caller sees the removal.
                activity.setResult(100)
                activity.finish()
            }

            else -> {
                ReviewPhotoActivity.dismissWithoutChange(activity)
            }
        }
    }
}
