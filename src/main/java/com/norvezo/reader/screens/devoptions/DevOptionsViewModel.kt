/*
 * Backs the developer tools screen with one-shot actions that mostly reach outside it: timed tests
 * that post app-wide EventBus events, a call into bravaRixRepo, a write to the global ReaderConfig
 * override and a back-dated photo insert. Apart from the injected repo, the methods keep no state.
 * addOldPhoto is the only one that reports back, through a callback.
 */
package com.norvezo.reader.screens.devoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.db.PhotoEntity
import com.norvezo.common.events.AutoLogoutEvent
import com.norvezo.common.events.PingResponseEvent
import org.greenrobot.eventbus.EventBus
import com.norvezo.reader.bravarix.api.IBravaRixRepo

@HiltViewModel
class DevOptionsViewModel @Inject constructor(
        private val bravaRixRepo: IBravaRixRepo
) : ViewModel() {

    companion object {
        private val log: Logger = LoggerFactory.getLogger(DevOptionsViewModel::class.java)
    }

    fun clearReads() {
    }

    fun triggerAutologoutTest() {
        // GlobalScope, unlike viewModelScope, is not cancelled when this view model is cleared, so
        // the countdown survives leaving the screen.
        GlobalScope.launch {
            triggerAutologoutTestCoroutine()
        }
    }

    fun triggerReloadRouteNotificationTest() {
        GlobalScope.launch {
            triggerReloadRouteNotificationTestCoroutine()
        }
    }

    /**
     * Waits 10 seconds, so the tester can leave this screen, then posts the event the auto-logout
     * alarm posts.
     */
    private suspend fun triggerAutologoutTestCoroutine() {
        delay(10_000)
        // A plain post reaches only the subscribers registered at that moment.
        EventBus.getDefault().post(AutoLogoutEvent())
    }

    /**
     * Waits the 10 seconds the screen's toast announces, then posts a ping response saying the route
     * was updated, which raises the reload-route proposal.
     */
    private suspend fun triggerReloadRouteNotificationTestCoroutine() {
        delay(10_000)
        // postSticky also keeps the last event of this type in EventBus, so a subscriber that
        // registers after the post still receives it.
        EventBus.getDefault().postSticky(PingResponseEvent(switchRouteRequired = false, isRouteUpdated = true, configUpdated = false))
    }

    fun resetTorteTixTutorialAutoShow() {
        bravaRixRepo.resetTorteTixTutorialAutoShow(2)
    }

    /** The override that ReadSettings reads before the network's partial read timeout; null clears it. */
    fun setPartialReadTimeoutOverride(seconds: Long?) {
        ReaderConfig.partialReadTimeoutSecondsOverride = seconds
    }

    fun overflowPhotoIds() {
    }

    fun addOldPhoto(meterSerial: String, minutesAgo: Int, onResult: (Boolean) -> Unit) {
        // Rejected input calls onResult(false) at once on the caller's thread and launches
        // nothing. minutesAgo = 0 is accepted and stamps the photo with the current time.
        if (meterSerial.isBlank() || minutesAgo < 0) {
            onResult(false)
            return
        }

        viewModelScope.launch {
            // The lookup and insert run on the IO dispatcher. onResult then runs on
            // viewModelScope's main dispatcher, and not at all if the view model is cleared first.
            val success = withContext(Dispatchers.IO) {
                try {
                    val route = Route.getInstance()
                    val meter = route.meterDao.getMeterBySerial(meterSerial.trim())
                    // A serial not found in the current route's meters gives false without writing
                    // anything.
                    if (meter == null) {
                        false
                    } else {
                        // For example, minutesAgo = 90 at 14:00 gives a photo time of 12:30.
                        val takenAt = DateTime.now().minusMinutes(minutesAgo)
                        // Only the date, meter, file, serial and network are set; the rest keep their defaults
                        val photo = PhotoEntity(
                                phototime = takenAt,
                                mid = meter.mid,
                                filename = meter.getPhotoFile(false).absolutePath,
                                meterserial = meter.serial,
                                networkCode = route.networkCode
                        )
                        route.photoDao.addPhoto(photo) > 0
                    }
                } catch (e: Exception) {
                    // Any exception from the route, the lookup or the insert is logged and turned
                    // into false instead of reaching the caller.
                    log.error("addOldPhoto", e)
                    false
                }
            }
            onResult(success)
        }
    }
}
