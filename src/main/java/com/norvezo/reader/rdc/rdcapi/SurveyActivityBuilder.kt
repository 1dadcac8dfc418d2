/*
 * Collects launch settings for a survey into one RdcActivityParameters through its setters, then
 * builds the Intent that starts RdcActivity. The parameters are serialized to JSON only inside
 * createIntent. Every setter or adder must therefore run before launch or createIntent, and
 * changes made afterwards do not reach an Intent that is already built.
 */
package com.norvezo.reader.rdc.rdcapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvezo.reader.rdc.activity.RdcActivity

class SurveyActivityBuilder {
    private val parameters = RdcActivityParameters()

    fun setTaskProperties(rdcTaskProperties: RdcTaskProperties) {
        this.parameters.rdcTaskProperties = rdcTaskProperties
    }

    fun setPhotosUri(uri: Uri?) {
        parameters.photosUri = uri.toString()
    }
    fun setPhotoFilename(photoFilename: String) {
        parameters.photoFilename = photoFilename
    }
    fun setUseInAppCamera(useInAppCamera: Boolean) {
        parameters.useInAppCamera = useInAppCamera
    }
    fun setMid(mid: Int) {
        parameters.mid = mid
    }
    fun setIndexRightToLeft(rtl: Boolean)    {
        parameters.rightToLeftIndexEntry = rtl
    }

    fun flagAsANetworkSurvey() {
        parameters.isANetworkSurvey = true
    }

    fun addSurvey(surveyParameter: SurveyParameter) {
        // Appends to a new list each time, so surveys keep the order in which they were added.
        parameters.surveys= parameters.surveys.plus(surveyParameter)

    }

    /**
     * Null and blank strings are skipped, so only non-blank data is passed on.
     */
    fun addExistingData(data: String?) {
        data?.let {
            if (!it.isBlank()) {
                parameters.existingData = parameters.existingData.plus(it)
            }
        }
    }

    fun setPhotosOnDeviceForMeter(photos: List<String>) {
        parameters.photosOnDeviceForMeter = photos
    }

    fun launch(activity: Activity) {
        // The result comes back to the given activity's onActivityResult with this request code.
        activity.startActivityForResult(
            createIntent(activity),
            4093
        )

    }
    fun createIntent(context: Context): Intent {
        val intent = Intent(context.applicationContext, RdcActivity::class.java)

        // RdcActivityParameters.fromJson can rebuild the parameters from this extra.
        intent.putExtra("rdc-activity-input", parameters.toJson())
        // If RdcActivity is already at the top of the task, it gets the Intent again instead of a
        // second copy being started.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    companion object
}
