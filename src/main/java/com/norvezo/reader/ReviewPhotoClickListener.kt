/*
 * Saves a photo review when the user confirms. It reads the comment, the serial when that row is
 * visible, and the spinner's category from ReviewPhotoActivity. It passes them to
 * PhotoCaptureManager and closes with RESULT_OK. If the route forces a category and none matched,
 * it marks the heading with an error and stays open.
 */
package com.norvezo.reader

import android.app.Activity
import android.view.View
import com.norvezo.common.model.PhotoCategory
import com.norvezo.common.model.route.Route

class ReviewPhotoClickListener(
    private val activity: ReviewPhotoActivity,
    private val photoCategories: ArrayList<PhotoCategory>,
    private val categoryItems: ArrayList<*>,
    private val route: Route
) : View.OnClickListener {

    override fun onClick(viewSave: View?) {
        val photoid = activity.photo?.photoid

        val forceCategory = route.isForcePhotoCategory

        // Get the comment
        val enterRef = activity.binding.photoComment.text
        val ref = enterRef?.toString()

        // Get the serial if it's visible
        val serial = if (activity.binding.serialHeading.visibility == View.VISIBLE)
            activity.binding.meterSerial.text.toString()
        else
            null

        // Stays -1 when no category name equals the selection, including when there are no items
        // and selectedItem is null.
        var pcid = -1

        val selectedItem = if (categoryItems.isNotEmpty())
            activity.binding.categoryList.selectedItem.toString()
        else
            null

        // Map the selected spinner item to its category id
        val it = photoCategories.iterator()
        while (it.hasNext()) {
            val category = it.next()
            // There is no break, so if two categories share a name, the last one wins.
            if (category.name == selectedItem) {
                pcid = category.pcid
            }
        }
        // The forced category is only checked when categories exist, and a pcid of 0 also counts
        // as unset.
        if (forceCategory && photoCategories.isNotEmpty() && pcid <= 0) {
            activity.binding.categoryListHeading.error = "error"
        } else {
            val categoryId = pcid
            PhotoCaptureManager.instance.setPhotoReview(photoid, ref, categoryId, serial)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
