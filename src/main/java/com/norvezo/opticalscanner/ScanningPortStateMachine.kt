/*
 * Runs a barcode scanning session through a FlowRedux state machine. A BeginScanning action builds
 * a session and launches it on the caller's lifecycle scope, where its output is collected by a
 * ScanningActionCollector given this machine. Progress and result actions replace the state, and a
 * result also marks the session stopped and clears it. A mutex serialises start, result and torch
 * handling so none of them sees the session reference mid-change.
 */
package com.norvezo.opticalscanner

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.freeletics.flowredux.dsl.FlowReduxStateMachine
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.opticalscanner.scanning.BarcodeScanningSession
import com.norvezo.opticalscanner.scanning.BarcodeScanningSessionFactory
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class ScanningPortStateMachine(
	private val applicationContext: Context,
	internal val scope: CoroutineScope,
	private val barcodeAnalysisParameters: BarcodeAnalysisParameters,
	val logger: (String) -> Unit
) : FlowReduxStateMachine<ScanningState, ScanningAction>({ ScanningState.NULL }) {

	// Holds the running session, or null after a result. A session whose isStopped flag is set
	// counts as absent, so the next BeginScanning replaces it.
	private val currentSession = AtomicReference<BarcodeScanningSession?>(null)
	private val mutex = Mutex()

	init {
		spec {
			inState<ScanningState> {
				on<ScanningAction.BeginScanning> { action, state ->
					mutex.lock()
					try {
						// Only start a new session when none is running
						val activeSession = currentSession.get()
						if (activeSession == null || activeSession.isStopped) {
							// Builds and starts the session in the injected scope's context rather
							// than the reducer's own.
							withContext(scope.coroutineContext) {
								val session = BarcodeScanningSessionFactory(barcodeAnalysisParameters, action.barcodeScanningAreaConfiguration).build()
								startScanning(session, action)
								currentSession.set(session)
							}
						}
					} finally {
						mutex.unlock()
					}
					//noop
					state.noChange()
				}
				on<ScanningAction.ProgressUpdate> { action, state ->
					state.override { ScanningState(action.progress, false) }
				}
				on<ScanningAction.ScanResultAction> { action, state ->
					logger("Received action to accept barcode result : $action")
					//try to prevent any other actions (eg, toggle torch etc, cancel session etc) coming in whilst we wait...
					mutex.lock()
					try {
						// Flags the session stopped and drops the reference, so a later
						// BeginScanning starts a fresh session.
						currentSession.get()?.isStopped = true
						currentSession.set(null)
						// The new state carries the result with its second flag true, while
						// ProgressUpdate always sets it false.
						return@on state.override {
							logger("State is now finished")
							ScanningState(action.result, true)
						}
					} finally {
						mutex.unlock()
					}
				}
				// Side effect only, so the state is left unchanged; with no current session the
				// toggle is ignored.
				onActionEffect<ScanningAction.ToggleCameraTorch> { action, _ ->
					mutex.lock()
					try {
						currentSession.get()?.enableCameraTorch(action.it)
					} finally {
						mutex.unlock()
					}
				}
			}
		}
	}

	private suspend fun startScanning(session: BarcodeScanningSession, scanning: ScanningAction.BeginScanning){
		val lifecycleOwner = scanning.lifecycleOwner
		// The collection job lives in the owner's lifecycle scope and is cancelled when that
		// lifecycle is destroyed; with a null owner nothing is launched.
		lifecycleOwner?.lifecycleScope?.launch {
			session.start(applicationContext, lifecycleOwner, scanning.transformProvider, scanning.otherUseCases).collect(ScanningActionCollector(this@ScanningPortStateMachine))
		}?.invokeOnCompletion {
			// Stop this session once its scanning job has ended
			session.isStopped = true
		}
	}
}
