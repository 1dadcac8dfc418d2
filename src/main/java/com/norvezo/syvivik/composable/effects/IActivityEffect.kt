/*
 * A closed set of effect values, each a data class holding only the arguments for one action, such
 * as a scanner, survey, workflow, GPS or photo step. Because the interface is sealed, an
 * exhaustive `when` over IActivityEffect must cover every case, so adding an effect forces its
 * handlers to change.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.LatLon
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.syvivik.domain.surveys.IRdcSurveyIntent
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import kotlinx.collections.immutable.ImmutableList

sealed interface IActivityEffect {
    /**
     * Several effects carry only a mid; as data classes, two instances with the same mid compare
     * equal.
     */
    data class CheckForLeaks(val mid: Int) : IActivityEffect
    data class ChangeMiu(val mid: Int) : IActivityEffect
    data class ReplaceMeter(val mid: Int) : IActivityEffect
    /**
     * The launcher is held as a property, so equality also depends on the launcher's own equals.
     */
    data class LaunchAssetBarcodeScannerActivity(
        val isMiu: Boolean,
        val launcher: IBarcodeScanningLauncher
    ) : IActivityEffect
    data class LaunchSurveyActivity(val surveyIntent: IRdcSurveyIntent) : IActivityEffect
    data class LaunchLorsaRelActivity(
        val mid: Int,
        val radioReadResult: RadioReadResult,
        val requiresLorsaRelPhoto: Boolean
    ) : IActivityEffect
    /**
     * meterSerial and index are plain strings; no format is checked here.
     */
    data class RadianConfiguration(
        val mid: Int,
        val meterSerial: String,
        val index: String
    ) : IActivityEffect

    data class LaunchGroupSkipActivity(val action: OptionalAction.GroupSkip) : IActivityEffect
    /**
     * ImmutableList stops the list from being changed through this effect after it is built.
     */
    data class LaunchWorkflowsActivity(val requiredWorkflows: ImmutableList<WorkflowArgs>) : IActivityEffect
    data class LaunchEditMeterGpsActivity(val currentGps: LatLon) : IActivityEffect
    data class SelectPhotoFromGallery(val mid: Int) : IActivityEffect
    data class TakeAndReviewPhoto(val mid: Int) : IActivityEffect
    data class EditImage(val imageModel: ILocalImage) : IActivityEffect
}
