/*
 * Builds and shows, inside a ComposeView, the list of surveys expected for one meter, grouped
 * under section titles, and forwards taps to a callback. setArgs stores the meter, its unsaved
 * survey types, a lock flag and the callbacks, derives a pending or completed flag per survey from
 * the unsaved list and the survey store, groups the rows and sets the Compose content. A tap
 * travels from the row composable back to the private onSurveySelected, which drops it while
 * locked and otherwise resolves the survey by type from the Route singleton. clearArgs resets the
 * state, and an observer registered by setArgs calls it when the lifecycle owner is destroyed.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.R

/**
 * Holds mutable state that setArgs fills and clearArgs resets.
 */
class SurveyListContent {

    private var callbacks: SurveyListCallbacks? = null
    private var meter: Meter? = null
    private var unsavedTypes: List<String> = emptyList()
    /**
     * Public, so callers can change it after setArgs; it is checked on every tap and set back to
     * false by clearArgs.
     */
    var isLocked: Boolean = false

    private fun onSurveySelected(type: String) {
        // A locked list still renders and accepts clicks, but they stop here.
        if (isLocked) {
            return
        }
        // The survey is looked up by type at tap time rather than kept from setArgs; with no
        // callbacks set, the tap is dropped.
        callbacks?.onSurveySelected(Route.getInstance().rdcSurveys.firstOfType(type))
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

        // The meter's expected survey type both filters which surveys are listed and decides which
        // group each row falls into.
        val rdcSurveyType = meter.extendedMeterData.rdcSurveyType
        val list = Route.getInstance().rdcSurveys.forExpectedType(rdcSurveyType).map { survey ->
            val surveyType: String = StringUtils2.nullToEmpty(survey.type)
            // Unsaved types are matched by exact string, with a null survey type compared as the
            // empty string.
            val hasUnsavedChanges: Boolean = unsavedTypes.contains(surveyType)
            // Because of the short-circuit, the store is queried only for rows without unsaved
            // changes, so a row in unsavedTypes is never also flagged here; for example, type A
            // listed as unsaved gives true and false.
            val hasIncompleteSurveys = !hasUnsavedChanges && Route.getInstance().surveyInfoDao
                .isSurveyCompleteForMeter(meter.mid, surveyType).isNotEmpty()
            val surveyName: String = StringUtils2.nullToEmpty(survey.name)
            // The two flags fill isPendingForMeter and isCompletedForMeter, in that order.
            SurveyListItem(survey, surveyName, hasUnsavedChanges, hasIncompleteSurveys, survey.type)
        }.groupBy {
            // Optional surveys of another type get their own group title
            ResourceUtils.getString(if (!it.isRequired && it.type != rdcSurveyType) 2131821834 else 2131822055)
        }
        // groupBy keeps groups in the order their first survey appears, which is the order the
        // sections are drawn. An empty result returns before any content or observer is set,
        // leaving the stored args in place.
        if (list.isEmpty()) {
            return
        }

        composeView.setContent {
            // Taps pass the item's type, with null mapped to empty, back through the private
            // onSurveySelected so the lock check applies.
            SurveyList(Modifier.fillMaxWidth(), list) { onSurveySelected(StringUtils2.nullToEmpty(it.type)) }
        }
        // Each call that reaches this point adds one more observer to the given lifecycle.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun clearOnDestroy() {
                // On destroy, the stored meter and callbacks are released so this instance no
                // longer refers to them.
                this@SurveyListContent.clearArgs()
            }
        })
    }

    /**
     * Resets every field that setArgs sets; the ComposeView keeps whatever content it was given.
     */
    fun clearArgs() {
        this.meter = null
        this.unsavedTypes = emptyList()
        this.callbacks = null
        this.isLocked = false
    }
}

/**
 * Renders one row with no survey and both flags false, so the spacer branch is taken instead of an
 * icon.
 */
@Composable
fun Preview() {
    SurveyListItem(
        surveyItem = SurveyListItem(
            survey = null,
            name = "Replacements Survey",
            isPendingForMeter = false,
            isCompletedForMeter = false,
            type = "type.json"
        ),
        onSurveySelected = {}
    )
}

@Composable
fun SurveyList(modifier: Modifier, dtos: Map<String, List<SurveyListItem>>, onSurveySelected: (SurveyListItem) -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each map entry draws its title and then its rows, with a 1dp divider before every
            // row, including the first under a header.
            dtos.entries.forEachIndexed { _, entry ->
                SurveySectionHeader(entry.key)
                entry.value.forEach { dto ->
                    Divider(modifier = Modifier.height(1.dp))
                    SurveyListItem(dto, onSurveySelected)
                }
            }
        }
    }
}

@Composable
fun SurveyListItem(surveyItem: SurveyListItem, onSurveySelected: (SurveyListItem) -> Unit) {
    // The whole row is clickable and reports the item it was built for.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSurveySelected(surveyItem) }
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(24.dp))
        // Pending takes priority over completed: a row with both flags shows the pink edit icon.
        if (surveyItem.isPendingForMeter || surveyItem.isCompletedForMeter) {
            val color: Color
            val id: Int
            if (surveyItem.isPendingForMeter) {
                color = Color(0xFFE94886)
                id = R.drawable.ic_file_edit
            }
            else {
                color = Color(0xFF00E072)
                id = R.drawable.ic_tick
            }
            Icon(painter = painterResource(id), tint = color, contentDescription = null)
        }
        else {
            // This spacer matches the 24dp default icon size, so names line up whether or not an
            // icon is shown.
            Spacer(modifier = Modifier.width(24.dp))
        }
        Spacer(modifier = Modifier.width(24.dp))
        val fontWeight: FontWeight
        // Only pending rows are bold.
        if (surveyItem.isPendingForMeter) {
            fontWeight = FontWeight.Bold
            // The formatted text is computed but the plain name is what gets displayed
            ResourceUtils.getString(R.string.surveyPendingForMeter, surveyItem.name)
        }
        else {
            fontWeight = FontWeight.Normal
        }
        // Every row's name is drawn at 60% opacity.
        Text(text = surveyItem.name, modifier = Modifier.alpha(0.6f), fontSize = 19.sp, fontWeight = fontWeight)
    }
}

@Composable
fun SurveySectionHeader(title: String) {
    // Section titles get 10dp padding on all sides.
    Text(text = title, modifier = Modifier.padding(10.dp))
}
