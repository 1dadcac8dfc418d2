package com.dranolio.flowredux.sideeffects

import com.dranolio.flowredux.dsl.a_2
import com.dranolio.flowredux.dsl.reduce

// Applies [changedState] only while [sideEffect] is still in its state, else keeps the state as it is
private class GuardWithIsInStateLambda<S>(
  private val sideEffect: g_2<S>,
  private val changedState: a_2<S>
) : (S) -> S {
  override fun invoke(state: S): S {
    // The state is checked when the change is applied, so a change that arrives after the state
    // was left is dropped.
    if (sideEffect.isInState.check(state)) {
      return reduce(changedState, state)
    } else {
      return state
    }
  }
}
