/*
 * Polls batches of Radian meters in the background through the Itron driver service and turns the
 * driver's asynchronous responses into reads or per-meter failures. pollMeters tags a command with
 * a new request id, stores it as the single active request in pollState, and sends it with this
 * object as the callback. receivedResponse only queues each response; the worker started by
 * launchResponseProcessor handles them one at a time and drops any whose id doesn't match the
 * active request. A success or exception response ends the request, and handleReaderFailure runs
 * recovery actions and sets the backoff that canPollMeters checks.
 */
package com.norvezo.reader.tortetix.readers.radian

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback
import com.norvezo.common.masters.rfmaster.ItronAMRMode
import com.norvezo.common.masters.rfmaster.ItronRadianDriverServiceConnection
import com.norvezo.common.masters.rfmaster.ItronRadianReader
import com.norvezo.common.masters.rfmaster.RadianRequestBuilder
import com.norvezo.common.miu.RadianMiu
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser
import com.norvezo.common.utils.ReaderLocationManager
import androidx.annotation.WorkerThread
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.tortetix.readers.awaitBravaRixReadingIdle
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import com.norvezo.reader.db.model.ReadType
import app.db.RouteItem
import app.reading.event.FailureEvent
import background.reading.BackgroundReaderHardware
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import org.slf4j.LoggerFactory
import app.settings.TorteTixProfile
import app.reader.recovery.applyBackgroundReaderRecoveryActions
import app.reader.recovery.decideBackgroundReaderRecovery

