package com.norvezo.opticalscanner

import com.freeletics.flowredux.dsl.ExecutionPolicy
import com.freeletics.flowredux.dsl.FlowReduxStoreBuilder
import com.freeletics.flowredux.dsl.InStateBuilderBlock

private class ScanningPortStateMachineHandler(

    /**
     * This is a state machine that accepts [ScanningAction]s and emits [ScanningState]s.
     */
    private val stateMachine: ScanningPortStateMachine
) {

    /**
     * Handlers for the incoming upstream [ScanningAction]s:
     * - begin scanning
     * - two state reducers
     * - one action side effect
     */
    fun handleIncomingActions(): InStateBuilderBlock<ScanningState, ScanningState, ScanningAction>.() -> Unit = {
        with(stateMachine) {

            // CANCEL_PREVIOUS means each new matching action cancels any still-running handler
            // started by the previous one.
            on(ExecutionPolicy.CANCEL_PREVIOUS, ::beginScanning)

            on(ExecutionPolicy.CANCEL_PREVIOUS, ::reduceProgress)

            on(ExecutionPolicy.CANCEL_PREVIOUS, ::reduceResult)

            onActionEffect(ExecutionPolicy.CANCEL_PREVIOUS, ::toggleTorch)
        }
    }

    /**
     * The condition is always true, so these action handlers apply in every state.
     */
    fun handleIncomingStates(): FlowReduxStoreBuilder<ScanningState, ScanningAction>.() -> Unit = {

        inStateWithCondition(
            { true },
            handleIncomingActions(),
        )
    }

    /**
     * A null cause means normal completion and is not logged; the session is marked stopped either
     * way, if one exists.
     */
    fun handleCompletion(): (Throwable?) -> Unit = { cause ->

        // Marks the current scanning session as stopped once scanning completes.
        cause?.let { stateMachine.logger("Barcode scanning completed with exception: $cause") }

        stateMachine.scanningSession.get()?.stopped = true
    }
}
