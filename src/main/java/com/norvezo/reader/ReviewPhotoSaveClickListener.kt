/*
 * Saves the review of the photo shown in ReviewPhotoActivity. It collects the comment, the edited
 * serial and the selected category, sends them to PhotoManager, and finishes the activity with
 * RESULT_OK. The serial is collected only when its heading is visible. If the route forces a
 * category and no valid one is chosen, it sets an error on the category heading and the activity
 * stays open.
 */
package com.norvezo.reader

import android.app.Activity
import android.view.View
import com.norvezo.common.model.PhotoCategory
import com.norvezo.common.model.route.Route

class ReviewPhotoSaveClickListener(
    private val activity: ReviewPhotoActivity,
    private val definedCategories: ArrayList<PhotoCategory>,
    private val viewOptions: ArrayList<PhotoCategory>,
    private val route: Route
) : View.OnClickListener {
    override fun onClick(view: View) {
        val photo = activity.photo
        val photoId = photo?.photoid
        val forcePhoto = route.isForcePhotoCategory()
        val photoComment = activity.binding.photoComment.text?.toString()
        val serialText = activity.binding.serialHeading
        val reviewSerial = activity.binding.meterSerial
        val editSerial: String? =
            if (serialText.visibility == View.VISIBLE) reviewSerial.text.toString() else null
        // With no view options the spinner is not read and category stays null, so no defined
        // category can match.
        val category = if (viewOptions.isNotEmpty()) activity.binding.categoryList.selectedItem.toString() else null
        var selectedOptionId = -1

        // Matches by name. If several categories share a name, the last one's pcid wins; with no
        // match the id stays -1.
        for (selectedPhotoCategory in definedCategories) {
            if (selectedPhotoCategory.name == category) {
                selectedOptionId = selectedPhotoCategory.pcid
            }
        }
        // Any pcid of 0 or less counts as no selection, so a category with pcid 0 would still
        // trigger the error when a category is forced.
        if (forcePhoto && definedCategories.isNotEmpty() && selectedOptionId <= 0) {
            val testingTextViews = activity.binding.categoryListHeading
            testingTextViews.error = "error"
        } else {
            PhotoManager.instance.setPhotoReview(
                photoId,
                photoComment,
                selectedOptionId,
                editSerial
            )
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
