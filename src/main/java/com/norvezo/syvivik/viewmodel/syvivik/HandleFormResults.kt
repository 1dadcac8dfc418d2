package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import com.norvezo.syvivik.composable.effects.LaunchSurveyActivity
import com.norvezo.syvivik.state.EditPhotoRequest
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.state.SavePhotoRequest
import kotlinx.collections.immutable.toPersistentList

/**
 * The survey screen opens on the given survey items of this meter; its answers come back as
 * SaveRdcResult.
 */
internal suspend fun MeterReadingState.launchSurveys(surveyItems: List<RdcItemStatus>) {
    if (surveyItems.isEmpty()) return
    val launcher = service.retrieveRdcLauncher(mid, surveyItems.toTypedArray())
    syviVikContent.syviVikEffects.activityLaunchingEffects.emit(LaunchSurveyActivity(launcher))
}

/** A conditional survey is named by its survey type; a type the form does not hold opens nothing. */
internal suspend fun MeterReadingState.launchConditionalSurvey(action: SyviVikAction.FormContentAction.TakeConditionalRdcSurvey) {
    syviVikContent.rdcFormState.getByType(action.conditionalSurvey)?.let { launchSurveys(listOf(it)) }
}

/** Survey answers are kept in the form as pending results, saved with the read. */
internal fun MeterReadingState.saveRdcResult(action: SyviVikAction.FormContentAction.SaveRdcResult) {
    if (action.mid != mid) return
    syviVikContent.rdcFormState.applyPendingRdcSurveyResults(action.results)
    syviVikContent.refreshStatus()
}

/** A reviewed photo is stored for the meter; PhotoAddedHandler adds the stored photo to the form. */
internal fun MeterReadingState.addPhoto(action: SyviVikAction.FormContentAction.RequestAddPhoto) {
    val photo = action.reviewNewPhotoResult
    service.requestSavePhoto(
        SavePhotoRequest(
            mid = action.mid,
            submittedPhotoUri = PhotoUriState(photo.photoUri.toString()),
            category = photo.photoCategoryId,
            comment = photo.photoComment,
            latitude = photo.latitude,
            longitude = photo.longitude,
            accuracy = photo.accuracy,
        ),
        PhotoAddedHandler(this),
    )
}

/** The edited category and comment are stored and replace the form's copy of the photo. */
internal suspend fun MeterReadingState.editPhoto(action: SyviVikAction.FormContentAction.EditPhoto) {
    val image = action.localImage
    val photoId = image.imageId ?: return
    service.requestEditPhoto(EditPhotoRequest(mid, photoId, image.photoCategoryId, image.photoComment))
    syviVikContent.submittedPhotos.value = syviVikContent.submittedPhotos.value
        .map { if (it.imageId == photoId) image else it }.toPersistentList()
    updateMostRecentPhotoState()
}

/** A photo deleted from storage leaves the form too. */
internal suspend fun MeterReadingState.deletePhoto(action: SyviVikAction.FormContentAction.DeletePhoto) {
    if (!service.requestDeletePhoto(action.photoId)) return
    syviVikContent.submittedPhotos.value = syviVikContent.submittedPhotos.value.removeAll { it.imageId == action.photoId }
    service.notifyPhotoAdded(mid)
    updateMostRecentPhotoState()
}

/**
 * A meter that now stands in the route (a new meter, or the one replacing this form's meter) is
 * announced and its form opened in place of this one.
 */
internal suspend fun MeterReadingState.openChangedMeter(changedMid: Int) {
    service.notifyMeterChanged(mid)
    service.notifyMeterChanged(changedMid)
    service.navigateToMid(changedMid)
}

/** The picker's reader codes, within its filter, become the form's selection. */
internal fun MeterReadingState.applyReaderCodes(action: SyviVikAction.FormContentAction.ReaderCodeFilterAction) {
    syviVikContent.commentState.setReadCodeIdsForFilter(action.readerCodeIds, action.readCodeFilter)
    syviVikContent.refreshStatus()
}
