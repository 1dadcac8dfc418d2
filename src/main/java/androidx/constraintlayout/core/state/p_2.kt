/*
 * Provides one object that serves many unrelated callback interfaces, where the constructor's kind
 * code picks which branch each callback takes. The interpolation, animation-update, predicate,
 * chart auto-scroll and command-response methods switch on kind. The fling-threshold, velocity,
 * text-length and clock methods ignore it. No state is kept beyond kind, so one instance can be
 * handed to any of these interfaces, and a caller gets different behaviour only by constructing it
 * with a different code.
 */
package androidx.constraintlayout.core.state

import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration

import androidx.core.view.VelocityTrackerCompat
import androidx.core.view.ViewConfigurationCompat

import callbacks.ViewCallback

import chart.ChartDataSet

import com.google.android.material.internal.v_2
import com.norvezo.common.SafePredicate
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback
import com.norvezo.common.masters.rfmaster.ItronRadianDriverServiceConnection
import com.norvezo.common.masters.rfmaster.ItronRadianReader
import com.norvezo.reader.db.model.TransponderType

import interpolation.InterpolatorProvider

/** Implements several callbacks; [kind] selects the behaviour of each one. */
class p_2(val kind: Int) : k_2,
    androidx.core.util.j_2,
    androidx.core.view.p_2,
    androidx.core.view.o_2,
    androidx.room.support.a_2,
    ViewCallback,
    v_2,
    com.patrykandpatrick.vico.core.scroll.b_2,
    SafePredicate<Any?>,
    CommandResponseCallback {

    /**
     * Kinds 0 to 5 map to named curves, and every other kind falls back to the spline. The
     * fraction is widened to Double for the lookup and narrowed back to Float for the result.
     */
    override fun getInterpolation(fraction: Float): Float {
        return when (kind) {
            0 -> InterpolatorProvider.getInterpolator("standard").get(fraction.toDouble()).toFloat();
            1 -> InterpolatorProvider.getInterpolator("accelerate").get(fraction.toDouble()).toFloat();
            2 -> InterpolatorProvider.getInterpolator("decelerate").get(fraction.toDouble()).toFloat();
            3 -> InterpolatorProvider.getInterpolator("linear").get(fraction.toDouble()).toFloat();
            4 -> InterpolatorProvider.getInterpolator("anticipate").get(fraction.toDouble()).toFloat();
            5 -> InterpolatorProvider.getInterpolator("overshoot").get(fraction.toDouble()).toFloat();
            else -> InterpolatorProvider.getInterpolator("spline" +
                    "(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(fraction.toDouble()).toFloat()
        }
    }

    /**
     * The animator's value must be a Float or the cast throws. Kind 13 scales both axes by the
     * same value, so the view keeps its aspect ratio, and any kind other than 12, 13 or 14 drives
     * alpha.
     */
    override fun onAnimationUpdate(animation: ValueAnimator, view: View) {
        when (kind) {
            12 -> view.translationX = animation.animatedValue as Float
            13 -> {
                val animatedValue = animation.animatedValue as Float
                view.scaleX = animatedValue
                view.scaleY = animatedValue
            }
            14 -> view.translationY = animation.animatedValue as Float
            else -> view.alpha = animation.animatedValue as Float
        }
    }

    /**
     * Kind 7 only checks for null. Every other kind casts the argument to a nullable transponder
     * type, so a non-null value of another type throws a ClassCastException.
     */
    override fun test(t: Any?): Boolean {
        return when (kind) {
            7 -> t == null
            18 -> SelnoTecManager.isRfctTransponderType(t as TransponderType?)
            else -> SelnoTecManager.isAnyTransponderType(t as TransponderType?)
        }
    }

    override fun shouldPerformAutoScroll(
        oldChartDataSet: ChartDataSet,
        newChartDataSet: ChartDataSet?
    ): Boolean {
        // Kind 16 never scrolls; otherwise scrolling happens when the data shrinks. For example,
        // old series sizes [3, 5] against new [4] scroll because 2 series exceed 1. Old [5]
        // against new [3, 4] scroll because 5 exceeds 4.
        when (kind) {
            16 -> return false
            else -> {
                if (newChartDataSet == null) return false
                val oldEntries = oldChartDataSet.entries
                val newEntries = newChartDataSet.entries
                if (oldEntries.size > newEntries.size) return true
                // Scroll when the longest old series is longer than the longest new one
                val oldMaxSize = oldEntries.maxOfOrNull { it.size }
                val newMaxSize = newEntries.maxOfOrNull { it.size }
                // An empty entry list on either side yields null here, so no scroll happens.
                return oldMaxSize != null && newMaxSize != null && oldMaxSize > newMaxSize
            }
        }
    }

    override fun calculateFlingVelocityThresholds(
        context: Context,
        velocityPair: IntArray,
        ev: MotionEvent,
        axis: Int
    ) {
        // Thresholds come from the event's device id and source, so different input devices can
        // get different limits. The array needs at least two slots: the minimum goes to index 0
        // and the maximum to index 1.
        val viewConfig: ViewConfiguration = ViewConfiguration.get(context)
        velocityPair[0] = ViewConfigurationCompat.getScaledMinimumFlingVelocity(
            context, viewConfig, ev.getDeviceId(), axis,
            ev.getSource()
        )
        velocityPair[1] = ViewConfigurationCompat.getScaledMaximumFlingVelocity(
            context, viewConfig, ev.getDeviceId(), axis,
            ev.getSource()
        )
    }

    override fun receivedResponse(response: CommandResponse) {
        // Kinds 20 to 28 each route the response to a dedicated logger, and every other kind logs
        // it as a tamper response.
        when (kind) {
            20 -> ItronRadianDriverServiceConnection.logConnectionResponse(response);
            21 -> ItronRadianReader.logProfileResponse(response);
            22 -> ItronRadianReader.logHistoricResponse(response);
            23 -> ItronRadianReader.logResetIndexResponse(response);
            24 -> ItronRadianReader.logAlarmResetResponse(response);
            25 -> ItronRadianReader.logBluetoothResponse(response);
            26 -> ItronRadianReader.logSimpleReconfigureResponse(response);
            27 -> ItronRadianReader.logTransponderVersionResponse(response);
            28 -> ItronRadianReader.logTamperStatusResponse(response);
            else -> {
                ItronRadianReader.logTamperResponse(response);
                return
            }
        }
    }

    override fun countLength(s: Editable?): Int {
        // A null text counts as zero characters.
        return s?.length ?: 0
    }

    override fun getCurrentVelocity(tracker: VelocityTracker, event: MotionEvent, axis: Int): Float {
        // The event is added before computing, so the current movement is included in the result.
        // The units value of 1000 gives pixels per second, and only the requested axis is
        // returned.
        VelocityTrackerCompat.addMovement(tracker, event)
        VelocityTrackerCompat.computeCurrentVelocity(tracker, 1000)
        return VelocityTrackerCompat.getAxisVelocity(tracker, axis)
    }

    override fun getMillis(): Long {
        // Uses the uptime clock, which does not advance while the device is in deep sleep.
        return SystemClock.uptimeMillis()
    }
}
