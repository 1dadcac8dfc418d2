package com.dranolio.flowredux.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.freeletics.mad.statemachine.StateMachine
import kotlinx.coroutines.launch

/**
 * The state of a state machine as Compose [State] (null until its first emission) and a function
 * that dispatches an action to it.
 */
data class StateAndDispatch<S, A>(
    val state: State<S?>,
    val dispatchAction: (A) -> Unit,
)

/**
 * Collects [stateMachine]'s state while in the composition; actions are dispatched in the
 * composition's coroutine scope.
 */
@Composable
fun <S : Any, A : Any> rememberStateAndDispatch(stateMachine: StateMachine<S, A>): StateAndDispatch<S, A> {
    val scope = rememberCoroutineScope()
    val state = stateMachine.state.collectAsState(initial = null)
    return remember(stateMachine, state) {
        StateAndDispatch(state) { action: A -> scope.launch { stateMachine.dispatch(action) } }
    }
}
