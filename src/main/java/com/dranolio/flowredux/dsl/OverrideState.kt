package com.dranolio.flowredux.dsl

// Replaces the current state with [newState]
internal data class OverrideState<S>(
    internal val newState: S
) : a_2<S>()
