/*
 * Shows progress tracking for one meter, which is looked up in the route from the meter_id extra;
 * if no meter matches, the screen closes at once. onCreate sets up the view model with that meter,
 * finds the scheduled route purpose from the meter's srpid, and builds a Material 3 scaffold with
 * a back button and a body from ActivityContentComposable. recordProgressEvent adds an event
 * through the route's DAO only when none exists yet for that meter and type. For on-site events it
 * also stamps the meter and tells progressCompletionNotifier. A back press ends the activity with
 * RESULT_CANCELED.
 */
package com.norvezo.reader.screens.progresstracking

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.db.ProgressEventEntity
import app.db.ScheduledRoutePurpose
import com.norvezo.common.ProgressLoggingEvents
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.LocationAwareActivity
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.viewmodel.ProgressTrackingViewModel
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

@OptIn(ExperimentalMaterial3Api::class)
class ProgressTrackingActivity : LocationAwareActivity() {

    val viewModel: ProgressTrackingViewModel by viewModels()
    /**
     * Receives the meter after an on-site event has been recorded.
     */
    private val progressCompletionNotifier = ActivityProgressListener(this)
    /**
     * Set from the intent in onCreate and replaced on each recordProgressEvent call.
     */
    var meter: Meter? = null

    companion object

    val logger = LoggerFactory.getLogger(ProgressTrackingActivity::class.java)


    enum class TooltipType {
        METER_COMMENT,
        NOTES,
        NONE
    }

    /**
     * Ends the screen and reports cancellation to the caller, with no result data.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    @Composable
    fun MeterMapFragment() {
        // ProgressTrackingLambda is called with argument 0 to build the view, which is cast to
        // View and drawn 273 dp tall between 10 dp margins.
        AndroidView(
            factory = { ProgressTrackingLambda(this, 0)(it) as View },
            modifier = Modifier.fillMaxWidth()
                .height(273.dp)
                .padding(top = 10.dp, bottom = 10.dp)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Integer.MIN_VALUE marks an absent extra; the meter lookup and the view model setup run
        // only when an id was given.
        intent.getIntExtra(
            "meter_id",
            Integer.MIN_VALUE
        ).let { meterId ->
            if(meterId != Integer.MIN_VALUE) {
                meter = Route.getMeterByMid(meterId)
                // An id with no matching meter closes the screen, and return skips the rest of
                // onCreate, so no content is set.
                if(meter == null) {
                    finish()
                    return
                }
                viewModel.init(this, meter!!)
            }
        }

        val route = Route.getInstance()

        // The purpose is null when no entry matches the meter's srpid, and it is passed on as is
        // to the content.
        val workingRoutePurpose: ScheduledRoutePurpose? = route.scheduledRoutePurposes.getById(meter!!.extendedMeterData.srpid)

        setContent {
            // Top bar with the activity title and a back button; the body is the progress tracking content.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(title.toString(), color = Color.White, fontSize = 18.sp) },
                        navigationIcon = {
                            IconButton(onClick = remember(this) { ActivityActionHandler(this, 1) }) {
                                Icon(Icons.Filled.ArrowBack, stringResource(R.string.back), tint = Color.White)
                            }
                        },
                        colors = TopAppBarDefaults.mediumTopAppBarColors(containerColor = colorResource(2131099683))
                    )
                },
                content = { ActivityContentComposable(this, workingRoutePurpose)(it) }
            )
        }
    }



    /**
     * Records a progress event of the given type for the meter and makes that meter the activity's
     * current one.
     */
    fun recordProgressEvent(meter: Meter, progressLoggingEvent: ProgressLoggingEvents) {
        val isOnSiteEvent = progressLoggingEvent == ProgressLoggingEvents.ONSITE

        // The query uses the meter id and the enum name, which is the same string stored as
        // eventType, so a repeat call for the same type inserts nothing.
        val existingEvent = Route.getInstance().progressEventDao.getByMeterAndType(
            meter.mid,
            progressLoggingEvent.name
        )

        if (existingEvent == null) {
            val progressEvent = ProgressEventEntity().apply {
                mid = meter.mid
                // The event time is stored as ISO 8601 text taken from the device clock.
                eventTime = Conversion.ISO8601.print(DateTime.now())
                eventType = progressLoggingEvent.name
                // gps stays unset when no location is known yet.
                ReaderLocationManager.location?.let { gps = Conversion.locationStringFromLocation(it) }
            }

            Route.getInstance().progressEventDao.insert(progressEvent)
        }

        // Both the flag and the time are set here, even when the event already existed, so a
        // repeat on-site call moves onSiteTime to now.
        if(isOnSiteEvent) {
            meter.hasOnSiteTime = true
            meter.onSiteTime = DateTime.now()
        }

        this.meter = meter

        // Only on-site events complete tracking; the notifier gets the meter after its on-site
        // fields have been set.
        if(isOnSiteEvent) {
            progressCompletionNotifier.onProgressTrackingComplete(meter)
        }
    }
}
