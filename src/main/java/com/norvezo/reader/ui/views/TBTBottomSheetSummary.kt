/*
 * Inflates the turn-by-turn stats layout and switches between this summary and the drive-by
 * counters, publishing the choice through showDriveByCountersState. onTbtModeChanged picks the
 * mode: counts only hides the view, ETA only shows it, and both starts StatViewChanger. That loop
 * runs on the main thread and lowers mainCounter toward zero every second, showing the summary at
 * zero and the counters otherwise. Detaching stops the loop, and restartOnAttach resumes it on the
 * next attach. lockVisibleWithoutChangingState forces the view visible and keeps the loop from
 * changing visibility until unlocked.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.norvezo.reader.databinding.TurnByTurnStatsBinding
import com.norvezo.reader.driveby.ui.turnbyturn.DistanceTimeFormatter
import com.norvezo.reader.driveby.ui.turnbyturn.DeviceLocaleUtils
import com.norvezo.reader.driveby.ui.turnbyturn.TbtEtaMode
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Bottom sheet summary for turn by turn mode: shows distance/time remaining or the stats view
 * depending on the [TbtEtaMode].
 */
internal class TBTBottomSheetSummary(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    companion object {
        /**
         * Returns 5 below 3 and drops by one at 3, 6, 9 and 12, reaching 0 at 16 or more; for
         * example 7 gives 3 and -1 gives 5.
         */
        fun calcIncrementForCounter(i: Int): Int {
            if (i >= 16)
                return 0
            if (i >= 12)
                return 1
            if (i >= 9)
                return 2
            if (i >= 6)
                return 3
            if (i >= 3)
                return 4
            return 5
        }
    }

    internal val statViewChanger = StatViewChanger()

    /**
     * Decremented once per second while the stats view runs; the summary is shown again when it
     * reaches zero.
     */
    val mainCounter = AtomicInteger(0)
    /**
     * While true, the countdown still lowers mainCounter but changes neither visibility nor the
     * counters flag.
     */
    private var visibilityLocked = false
    /**
     * Non-null only while a lock made a hidden view visible; false records that it was hidden
     * before.
     */
    private var savedVisibility: Boolean? = null
    /**
     * Set from outside; while null, the counters-visibility changes go nowhere.
     */
    var showDriveByCountersState: MutableLiveData<Boolean>? = null
    /**
     * True when the countdown should start again once this view is attached to a window.
     */
    private var restartOnAttach = false

    val distanceRemaining: TextView
    private val swapOnReadIcon: ImageView
    internal val distanceFormatter: DistanceTimeFormatter

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = TurnByTurnStatsBinding.inflate(inflater, this, true)

        this.distanceRemaining = binding.distanceRemaining
        this.swapOnReadIcon = binding.swapOnReadIcon

        val userLocale = DeviceLocaleUtils.inferDeviceLanguage(context)
        val unitsType = DeviceLocaleUtils.getUnitTypeForDeviceLocale(context)
        distanceFormatter = DistanceTimeFormatter(context, userLocale, unitsType, 5)
        // Stays hidden until a mode is chosen or a lock shows it.
        visibility = GONE
    }

    /**
     * Hide this view if unlocking and state was previously hidden. Shows it with no state save if locked
     */
    fun lockVisibleWithoutChangingState(lockedVisible: Boolean) {
        visibilityLocked = lockedVisible
        when (lockedVisible) {
            true ->
                if (visibility != VISIBLE) {
                    savedVisibility = false
                    visibility = VISIBLE
                }
            false -> {
                // Only a view the lock made visible is hidden again on unlock.
                if (savedVisibility != null) {
                    visibility = GONE
                    savedVisibility = null
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach) {
            restartOnAttach = false
            statViewChanger.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Marks a restart only if the loop was running, so a stopped loop stays stopped after
        // reattach.
        if (!statViewChanger.isStopped) {
            restartOnAttach = true
        }
        statViewChanger.stop()
        super.onDetachedFromWindow()
    }

    fun onTbtModeChanged(newMode: TbtEtaMode) {
        // Clears any countdown and pending restart from the previous mode before the new mode
        // applies.
        mainCounter.set(0)
        restartOnAttach = false
        when (newMode) {
            TbtEtaMode.OnlyShowReadCounts -> {
                visibility = GONE
                swapOnReadIcon.visibility = GONE
                statViewChanger.stop()
                showDriveByCountersState?.value = true

            }

            TbtEtaMode.OnlyShowEta -> {
                visibility = VISIBLE
                swapOnReadIcon.visibility = GONE
                statViewChanger.stop()
                showDriveByCountersState?.value = false
            }

            TbtEtaMode.ShowEtaAndCounts -> {
                visibility = VISIBLE
                swapOnReadIcon.visibility = VISIBLE
                // Starts only when attached; otherwise onAttachedToWindow starts it.
                if (isAttachedToWindow) {
                    statViewChanger.start()
                } else {
                    restartOnAttach = true
                }
                showDriveByCountersState?.value = false
            }
        }
    }

    /**
     * Counts [mainCounter] down every second and toggles between this summary and the drive-by counters.
     */
    inner class StatViewChanger {

        @Volatile
        private var job: Job? = null

        val isStopped: Boolean get() = job == null

        fun start()
        {
            // Stopping first keeps at most one job from start alive, and the counter restarts at
            // zero.
            stop()
            mainCounter.set(0)
            // A new main-thread scope per start, so visibility and LiveData writes happen on the
            // UI thread; stop cancels this job.
            job = CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    delay(1000)

                    // Never exits normally; cancellation ends it through the isActive check or
                    // through delay throwing.
                    while (true) {
                        val current = mainCounter.get()
                        // Clamped at zero: 3 becomes 2, and 0 stays 0, which keeps the summary
                        // shown.
                        val new = (current - 1).coerceAtLeast(0)
                        if (!visibilityLocked) {
                            if (new == 0) {
                                visibility = VISIBLE
                                showDriveByCountersState?.value = false
                            } else {
                                visibility = GONE
                                showDriveByCountersState?.value = true
                            }
                        }
                        // If another writer changed the counter since the read, for example 4
                        // replaced by 10, the swap fails and 10 stays; visibility for this tick
                        // still used 4.
                        mainCounter.compareAndSet(current, new)
                        if (!isActive) {
                            return@launch
                        }
                        delay(1000)
                    }
                }
            }
        }

        fun stop()
        {
            job?.cancel()
            job = null
        }
    }
}
