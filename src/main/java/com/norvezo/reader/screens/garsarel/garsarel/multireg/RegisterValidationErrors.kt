/*
 * Collects validation errors per register id and builds comment messages from them. Errors sit in
 * a multimap whose keys keep insertion order and whose values for each register stay sorted, so
 * every read returns the highest priority error first. Two flag sets decide which registers get a
 * message and whether it carries the "requires comment" prefix. Callers add errors and flag
 * registers before asking for messages.
 */
package com.norvezo.reader.screens.garsarel.garsarel.multireg

import com.google.common.collect.Multimap
import com.google.common.collect.Multimaps
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization
import java.util.SortedSet
import java.util.TreeSet

class RegisterValidationErrors {

    companion object {
        /**
         * Int.MIN_VALUE sorts before every other id, so the main register comes first in
         * whatRegistersHaveErrors.
         */
        const val MAIN_REG_ID = Int.MIN_VALUE
    }

    private val errors: Multimap<Int, FenroFenError>
    private val registersRequiringComment: HashSet<Int>
    private val registersRequiringCommentRemoved: HashSet<Int>

    init {
        registersRequiringComment = HashSet()
        registersRequiringCommentRemoved = HashSet()
        // The comparator also decides equality, so an error with the same priority and name as one
        // already stored for that register is not added again. Priorities 5 and 2 come out as 5
        // first.
        errors = Multimaps.newMultimap(LinkedHashMap()) {
            //put larger priority errors to the top of the list
            TreeSet(compareBy<FenroFenError> { -it.priority }.thenBy { it.name })
        }
    }

    fun addErrorForRegisterId(registerId: Int, error: FenroFenError) {
        errors.put(registerId, error)
    }

    fun getErrorForRegisterId(registerId: Int): Collection<FenroFenError> {
        return errors.get(registerId)
    }

    /**
     * Skips the skip-code comment error, so a register that holds only that error yields null.
     */
    fun getHighestPriorityIndexError(registerId: Int): FenroFenError? =
        errors.get(registerId).firstOrNull { error -> error != FenroFenError.RegisterCommentWithSkipCode }

    private fun getSortedErrorsForRegister(registerId: Int, maxNumberOfErrors: Int): Collection<FenroFenError> {
        return errors.get(registerId).take(maxNumberOfErrors)
    }

    /**
     * A register flagged in both sets takes the first branch. Only the first maxNumberOfErrors
     * sorted errors are checked for blockSaving, so with a max of 1 a blocking error in second
     * place still lets a message through.
     */
    fun commentErrorMessageForRegister(registerId: Int, maxNumberOfErrors: Int): String {
        return when (registerId) {
            in registersRequiringComment -> {
                val sortedErrors = getSortedErrorsForRegister(registerId, maxNumberOfErrors)
                if (sortedErrors.any { it.blockSaving })
                    ""
                else {
                    val messages = sortedErrors.joinToString(", ") { it.toMessage() }
                    if (messages.isNotEmpty())
                        Localization.getString(R.string.reason_register_requires_comment) + ": " + messages
                    else
                        ""
                }
            }
            in registersRequiringCommentRemoved -> {
                val sortedErrors = getSortedErrorsForRegister(registerId, maxNumberOfErrors)
                if (sortedErrors.any { it.blockSaving })
                    ""
                else
                    sortedErrors.joinToString(", ") { it.toMessage() }
            }
            else -> ""
        }
    }

    fun hasErrors(): Boolean = !errors.isEmpty

    fun whatRegistersHaveErrors(): SortedSet<Int> {
        return errors.keySet().toSortedSet()
    }

    fun hasErrorsThatBlockSaving(): Boolean {
        return errors.entries().any { it.value.blockSaving }
    }

    fun flagRegisterCommentNeeded(registerId: Int) {
        registersRequiringComment.add(registerId)
    }

    fun flagRegisterCommentShouldBeRemoved(registerId: Int) {
        registersRequiringCommentRemoved.add(registerId)
    }

    /**
     * Clears only the removal flags, while registersRequiringComment keeps its entries.
     */
    fun removeMultiRegisterOnlyErrors() {
        registersRequiringCommentRemoved.clear()
        if (errors.containsValue(FenroFenError.RegisterCommentWithSkipCode)) {
            // iterate over a copy: removing a key's last value drops the key from keySet
            errors.keySet().toList().forEach { id ->
                errors.remove(id, FenroFenError.RegisterCommentWithSkipCode)
            }
        }
    }
}
