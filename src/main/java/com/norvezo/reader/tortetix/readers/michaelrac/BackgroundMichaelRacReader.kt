/*
 * Runs a background wireless M-Bus reading loop for MichaelRac hardware. create builds a direct
 * reader from the hardware, profile and route. startListening launches a worker that reconnects
 * Bluetooth when needed, lets the direct reader read up to 25 located meters, then pauses five
 * seconds. Failures go through a recovery decision whose actions run as driver operations,
 * followed by an optional backoff. The worker, stopListening and pauseAndAwaitIdle share
 * readingState and job, and clearing the reading flag is what ends the loop.
 */
package com.norvezo.reader.tortetix.readers.michaelrac

import com.norvezo.common.ReaderApplication
import com.norvezo.common.masters.itronwmbusdriver.ItronWMBusDriverServiceConnection
import com.norvezo.common.masters.michaelrac.MichaelRacReader
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.reader.tortetix.locator.MeterLocationSearch
import com.norvezo.reader.tortetix.readers.awaitBravaRixReadingIdle
import com.norvezo.reader.tortetix.runtime.BackgroundWmbusOperations
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import background.reading.BackgroundReaderHardware
import app.db.EncryptionKeyEntity
import app.db.RouteItem
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.reader.recovery.applyBackgroundReaderRecoveryActions
import app.reader.recovery.decideBackgroundReaderRecovery
import app.settings.TorteTixProfile

