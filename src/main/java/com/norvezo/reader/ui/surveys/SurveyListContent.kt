package com.norvezo.reader.ui.surveys

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2

/**
 * Keeps the args of one survey list until its lifecycle owner is destroyed.
 */
class SurveyListContent {

    private var callbacks: SurveyListCallbacks? = null
    private var meter: Meter? = null
    private var unsavedTypes: List<String> = emptyList()
    var isLocked: Boolean = false

    private fun onSurveySelected(type: String) {
        // A locked list ignores selections and never calls the callbacks.
        if (isLocked) {
            return
        }
        callbacks?.onSurveySelected(Route.getInstance().rdcSurveys.firstOfName(type))
    }

    fun setArgs(
        meter: Meter,
        unsavedTypes: List<String>,
        locked: Boolean,
        composeView: ComposeView,
        callbacks: SurveyListCallbacks,
        lifecycleOwner: LifecycleOwner,
    ) {
        this.meter = meter
        this.unsavedTypes = unsavedTypes
        this.isLocked = locked
        this.callbacks = callbacks

        val rdcSurveyType = meter.extendedMeterData.rdcSurveyType
        val list = Route.getInstance().rdcSurveys.forExpectedType(rdcSurveyType).map { survey ->
            val surveyType: String = StringUtils2.nullToEmpty(survey.type)
            val hasUnsavedChanges: Boolean = unsavedTypes.contains(surveyType)
            // Types with unsaved changes skip the DAO query and are never flagged incomplete.
            val hasIncompleteSurveys = !hasUnsavedChanges && Route.getInstance().surveyInfoDao
                .isSurveyCompleteForMeter(meter.mid, surveyType).isNotEmpty()
            val surveyName: String = StringUtils2.nullToEmpty(survey.name)
            SurveyItem(survey, surveyName, hasUnsavedChanges, hasIncompleteSurveys, survey.type)
        }.groupBy {
            // Optional surveys of another type get their own group title
            ResourceUtils.getString(if (!it.isRequired && it.type != rdcSurveyType) 2131821834 else 2131822055)
        }
        // With no surveys the view gets no content and no destroy observer, yet the args set above
        // stay until clearArgs.
        if (list.isEmpty()) {
            return
        }

        composeView.setContent {
            SurveyList(Modifier.fillMaxWidth(), list, ::onSurveySelected)
        }
        // Each call adds another observer; on destroy the meter and callbacks are released.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun clearOnDestroy() {
                this@SurveyListContent.clearArgs()
            }
        })
    }

    fun clearArgs() {
        this.meter = null
        this.unsavedTypes = emptyList()
        this.callbacks = null
        this.isLocked = false
    }
}
