/*
 * Shows the progress tracking screen for one meter and records progress events for it. The host
 * activity must implement ProgressTrackingListener, or attaching fails. The meter comes from the
 * "meter_id" argument in onCreateView or from initMeter, and either path also looks up its
 * scheduled route purpose and initializes the shared view model. recordProgressEvent stores each
 * event type at most once per meter. An on-site event also stamps the meter and notifies the
 * listener. Between detach and the next attach, the listener is a no-op, so callbacks do nothing.
 */
package com.norvezo.reader.screens.progresstracking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.db.ProgressEventEntity
import app.db.ScheduledRoutePurpose
import com.norvezo.common.ProgressLoggingEvents
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.MeterMapFragment
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.viewmodel.ProgressTrackingViewModel
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ProgressTrackingFragment : Fragment() {
    var meter: Meter? = null
    var scheduledRoutePurpose: ScheduledRoutePurpose? = null
    val viewModel by viewModels<ProgressTrackingViewModel>()
    var mapFragment: MeterMapFragment? = null
    var containerId: Int? = null

    /**
     * Calls made before attach or after detach go to this no-op listener instead of a stale
     * activity.
     */
    private val noOpListener = NoOpProgressListener()
    private var listener: ProgressTrackingListener = noOpListener

    val log: Logger = LoggerFactory.getLogger(ProgressTrackingFragment::class.java)

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        if (activity is ProgressTrackingListener)
            listener = activity
        else
            throw IllegalStateException("Activity must implement fragment's callbacks.")
    }

    /**
     * The meter must be non-null, containerId must be set and the fragment must be attached,
     * because requireContext and the !! operators throw otherwise. Each call replaces whatever
     * child fragment is in the container with a new map for this meter.
     */
    fun initMeter(meter: Meter?) {
        this.meter = meter

        scheduledRoutePurpose =
            Route.getInstance().scheduledRoutePurposes.getById(meter!!.extendedMeterData.srpid)

        viewModel.init(requireContext(), meter)

        mapFragment = MeterMapFragment.newInstance(meter, false)
        mapFragment!!.populate(meter)

        mapFragment!!.let {
            childFragmentManager.beginTransaction().replace(containerId!!, it).commit()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val v = inflater.inflate(R.layout.fragment_progress_tracking, container, false)

        val composeView = v.findViewById<ComposeView>(R.id.compose_view)

        // The argument is read as a serializable Int. Without it, meter must already be set, or
        // meter!! below throws.
        if (arguments != null && arguments!!.containsKey("meter_id")) {
            val meterId = arguments?.getSerializable("meter_id") as Int
            meter = Route.getMeterByMid(meterId)
            scheduledRoutePurpose =
                Route.getInstance().scheduledRoutePurposes.getById(meter!!.extendedMeterData.srpid)

        }

        // Initializing only once keeps the view model's state when the view is recreated.
        if (!viewModel.initialized)
            viewModel.init(requireContext(), meter!!)

        composeView.setContent { FragmentContentComposable(this)() }

        return v
    }

    /**
     * The existence check keeps the first recorded time for each meter and event type, so repeated
     * calls do not add rows. The GPS value is filled only when a location is known.
     */
    fun recordProgressEvent(meter: Meter, event: ProgressLoggingEvents) {
        val isOnSite = event == ProgressLoggingEvents.ONSITE
        val dao = Route.getInstance().progressEventDao

        if (dao.getByMeterAndType(meter.mid, event.name) == null) {
            val pev = ProgressEventEntity().apply {
                mid = meter.mid
                eventTime = Conversion.ISO8601.print(DateTime.now())
                eventType = event.name

                val loc = ReaderLocationManager.location
                if (loc != null)
                    gps = Conversion.locationStringFromLocation(loc)
            }

            Route.getInstance().progressEventDao.insert(pev)
        }

        // On-site handling runs even when the event row already existed, so onSiteTime is
        // overwritten with the current time each time.
        if (isOnSite) {
            meter.hasOnSiteTime = true
            meter.onSiteTime = DateTime.now()
        }

        this.meter = meter

        // Only the on-site event ends tracking and hands the updated meter to the listener.
        if (isOnSite)
            listener.onProgressTrackingComplete(meter)
    }


    /**
     * Resetting the listener drops the reference to the detached activity.
     */
    override fun onDetach() {
        super.onDetach()

        listener = noOpListener
    }

    /**
     * Hosts the meter map in a classic view inside Compose, with a fixed height of 0.3 × 910 = 273
     * dp. The view factory's result is cast to View.
     */
    @Composable
    fun MeterMapFragment() {
        val modifier = Modifier
                .fillMaxWidth()
                .height((0.3 * 910).dp)
                .padding(top = 10.dp, bottom = 10.dp)

        AndroidView(
                factory = { MeterMapViewFactory(this, 0)(it) as View },
                modifier = modifier
        )
    }
}
