package com.norvezo.opticalscanner

import com.freeletics.flowredux.dsl.FlowReduxStoreBuilder

/**
 * Defines barcode scanning state machine.
 */
internal fun FlowReduxStoreBuilder<ScanningState, ScanningAction>.scanningSpec(
  stateMachine: ScanningPortStateMachine
) {
  // These handlers run only while scanning is unfinished. After isFinished is set, these actions
  // are dropped.
  inStateWithCondition({ !it.isFinished }) {
    on<ScanningAction.BeginScanning>(stateMachine.applyBeginScan())

    on<ScanningAction.ProgressUpdate> { action, state ->
      state.mutate { action.applyProgress(this) }
    }

    on<ScanningAction.ScanResultAction>(stateMachine.applyScanResult())

    // This is a side effect only and never changes the scanning state.
    onActionEffect<ScanningAction.ToggleCameraTorch>(stateMachine.applyToggleTorchEffect())
  }
}

internal fun ScanningAction.ProgressUpdate.applyProgress(state: ScanningState) =
  state.copy(
    barcodeAnalysisFrame = progress,
  )

/**
 * Handles the completion of barcode scanning, logging an exception if there was one.
 */
internal fun ScanningPortStateMachine.applyException(e: Throwable?) {
  // A null exception means a normal completion, and nothing is logged.
  if (e != null) {
    logger("Barcode scanning completed with exception: $e")
  }

  // Stop the session.

  currentSession.get()?.stopped = true
}