class BackgroundRadianReader(
  private val wirelessConnection: WirelessReader,
  private val radianReader: ItronRadianReader,
  val itronRadianDriverServiceConnection: ItronRadianDriverServiceConnection,
  private val torteTixProfile: TorteTixProfile,
  private val bgrDispatch: BgrDispatch,
  private val bgrState: TorteTixRuntimeView,
) : CommandResponseCallback {
  private val logger = LoggerFactory.getLogger(BackgroundRadianReader::class.java)
  /**
   * receivedResponse uses trySend, which does not suspend, so once 120 responses are waiting
   * unprocessed, further ones are dropped.
   */
  private val responseChannel = Channel<CommandResponse>(capacity = 120)
  /**
   * This holds the active request, the pause flag, the id counter and the backoff timing. The
   * polling path and the response worker both read and write it.
   */
  private val pollState = RadianRetryState(torteTixProfile.recovery.initialBackoffMs)

  /**
   * Returns null when the route item has no meter in the database, and the caller then ignores
   * that response.
   */
  private suspend fun buildReadOnRadianDispatcher(
    request: SelectionRequest,
    routeItemEntity: RouteItem,
    response: CommandResponse
  ): Read? = withContext(BackgroundDispatchers.radianDispatcher) {
    val meter = Meter.getMeterFromDbOrNull(routeItemEntity) ?: return@withContext null
    val read = ItronBaseReadParser.builderFromResponse(
      meter.mid,
      meter.amrMode,
      meter.collectionMethod,
      response,
      ReaderLocationManager.location,
      meter.scheduledRoutePurpose
    ).apply {
      driveby = false
      putAMRMode(request.amrMode)
      request.amrMode.tagsRead?.let {
        if (it.isNotBlank()) putTag(it)
      }
      // A write-only mode still produces a Read for dispatch, but it is marked Skip.
      if (request.amrMode.isWriteOnly) {
        readType = ReadType.Skip
      }
    }
    Read(meter, read)
  }

  private suspend fun processResponse(response: CommandResponse) {
    val activeRequest = pollState.activeRequest ?: return
    val requestUserId = response.requestUserId
    // Responses left over from an earlier or abandoned request carry an older id and are ignored
    // here.
    if (requestUserId == null || requestUserId != activeRequest.requestId) {
      return
    }

    // While paused, all data is discarded. A success response still clears the request, which lets
    // awaitActiveRequestCleared return without timing out.
    if (pollState.pauseRequested) {
      if (response.type == CommandResponse.ResponseType.SuccessResponse) {
        clearActiveRequest(activeRequest.requestId)
      }
      return
    }

    when (response.type) {
      CommandResponse.ResponseType.AsyncDataResponse -> handleAsyncDataResponse(activeRequest, response)
      CommandResponse.ResponseType.ErrorResponse -> {
        val message = response.message.orEmpty()
        // Only "did not respond!" errors are used. For a message such as "MIU 1234 did not
        // respond!", the text after "MIU " up to the next space gives "1234", which is looked up
        // as a driver MIU string.
        if (!message.contains("did not respond!")) return
        val driverMiu = message.substringAfter("MIU ").substringBefore(" ").ifBlank { "" }
        val routeItem = activeRequest.routeItemByDriverMiu[driverMiu] ?: return
        // The failure is held back rather than published, because the same meter may still answer
        // later in this request; flushDeferredFailures drops it if so.
        activeRequest.addDeferredFailure(
          FailureEvent(routeItem.mid, TorteTixErrorType.RadianMeterDidNotRespond)
        )
      }
      CommandResponse.ResponseType.SuccessResponse -> {
        // A successful request resets the backoff to its initial value and allows the next poll at
        // once.
        pollState.currentBackoffMs = torteTixProfile.recovery.initialBackoffMs
        pollState.nextAttemptAtMillis = 0L
        flushDeferredFailures(activeRequest)
        clearActiveRequest(activeRequest.requestId)
      }
      CommandResponse.ResponseType.ExceptionResponse -> {
        // An exception response fails every meter in the batch, including meters that already
        // returned data.
        val result = handleReaderFailure(response.asReaderException()!!)
        logger.warn("Background Radian poll failed, retrying after {} ms", result.backoffMs, result.readerException)
        sendFailureForMeters(activeRequest.meters, TorteTixErrorType.RadianPollFailed)
        clearActiveRequest(activeRequest.requestId)
      }
      else -> Unit
    }
  }

  private suspend fun awaitActiveRequestCleared() {
    // This waits up to CLEANUP_TIMEOUT_MS for the idle flag to become true. After the timeout, the
    // request is dropped locally, and any late responses to it will fail the id check.
    if (withTimeoutOrNull(CLEANUP_TIMEOUT_MS) { pollState.activeRequestIdle.first { it } } == null) {
      logger.warn("Background Radian active request did not stop after cancel, abandoning it")
      pollState.activeRequest = null
      pollState.activeRequestIdle.value = true
    }
  }

  private fun clearActiveRequest(requestId: Int) {
    // Checking the id means a late clear from an older request cannot wipe out a newer active
    // request.
    if (pollState.activeRequest?.requestId == requestId) {
      pollState.activeRequest = null
      pollState.activeRequestIdle.value = true
    }
  }

  private fun createActiveRequest(
    meters: List<RouteItem>,
    amrMode: ItronAMRMode
  ): SelectionRequest {
    val requestId = pollState.nextRequestId
    pollState.nextRequestId += 1
    // Meters without a RadianMiu, or with a blank driver string, get no entry, so data and errors
    // for them are never matched.
    val routeItemByDriverMiu = HashMap<String, RouteItem>(meters.size)
    for (routeItem in meters) {
      (routeItem.miu as? RadianMiu)?.radianMiuStringForDriver
        ?.takeIf { it.isNotBlank() }
        ?.let { routeItemByDriverMiu[it] = routeItem }
    }
    return SelectionRequest(
      requestId = requestId,
      meters = meters,
      amrMode = amrMode,
      routeItemByDriverMiu = routeItemByDriverMiu
    )
  }

  /**
   * A new poll needs no active request, no pause, and the backoff deadline passed; a deadline of 0
   * is always past.
   */
  fun canPollMeters(): Boolean {
    return pollState.activeRequest == null &&
      !pollState.pauseRequested &&
      System.currentTimeMillis() >= pollState.nextAttemptAtMillis
  }

  // Deferred failures are skipped for meters that answered during the request.
  private suspend fun flushDeferredFailures(request: SelectionRequest) {
    // A null list means no failure was deferred during this request.
    val deferredFailures = request.deferredFailures ?: return
    for (entry in deferredFailures) {
      if (request.respondedMids.contains(entry.mid)) continue
      bgrDispatch.publishMeterFailure(entry.mid, entry.errorType)
    }
  }

  private suspend fun handleAsyncDataResponse(
    request: SelectionRequest,
    response: CommandResponse
  ) {
    val driverMiu = response.miu.orEmpty()
    val routeItem = request.routeItemByDriverMiu[driverMiu] ?: return
    if (!bgrState.canProceedWithBackgroundRead(routeItem.mid)) {
      return
    }

    try {
      val read = buildReadOnRadianDispatcher(request, routeItem, response) ?: return
      // The meter is recorded as answered only after its read was built, so its deferred failure
      // is skipped when the request succeeds.
      request.respondedMids.add(routeItem.mid)
      bgrDispatch.dispatchResponseReceivedEvent(routeItem.mid, routeItem, read)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      logger.error("Background Radian response handling failed", e)
      bgrDispatch.publishMeterFailure(routeItem.mid, TorteTixErrorType.RadianResponseHandlingFailed)
    }
  }

  suspend fun ensureConnected(): Boolean {
    if (!bgrState.isResumed()) {
      return false
    }
    awaitBravaRixReadingIdle(wirelessConnection)
    // The state is checked again because waiting for the other reader to go idle suspends, and a
    // pause can happen in the meantime.
    if (!bgrState.isResumed()) {
      return false
    }
    return try {
      withContext(BackgroundDispatchers.radianDispatcher) {
        wirelessConnection.ensureBluetoothDeviceIsConnected(null)
      }
      true
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      val result = handleReaderFailure(e)
      logger.warn("Background Radian connection failed, retrying after {} ms", result.backoffMs, result.readerException)
      false
    }
  }

  /**
   * The recovery decision chooses which of the three actions to run: closing Bluetooth, unbinding
   * the service, or cancelling the driver.
   */
  private suspend fun handleReaderFailure(exception: Exception): BackgroundRadianRecoveryResult {
    val recoveryDecision = decideBackgroundReaderRecovery(exception)
    withContext(BackgroundDispatchers.radianDispatcher) {
      applyBackgroundReaderRecoveryActions(
        recoveryDecision,
        { wirelessConnection.closeBluetoothConnection() },
        { wirelessConnection.serviceBinder?.unbindService() },
        { itronRadianDriverServiceConnection.cancel() }
      )
    }
    // The backoff doubles with each failure, up to the maximum. With an initial value of 1000 ms
    // and a maximum of 8000 ms, failures wait 1000, 2000, 4000, 8000 and then 8000 ms. Only a
    // success or resumeAfterPause resets it.
    val backoffMs = if (recoveryDecision.shouldBackoff) pollState.currentBackoffMs else 0L
    if (recoveryDecision.shouldBackoff) {
      pollState.nextAttemptAtMillis = System.currentTimeMillis() + backoffMs
      pollState.currentBackoffMs = minOf(
        pollState.currentBackoffMs * 2,
        torteTixProfile.recovery.maxBackoffMs
      )
    } else {
      // A failure that needs no backoff allows the next attempt immediately, but the stored
      // backoff is not reset.
      pollState.nextAttemptAtMillis = 0L
    }
    return BackgroundRadianRecoveryResult(recoveryDecision.readerException, backoffMs)
  }

  private suspend fun sendFailureForMeters(meters: List<RouteItem>, type: TorteTixErrorType) {
    for (routeItem in meters) {
      bgrDispatch.publishMeterFailure(routeItem.mid, type)
    }
  }

  fun launchResponseProcessor() {
    bgrDispatch.launchWorker {
      var processed = 0
      while (currentCoroutineContext().isActive) {
        processResponse(responseChannel.receive())
        // The worker yields after every 32 responses so that a burst does not monopolise its
        // dispatcher. The counter then restarts.
        if (++processed % RADIAN_PROCESSOR_YIELD_INTERVAL == 0) {
          yield()
          processed = 0
        }
      }
    }
  }

  suspend fun pauseAndAwaitIdle() {
    // The flag is set before cancelling so that responses arriving during cancellation are
    // discarded instead of dispatched.
    pollState.pauseRequested = true
    withContext(BackgroundDispatchers.radianDispatcher) {
      itronRadianDriverServiceConnection.cancel()
    }
    awaitActiveRequestCleared()
  }

  @WorkerThread
  suspend fun pollMeters(meters: List<RouteItem>, amrMode: ItronAMRMode) {
    // The call throws if it is not on a worker thread.
    BackgroundDispatchers.requireWorkerThread()
    if (!canPollMeters() || meters.isEmpty() || !bgrState.isResumed()) {
      return
    }

    try {
      val requestBuilder = RadianRequestBuilder()
        .withConnectionId(radianReader.getConnectionId())
      val requested = requestBuilder.readMeters(meters, amrMode)
      // If the request builder rejects the batch, every meter fails and no active request is
      // created, so the next poll is not blocked.
      if (!requested) {
        sendFailureForMeters(meters, TorteTixErrorType.RadianPollRequestBuildFailed)
        return
      }

      val selectionRequest = createActiveRequest(meters, amrMode)
      // The request is made active before the command is sent, so responses that arrive
      // immediately pass the id check.
      pollState.activeRequest = selectionRequest
      pollState.activeRequestIdle.value = false
      bgrDispatch.dispatchEntityBatchActive(meters)
      val commandRequest = requestBuilder.build().withRequestUserId(selectionRequest.requestId)
      withContext(BackgroundDispatchers.radianDispatcher) {
        itronRadianDriverServiceConnection.sendCommandAsync(commandRequest, this@BackgroundRadianReader)
      }
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      val result = handleReaderFailure(e)
      logger.warn("Background Radian poll failed, retrying after {} ms", result.backoffMs, result.readerException)
      // If the failure happened before the active request was set, the failures fall back to the
      // meters passed in.
      sendFailureForMeters(pollState.activeRequest?.meters ?: meters, TorteTixErrorType.RadianPollFailed)
      pollState.activeRequest = null
      pollState.activeRequestIdle.value = true
    }
  }

  override fun receivedResponse(response: CommandResponse) {
    // This can be called on the driver's thread, so it only enqueues; all handling happens in the
    // response worker.
    responseChannel.trySend(response)
  }

  fun resumeAfterPause() {
    // Resuming clears the backoff and the deadline along with the pause flag, so a poll can start
    // at once.
    pollState.currentBackoffMs = torteTixProfile.recovery.initialBackoffMs
    pollState.nextAttemptAtMillis = 0L
    pollState.pauseRequested = false
  }

  fun stopPolling() {
    // Fire-and-forget on the Radian dispatcher; does not wait for the active request to clear.
    BackgroundDispatchers.radianDispatcher
      .dispatch(EmptyCoroutineContext, RadianCancelRunnable(this))
  }

  companion object {
    private const val CLEANUP_TIMEOUT_MS = 2_000L
    private const val RADIAN_PROCESSOR_YIELD_INTERVAL = 32

    /**
     * Returns null without hardware. The reader is cast to ItronRadianReader, so hardware with any
     * other reader type throws ClassCastException.
     */
    internal fun create(
      readerHardware: BackgroundReaderHardware?,
      torteTixProfile: TorteTixProfile,
      bgrDispatch: BgrDispatch,
      bgrState: TorteTixRuntimeView,
    ): BackgroundRadianReader? {
      val radianHardware = readerHardware ?: return null
      return BackgroundRadianReader(
        wirelessConnection = radianHardware.wirelessReader,
        radianReader = radianHardware.reader as ItronRadianReader,
        itronRadianDriverServiceConnection = ItronRadianDriverServiceConnection.instance,
        torteTixProfile = torteTixProfile,
        bgrDispatch = bgrDispatch,
        bgrState = bgrState,
      )
    }
  }
}
