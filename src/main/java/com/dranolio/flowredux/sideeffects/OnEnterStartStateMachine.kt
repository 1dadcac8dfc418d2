package com.dranolio.flowredux.sideeffects

import com.dranolio.flowredux.util.b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import statemachine.SubStateMachine

/**
 * Side effect that runs [subStateMachine] while the state machine is in a state
 * matching [isInState].
 *
 * @param actionMapper maps an action dispatched to this side effect to an action
 * for the [subStateMachine], or null to drop it.
 * @param stateMapper maps the current state and a state of the [subStateMachine]
 * to a state change.
 */
internal class OnEnterStartStateMachine<S, A, SubState, SubAction>(
  override val isInState: f_2<S>,
  private val subStateMachine: SubStateMachine<SubState, SubAction>,
  private val actionMapper: (A) -> SubAction?,
  private val stateMapper: (S, SubState) -> com.dranolio.flowredux.dsl.a_2<S>
) : a_2<S, A>() {

  /**
   * The flow runs the sub state machine and forwards actions at the same time, and both branches
   * send into one output.
   */
  @Suppress("EXPERIMENTAL_API_USAGE")
  override fun produceState(
    getState: () -> S
  ): Flow<com.dranolio.flowredux.dsl.a_2<S>> {
    return channelFlow {
      // Completed from onStart, before the first sub state is collected, so the join below waits
      // only until collection has begun.
      val subStateMachineStarted = b_2()
      launch {
        subStateMachine.state
          .onStart { subStateMachineStarted.complete() }
          .collect { subState -> send(stateMapper(getState(), subState)) }
      }

      // Don't forward actions until the sub state machine was started in the coroutine above
      subStateMachineStarted.join()

      // An action for which actionMapper returns null is dropped instead of forwarded.
      a.receiveAsFlow()
        .mapNotNull { action -> actionMapper(action) }
        .collect(e(this@OnEnterStartStateMachine))
    }
  }
}
