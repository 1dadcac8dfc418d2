/*
 * Splits a form's validation errors into per-register lists and one global list, and derives two
 * flags from them. buildFrom builds the immutable lists from raw sets. hasErrors and
 * hasBlockingErrors are recomputed on every access by scanning both collections.
 */
package app.syvivik

import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

data class ErrorFormData(
    val registerErrors: ImmutableMap<Int, ImmutableList<SyviVikValidationError>>,
    val globalErrors: ImmutableList<SyviVikValidationError>,
) {

    /**
     * True if any global or register error reports isBlocking; all-empty collections give false.
     */
    val hasBlockingErrors: Boolean
        get() = globalErrors.any { it.isBlocking() } ||
            registerErrors.values.any { errors ->
                errors.any { it.isBlocking() }
            }

    val hasErrors: Boolean
        get() = globalErrors.isNotEmpty() ||
            registerErrors.values.any { it.isNotEmpty() }

    companion object {
        // Keeps only register errors per register and global errors overall, each sorted by ordinal.
        fun buildFrom(
            data: Map<Int, Set<SyviVikValidationError>>,
            globalErrors: Collection<SyviVikValidationError>,
        ): ErrorFormData {
            // Every key of data is kept even when filtering empties its list, so hasErrors checks
            // list contents, not map size; e.g. {3: []} with no global errors gives false.
            return ErrorFormData(
                registerErrors = data.mapValues { (_, errorSet) ->
                    errorSet
                        .filter { it.isRegister() }
                        .sortedBy { it.ordinal }
                        .toImmutableList()
                }.toImmutableMap(),
                globalErrors = globalErrors
                    .filter { it.isGlobal() }
                    .sortedBy { it.ordinal }
                    .toImmutableList(),
            )
        }
    }
}
