/*
 * Splits validation errors into per-register lists keyed by Int and a global list, and reports
 * whether any errors, or any blocking errors, exist. buildFrom keeps only errors flagged
 * isRegister in the map and only those flagged isGlobal in the global list, each list sorted by
 * ordinal.
 */
package com.norvezo.syvivik.domain.validation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

data class ErrorFormData(
    val registerErrors: ImmutableMap<Int, ImmutableList<SyviVikValidationError>>,
    val globalErrors: ImmutableList<SyviVikValidationError>,
) {
    /**
     * A register can map to an empty list, so each list's contents are checked rather than whether
     * the map is empty.
     */
    val hasErrors: Boolean
        get() = globalErrors.isNotEmpty() || registerErrors.any { it.value.isNotEmpty() }
    val hasBlockingErrors: Boolean
        get() =
            globalErrors.any { it.isBlocking } ||
                registerErrors.any { it.value.any { error -> error.isBlocking } }

    companion object {
        /**
         * Every key of data stays in the map, even when all of its errors are filtered out; that
         * key then holds an empty list.
         */
        fun buildFrom(
            data: Map<Int, Set<SyviVikValidationError>>,
            globalErrors: Collection<SyviVikValidationError>,
        ): ErrorFormData =
            ErrorFormData(
                registerErrors =
                    data
                        .mapValues { (_, errors) ->
                            errors.filter { it.isRegister }.sortedBy { it.ordinal }.toImmutableList()
                        }.toImmutableMap(),
                globalErrors =
                    globalErrors
                        .filter { it.isGlobal }
                        .sortedBy { it.ordinal }
                        .toImmutableList(),
            )
    }
}