class BackgroundMichaelRacReader internal constructor(
  private val wirelessConnection: WirelessReader,
  private val backgroundMichaelRacDirectReader: BackgroundMichaelRacDirectReader,
  private val torteTixProfile: TorteTixProfile,
  private val meterLocator: MeterLocationSearch,
  private val bgrDispatch: BgrDispatch,
  private val bgrState: TorteTixRuntimeView,
) {
  private val log: Logger = LoggerFactory.getLogger(BackgroundMichaelRacReader::class.java)
  /**
   * The loop condition checks this flag, and the direct reader receives it on each pass.
   */
  private val readingState = MichaelRacReadingStatus()
  /**
   * Handle of the current worker, or null when none has been started or it was stopped.
   */
  private var job: Job? = null

  /**
   * Clears the flag before cancelling so no new pass begins, sends the driver's stop command, and
   * then suspends until the worker has finished.
   */
  suspend fun pauseAndAwaitIdle() {
    readingState.setIsReading(false)
    BackgroundWmbusOperations.runDriverOperation { backgroundMichaelRacDirectReader.stopReadingOnWmbusDispatcher() }
    val current = job
    current?.cancelAndJoin()
    // job is cleared only if startListening did not install a new worker while cancelAndJoin was
    // suspended.
    if (job === current) {
      job = null
    }
  }

  fun startListening() {
    val existing = job
    // A finished or cancelled job is replaced, but an active one is kept so two workers never run
    // at once.
    if (existing != null && existing.isActive) return
    readingState.start()
    job = bgrDispatch.launchWorker {
      Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader
      // Recovery settings are captured once, when the worker starts.
      var recovery = torteTixProfile.recovery
      var backoffMs = recovery.initialBackoffMs
      // Starts as true so the first pass always calls ensureBluetoothDeviceIsConnected.
      var needsReconnect = true
      while (coroutineContext.isActive && readingState.isReading()) {
        bgrState.awaitResumed()
        awaitBravaRixReadingIdle(wirelessConnection)
        try {
          // Backoff is reset only after this reconnect step completes, not after a successful
          // read.
          if (needsReconnect || wirelessConnection.status != WirelessReaderStatus.Connected) {
            BackgroundWmbusOperations.runDriverOperation { wirelessConnection.ensureBluetoothDeviceIsConnected(null) }
            needsReconnect = false
            backoffMs = recovery.initialBackoffMs
          }
          backgroundMichaelRacDirectReader.read(readingState) {
            meterLocator.findMichaelRacMeters(
              routeItemPredicate = { meter -> bgrState.canProceedWithBackgroundRead(meter.mid) },
              maxCount = 25,
            )
          }
          // The pause is skipped when reading was switched off during the read, so the loop exits
          // without waiting.
          if (readingState.isReading()) {
            delay(5_000L)
          }
        } catch (e: Exception) {
          // Cancellation is rethrown so cancel or cancelAndJoin ends the worker instead of being
          // treated as a read failure.
          if (e is CancellationException) throw e
          // Apply the recovery actions, then back off exponentially up to the profile's maximum.
          val decision = decideBackgroundReaderRecovery(e)
          BackgroundWmbusOperations.runDriverOperation {
            applyBackgroundReaderRecoveryActions(
              decision,
              closeBluetoothConnection = { wirelessConnection.closeBluetoothConnection() },
              unbindService = { wirelessConnection.serviceBinder?.unbindService() },
              sendStopReadCommand = { backgroundMichaelRacDirectReader.stopReadingOnWmbusDispatcher() },
            )
          }
          needsReconnect = decision.requiresReconnect
          // Example: with an initial value of 1000 ms and a maximum of 8000 ms, repeated backoff
          // failures wait 1000, 2000, 4000, 8000, then 8000 ms again. A failure without backoff
          // retries immediately and leaves the backoff value unchanged.
          val delayMs = if (decision.shouldBackoff) backoffMs else 0L
          if (decision.shouldBackoff) {
            backoffMs = min(backoffMs * 2, recovery.maxBackoffMs)
          }
          log.warn("Background MichaelRac listening failed, retrying in {} ms", delayMs, decision.readerException)
          if (delayMs > 0) {
            delay(delayMs)
          }
        }
      }
    }
  }

  /**
   * Unlike pauseAndAwaitIdle, this does not send the driver stop command and does not wait for the
   * worker to end.
   */
  fun stopListening() {
    readingState.setIsReading(false)
    job?.cancel()
    job = null
  }

  companion object {
    internal fun create(
      hardware: BackgroundReaderHardware?,
      torteTixProfile: TorteTixProfile,
      meterLocator: MeterLocationSearch,
      route: Route,
      keyResolver: suspend (RouteItem) -> EncryptionKeyEntity?,
      bgrDispatch: BgrDispatch,
      bgrState: TorteTixRuntimeView,
    ): BackgroundMichaelRacReader? {
      // Without hardware, no background reader is created and the caller gets null.
      val hw = hardware ?: return null
      // The cast throws ClassCastException if the hardware's reader is not a MichaelRacReader.
      val michaelRacReader: MichaelRacReader = hw.reader as MichaelRacReader
      val michaelRacSettings = torteTixProfile.michaelRac
      val wmbusDriver: ItronWMBusDriverServiceConnection = michaelRacReader.backgroundWMBusDriverConnection
      val wirelessReader = hw.wirelessReader
      // Drive-by clears the driver's processed devices on start and reads without action repeat.
      val directReader = BackgroundMichaelRacDirectReader(
        driverConnection = wmbusDriver,
        connectionIdProvider = { michaelRacReader.backgroundConnectionId },
        driverFrequencyProvider = { michaelRacReader.backgroundDriverFrequencyString },
        isBluetoothConnected = { wirelessReader.status == WirelessReaderStatus.Connected },
        clearProcessedDevicesOnStart = michaelRacSettings.isDriveBy,
        keyResolver = keyResolver,
        route = route,
        bgrDispatch = bgrDispatch,
        bgrState = bgrState,
      )
      return BackgroundMichaelRacReader(
        wirelessConnection = hw.wirelessReader,
        backgroundMichaelRacDirectReader = directReader,
        torteTixProfile = torteTixProfile,
        meterLocator = meterLocator,
        bgrDispatch = bgrDispatch,
        bgrState = bgrState,
      )
    }
  }
}
