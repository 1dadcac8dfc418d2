/*
 * Maps each upstream value to an inner flow and flattens the results by ExecutionPolicy.
 * CANCEL_PREVIOUS cancels the running inner flow when a new value arrives, ORDERED collects the
 * inner flows one after another, and UNORDERED collects them concurrently, so their values
 * interleave.
 */
package com.dranolio.flowredux.util

import com.dranolio.flowredux.dsl.ExecutionPolicy
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.transformLatest

@ExperimentalCoroutinesApi
internal fun <T, R> Flow<T>.flatMapWithExecutionPolicy(
    executionPolicy: ExecutionPolicy,
    transform: suspend (value: T) -> Flow<R>
): Flow<R> {
    return when (executionPolicy) {
        ExecutionPolicy.CANCEL_PREVIOUS -> transformLatest {
            emitAll(transform(it))
        }
        ExecutionPolicy.ORDERED -> {
            flatMapConcat(transform)
        }
        ExecutionPolicy.UNORDERED -> {
            flatMapMerge(transform = transform)
        }
    }
}
