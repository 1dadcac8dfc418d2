/*
 * Drives two multi-step external tool flows, one for RFCT and one for the NFC Tool, as small state
 * machines that each hold at most one session at a time. A launch call asks the coordinator to
 * begin a blocking operation, asks the gateway which chain applies, stores a session and publishes
 * the first launch command on a StateFlow. Each tool result comes back through the matching
 * on...Result method, which checks the expected step and then either publishes the next command or
 * ends the session. Results and errors go out on shared flows. The end...Session methods clear the
 * session and pending command and end the coordinator operation.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.domain.rfct.RfctError
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.syvivik.viewmodel.configuration.NfcToolLaunchChainWithKeys
import com.norvezo.syvivik.viewmodel.configuration.ReadLauncherProvider
import com.norvezo.syvivik.viewmodel.configuration.NfcToolLaunchWithoutKeys
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.WithKeysConfiguration
import com.norvezo.syvivik.viewmodel.configuration.ReadLauncherSource
import com.norvezo.syvivik.viewmodel.configuration.ReadOnlyConfiguration
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import com.norvezo.syvivik.viewmodel.configuration.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.launch.contracts.ConfigurationToolResult
import app.garralin.ConfigurationGateway
import app.garralin.HardwareChangeGateway

class ConfigurationToolState(
    val coroutineScope: CoroutineScope,
    val rfctConfigurationService: ConfigurationGateway,
    private val readingCoordinator: TorteTixCoordinator
) : ConfigurationToolHandler {
    /**
     * A non-null session means a chain is in progress and blocks new launches of that kind until
     * the matching end...Session clears it.
     */
    private var rfctSession: RfctSession? = null
    /**
     * Set synchronously before the launch coroutine starts, so a second launchRfct call made while
     * the first still waits on the coordinator or gateway returns early instead of starting a
     * parallel launch.
     */
    private var rfctLaunching = false
    private var nfcSession: NfcSession? = null
    private var nfcLaunching = false
    /**
     * Counters that give each published launch command a new id by pre-increment, starting at 1;
     * the Dispatched callbacks compare against these ids.
     */
    private var rfctSequence: Long = 0L
    private var nfcSequence: Long = 0L

    /**
     * Holds the command to launch next, or null when nothing is pending; a StateFlow keeps only
     * the latest value, so a new command replaces one not yet dispatched.
     */
    private val rfctLaunchState = MutableStateFlow<RfctLaunchCommand?>(null)
    override val rfctLaunchCommand: StateFlow<RfctLaunchCommand?> = rfctLaunchState

    private val nfcLaunchState = MutableStateFlow<NfcToolLaunchCommand?>(null)
    override val nfcToolLaunchCommand: StateFlow<NfcToolLaunchCommand?> = nfcLaunchState

    /**
     * Shared flows with no replay: with no collector an emitted value is dropped, and the extra
     * buffer of one lets emit return without suspending while one value waits for a slow
     * collector.
     */
    private val nfcResultState = MutableSharedFlow<Result<String>>(extraBufferCapacity = 1)
    val nfcResultFlow: SharedFlow<Result<String>> = nfcResultState

    private val rfctResultState = MutableSharedFlow<RfctResult>(extraBufferCapacity = 1)
    override val rfctResultFlow: SharedFlow<RfctResult> = rfctResultState

    private val rfctErrorState = MutableSharedFlow<RfctError>(extraBufferCapacity = 1)
    override val rfctErrorFlow: SharedFlow<RfctError> = rfctErrorState

    /**
     * Terminal step for RFCT: clears the session and any pending command and ends the RfctTool
     * operation that launchRfct began, so the next launchRfct passes its session guard.
     */
    fun endRfctSession() {
        rfctSession = null
        rfctLaunchState.value = null
        readingCoordinator.launchEndOperation(BlockingOperationType.RfctTool)
    }

    override fun launchRfct(mid: Int) {
        if (rfctLaunching || rfctSession != null) return

        rfctLaunching = true
        coroutineScope.launch {
            // Give up when the coordinator does not let the operation start
            if (!readingCoordinator.beginOperation(BlockingOperationType.RfctTool)) {
                // Nothing was begun, so no end is sent; only the flag is reset.
                rfctLaunching = false
                return@launch
            }

            try {
                val launchResult = rfctConfigurationService.launchRFCT(mid)
                when (launchResult) {
                    is Success -> {
                        // A success whose data is not a ReadLauncherSource throws here. The finally
                        // block still ends the operation.
                        when (val rfctLaunchResult = launchResult.data as ReadLauncherSource) {
                            is WithKeysConfiguration -> {
                                // A keys chain starts at InitKeys; the session keeps the whole
                                // launcher so later steps can take transferKeysLauncher and
                                // readLauncher from it.
                                rfctSession = RfctKeysSession(
                                    partId = mid,
                                    launcher = rfctLaunchResult,
                                    expectedStep = RfctStep.InitKeys
                                )
                                // The session is stored before the command is published, so a
                                // result for this command finds a session expecting InitKeys.
                                rfctLaunchState.value = InitKeys(
                                    ++rfctSequence,
                                    rfctLaunchResult.initKeysLauncher
                                )
                            }

                            is ReadOnlyConfiguration -> {
                                // A read-only configuration skips the key steps and publishes Read
                                // directly.
                                rfctSession = RfctReadSession(
                                    partId = mid,
                                    readLauncher = rfctLaunchResult.readLauncher
                                )
                                rfctLaunchState.value =
                                    Read(
                                        ++rfctSequence,
                                        rfctLaunchResult.readLauncher
                                    )
                            }
                        }
                    }

                    is Failure -> {
                        // No session is set on a gateway Failure, so the finally block ends the
                        // operation; the error and a Failure carrying the message are emitted
                        // directly because this code already runs in a coroutine.
                        rfctErrorState.emit(launchResult.error)
                        rfctResultState.emit(Failure(launchResult.error, launchResult.message))
                    }
                }
            } finally {
                // This runs on success, on a Failure, and on any thrown exception, including
                // a failed cast of the launch data.
                rfctLaunching = false
                // Only a launch that stored a session keeps the coordinator operation open; every
                // other outcome inside the try releases it here.
                if (rfctSession == null) {
                    endRfctSession()
                }
            }
        }
    }

    override fun onRfctInitKeysResult(result: ConfigurationToolResult) {
        // requireRfctSession throws IllegalStateException when no session exists or it expects
        // another step, before any state changes; check then rejects a read-only session, which
        // has no init keys launcher.
        val session = requireRfctSession(RfctStep.InitKeys)
        check(session is RfctKeysSession) {
            "RFCT init keys result received for an RFCT session without keys"
        }

        val payloadResult = session.launcher.initKeysLauncher.intentResultParse(
            resultCode = result.resultCode,
            data = result.intent,
        )
        // Example: with rfctSequence at 1 after the InitKeys command, a successful parse publishes
        // TransferKeys with id 2 carrying the parsed payload, with orEmpty turning a null payload
        // into an empty string.
        if (payloadResult.isSuccess) {
            session.expectedStep = RfctStep.TransferKeys
            rfctLaunchState.value = TransferKeys(
                ++rfctSequence,
                session.launcher.transferKeysLauncher,
                payloadResult.getOrNull().orEmpty(),
            )
        } else {
            // A parse failure is terminal: the session ends, the parse result itself goes out as
            // the RFCT result, and an error follows on rfctErrorFlow.
            endRfctSession()
            postRfctResult(payloadResult)
            // A failure result that is not a Failure instance falls back to InitKeysParseFailed.
            postRfctError((payloadResult as? Failure)?.error ?: RfctError.InitKeysParseFailed)
        }
    }

    override fun onRfctTransferKeysResult(result: ConfigurationToolResult) {
        val session = requireRfctSession(RfctStep.TransferKeys)
        check(session is RfctKeysSession) {
            "RFCT transfer keys result received for an RFCT session without keys"
        }

        // This parse returns a Boolean rather than a result, so a failure carries no detail and is
        // reported as TransferKeysFailed.
        val completed = session.launcher.transferKeysLauncher.intentResultParse(
            resultCode = result.resultCode,
            data = result.intent,
        )
        if (completed) {
            session.expectedStep = RfctStep.Read
            rfctLaunchState.value = Read(
                ++rfctSequence,
                session.launcher.readLauncher,
            )
        } else {
            endRfctSession()
            val error = RfctError.TransferKeysFailed
            postRfctResult(Failure(error))
            postRfctError(error)
        }
    }

    override fun onRfctReadResult(result: ConfigurationToolResult) {
        val session = requireRfctSession(RfctStep.Read)
        // Read is the last step for both session kinds, so the launcher is taken from wherever
        // that session keeps it; as an expression this when must cover every session kind, and
        // these two branches do.
        val launcher = when (session) {
            is RfctKeysSession -> session.launcher.readLauncher
            is RfctReadSession -> session.readLauncher
        }
        val payloadResult = launcher.intentResultParse(
            resultCode = result.resultCode,
            data = result.intent,
        )
        // The session ends whether the read succeeded or failed, and before posting, so launchRfct
        // is no longer blocked by the session guard once any collector sees the result.
        endRfctSession()
        postRfctResult(payloadResult)
        if (payloadResult.isFailure) {
            postRfctError((payloadResult as? Failure)?.error ?: RfctError.Unknown)
        }
    }

    /**
     * Lets the non-suspending result callbacks emit: each call launches a coroutine in
     * coroutineScope, and the emit runs there rather than in the caller.
     */
    override fun postRfctResult(result: RfctResult) {
        coroutineScope.launch {
            rfctResultState.emit(result)
        }
    }

    override fun postRfctError(error: RfctError) {
        coroutineScope.launch {
            rfctErrorState.emit(error)
        }
    }

    /**
     * Clears the pending command only when it is still the one dispatched. Example: command 3 is
     * dispatched, but a result has already published command 4; the call with id 3 finds id 4 and
     * leaves it in place.
     */
    override fun onRfctLaunchCommandDispatched(commandId: Long) {
        if (rfctLaunchState.value?.id == commandId) {
            rfctLaunchState.value = null
        }
    }

    /**
     * Checking the step makes a duplicate or out-of-order tool result throw instead of advancing
     * the chain.
     */
    private fun requireRfctSession(expectedStep: RfctStep): RfctSession {
        val session = checkNotNull(rfctSession) { "RFCT result received with no active RFCT session" }
        check(session.expectedStep == expectedStep) {
            "RFCT result step mismatch. Expected ${session.expectedStep}, received $expectedStep"
        }
        return session
    }

    /**
     * Same as endRfctSession for the NFC Tool chain, ending the NfcFieldTool operation.
     */
    fun endNfcSession() {
        nfcSession = null
        nfcLaunchState.value = null
        readingCoordinator.launchEndOperation(BlockingOperationType.NfcFieldTool)
    }

    /**
     * Mirrors launchRfct with its own flag, session and operation type, so RFCT and NFC Tool
     * chains are tracked separately.
     */
    fun launchNfcTool(mid: Int) {
        if (nfcLaunching || nfcSession != null) return

        nfcLaunching = true
        coroutineScope.launch {
            // Give up when the coordinator does not let the operation start
            if (!readingCoordinator.beginOperation(BlockingOperationType.NfcFieldTool)) {
                nfcLaunching = false
                return@launch
            }

            try {
                val launchRfctResult = rfctConfigurationService.launchNfc(mid)

                // launchNfc returns a Kotlin Result, so getOrThrow below runs only after isSuccess
                // is true and does not throw.
                when (launchRfctResult.isSuccess) {
                    true -> {
                        when (val data: ReadLauncherProvider = launchRfctResult.getOrThrow()) {
                            is NfcToolLaunchChainWithKeys -> {
                                // With an update license launcher the chain starts one step
                                // earlier at UpdateLicense; the let block ends in an assignment,
                                // so it returns Unit and the run branch executes only when the
                                // launcher is null.
                                data.updateLicenseLauncher?.let { launcher ->
                                    nfcSession = NfcKeysSession(mid, data, NfcToolStep.UpdateLicense)
                                    nfcLaunchState.value = UpdateLicense(
                                        nextNfcId(),
                                        launcher
                                    )
                                } ?: run {
                                    nfcSession = NfcKeysSession(mid, data, NfcToolStep.InitKeys)
                                    nfcLaunchState.value = NfcInitKeys(
                                        nextNfcId(),
                                        data.initKeysLauncher
                                    )
                                }
                            }

                            is NfcToolLaunchWithoutKeys -> {
                                // A chain without keys publishes NfcRead straight away.
                                nfcSession = NfcReadSession(mid, data.readLauncher)
                                nfcLaunchState.value = NfcRead(
                                    nextNfcId(),
                                    data.readLauncher
                                )
                            }
                        }
                    }

                    // A failed launch emits an Unknown error on rfctErrorFlow and a failure
                    // wrapping a new Exception on nfcResultFlow; no session is set, so the finally
                    // block ends the operation.
                    false -> {
                        rfctErrorState.emit(RfctError.Unknown)
                        nfcResultState.emit(Result.failure(Exception()))
                    }
                }
            } finally {
                nfcLaunching = false
                if (nfcSession == null) {
                    endNfcSession()
                }
            }
        }
    }

    /**
     * The UpdateLicense step is entered only when launchNfcTool found a license launcher;
     * checkNotNull still throws IllegalStateException if it is null.
     */
    override fun onNfcToolUpdateLicenseResult(result: ConfigurationToolResult) {
        val session: NfcSession = requireNfcSession(NfcToolStep.UpdateLicense)
        check(session is NfcKeysSession) {
            "Received session without keys"
        }
        val updateLicenseLauncher = checkNotNull(session.launcher.updateLicenseLauncher) {
            "NFC Tool update license result received but no license launcher present"
        }

        val payloadResult = updateLicenseLauncher.intentResultParse(
            resultCode = result.resultCode,
            data = result.intent,
        )
        // Success moves on to InitKeys; a failure ends the chain with a generic failure result and
        // an Unknown error, dropping the details of the parse failure.
        if (payloadResult.isSuccess) {
            session.expectedStep = NfcToolStep.InitKeys
            nfcLaunchState.value = NfcInitKeys(
                nextNfcId(),
                session.launcher.initKeysLauncher
            )
        } else {
            endNfcSession()
            postNfcToolResult(Result.failure(Exception()))
            postRfctError(RfctError.Unknown)
        }
    }

    override fun onNfcToolInitKeysResult(result: ConfigurationToolResult) {
        val session: NfcSession = requireNfcSession(NfcToolStep.InitKeys)
        check(session is NfcKeysSession) {
            "NFC Tool init keys result received for an NFC Tool session without keys"
        }

        val payloadResult = session.launcher.initKeysLauncher.intentResultParse(
            resultCode = result.resultCode,
            data = result.intent,
        )
        // getOrThrow is reached only after isSuccess, so the parsed payload is passed to the
        // transfer keys command unchanged.
        if (payloadResult.isSuccess) {
            session.expectedStep = NfcToolStep.TransferKeys
            nfcLaunchState.value = NfcTransferKeys(
                nextNfcId(),
                session.launcher.transferKeysLauncher,
                payloadResult.getOrThrow()
            )
        } else {
            endNfcSession()
            postNfcToolResult(Result.failure(Exception()))
            postRfctError(RfctError.InitKeysParseFailed)
        }
    }

    override fun onNfcToolTransferKeysResult(result: ConfigurationToolResult) {
        val session: NfcSession = requireNfcSession(NfcToolStep.TransferKeys)
        check(session is NfcKeysSession) {
            "NFC Tool transfer keys result received for an NFC Tool session without keys"
        }

        // As in the RFCT chain, a false here ends the chain and reports TransferKeysFailed.
        val completed = session.launcher.transferKeysLauncher.intentResultParse(
            resultCode = result.resultCode,
            data = result.intent,
        )
        if (completed) {
            session.expectedStep = NfcToolStep.Read
            nfcLaunchState.value = NfcRead(
                nextNfcId(),
                session.launcher.readLauncher,
            )
        } else {
            endNfcSession()
            postNfcToolResult(Result.failure(Exception()))
            postRfctError(RfctError.TransferKeysFailed)
        }
    }

    override fun onNfcToolReadResult(result: ConfigurationToolResult) {
        val session = requireNfcSession(NfcToolStep.Read)
        val launcher = when (session) {
            is NfcKeysSession -> session.launcher.readLauncher
            is NfcReadSession -> session.readLauncher
        }
        val payloadResult = launcher.intentResultParse(
            resultCode = result.resultCode,
            data = result.intent,
        )
        // The session ends whatever the outcome; the parsed Result is forwarded as is, and only a
        // failure adds an Unknown error.
        endNfcSession()
        postNfcToolResult(payloadResult)
        when (payloadResult.isFailure) {
            true -> {
                postRfctError(RfctError.Unknown)
            }
            false -> Unit
        }
    }

    /**
     * Same launch-and-emit pattern as postRfctResult, for the NFC Tool result flow.
     */
    override fun postNfcToolResult(result: Result<String>) {
        coroutineScope.launch {
            nfcResultState.emit(result)
        }
    }

    /**
     * Same id check as onRfctLaunchCommandDispatched, against ids from the NFC counter.
     */
    override fun onNfcToolLaunchCommandDispatched(commandId: Long) {
        if (nfcLaunchState.value?.id == commandId) {
            nfcLaunchState.value = null
        }
    }

    private fun requireNfcSession(expectedStep: NfcToolStep): NfcSession {
        val session = checkNotNull(nfcSession) { "NFC Tool result received with no active NFC Tool session" }
        check(session.expectedStep == expectedStep) {
            "NFC Tool result step mismatch. Expected ${session.expectedStep}, received $expectedStep"
        }
        return session
    }

    /**
     * NFC ids come from nfcSequence, separate from rfctSequence, so an id can repeat across the
     * two command flows but not within one.
     */
    private fun nextNfcId(): Long = ++nfcSequence

    /**
     * Steps in the order the keys chains move through them; UpdateLicense is entered only when the
     * gateway supplied a license launcher.
     */
    enum class RfctStep { InitKeys, TransferKeys, Read }
    enum class NfcToolStep { UpdateLicense, InitKeys, TransferKeys, Read }

    companion object {
        /**
         * Passes garraLinService as the ConfigurationGateway parameter.
         */
        fun hoist(
            coroutineScope: CoroutineScope,
            garraLinService: HardwareChangeGateway,
            readingCoordinator: TorteTixCoordinator
        ) = ConfigurationToolState(
            coroutineScope,
            garraLinService,
            readingCoordinator
        )
    }
}
