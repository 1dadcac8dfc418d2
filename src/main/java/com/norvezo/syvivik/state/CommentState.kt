/*
 * Keeps a form's reader code selection, free-text comment, their error messages and a single-skip
 * flag as state flows. hoist restores the selection, comment and skip flag from an earlier
 * submission. remove and setReadCodeIdsForFilter copy the selection into a mutable HashSet, edit
 * it, publish a new persistent set, and then call onUpdate to clear every error message. Removal
 * cascades through the parentId links found in readerCodeData.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.domain.validation.SubmittedForm
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentHashSetOf
import kotlinx.collections.immutable.toPersistentHashSet
import kotlinx.coroutines.flow.MutableStateFlow

class CommentState private constructor(
    val readerCodeSelection: MutableStateFlow<PersistentSet<ReaderCodeData>>,
    val readerCodeErrorMessage: MutableStateFlow<String>,
    val comment: MutableStateFlow<String>,
    val commentErrorMessage: MutableStateFlow<String>,
    val readerCodeData: List<ReaderCodeData>,
    val singleSkipCode: MutableStateFlow<Boolean>
) {

    /**
     * Not restored by hoist, so it always starts blank; onUpdate clears it.
     */
    val singleSkipCodeErrorMessage = MutableStateFlow("")
    fun setInSingleSkipCodeMode(singleSkipCodeOn: Boolean) {
        singleSkipCode.value = singleSkipCodeOn
    }

    /**
     * Projects the selection to internal identifiers; equal identifiers collapse into one entry.
     */
    fun readSelectedIds(): PersistentSet<Int> {
        return readerCodeSelection.value.map { it.internalIdentifier }.toPersistentHashSet()
    }

    /**
     * Checks only the selection, the comment and two error strings; singleSkipCode and
     * singleSkipCodeErrorMessage are ignored.
     */
    val isContentEmpty: Boolean
        get() {
            return readerCodeSelection.value.isEmpty() &&
                    readerCodeErrorMessage.value.isBlank() &&
                    comment.value.isBlank() &&
                    commentErrorMessage.value.isBlank()
        }

    fun containsAnyTypeOfSkip(): Boolean {
        return readerCodeSelection.value.any { codeData -> codeData.isSkip || codeData.isSkipRetain }
    }

    fun containsSkipRetain(): Boolean {
        return readerCodeSelection.value.any { codeData -> codeData.isSkipRetain }
    }

    /**
     * Edits a mutable copy so the flow emits once with the final set, not once per cascaded
     * removal.
     */
    fun remove(removedReaderCode: ReaderCodeData) {
        val selectedReaderCodes = readerCodeSelection.value.toHashSet()
        remove(removedReaderCode, selectedReaderCodes)
        readerCodeSelection.value = selectedReaderCodes.toPersistentHashSet()
        onUpdate()
    }

    /**
     * Resolves a parentId to its entry; if identifiers repeat, the last entry wins.
     */
    private val readerCodeMap = readerCodeData.associateBy(keySelector = { it.internalIdentifier })

    /**
     * Recursion stops on a null entry (unknown parent id) or when the item was no longer selected,
     * which also stops parent-child cycles. Example: removing child C of parent P removes C, then
     * P, then P's other children; C is then skipped because it is already gone.
     */
    private fun remove(removedReaderCode: ReaderCodeData?, selectedReaderCodes: HashSet<ReaderCodeData>) {
        if (removedReaderCode != null) {
            val removed = selectedReaderCodes.remove(removedReaderCode)
            if (removed) {
                // Remove all of the parent shared items if there are any
                removedReaderCode.parentId?.let { parentId -> remove(readerCodeMap[parentId], selectedReaderCodes) }
                // Remove all of the children related to the parent item if there are any
                for (childReaderCodeData in readerCodeData.filter { it.parentId == removedReaderCode.internalIdentifier })
                    remove(childReaderCodeData, selectedReaderCodes)
            }
        }
    }

    /**
     * Sets membership only for codes that pass the filter; codes outside it keep their current
     * state, and ids with no matching code are ignored. Example: with IncludeSkipsOnly and ids
     * [3], skip code 3 is added, every other skip code is removed, and non-skip codes are left as
     * they were.
     */
    fun setReadCodeIdsForFilter(readerCodeIds: IntArray, filter: ReaderCodeFilter) {
        val selectedReaderCodeIds = HashSet(readerCodeSelection.value)
        val readerCodeIdsHS = readerCodeIds.toSet()

        readerCodeData.forEach { readerCodeData ->
            val isSkipCode = readerCodeData.isSkip || readerCodeData.isSkipRetain
            val isChecked = readerCodeData.internalIdentifier in readerCodeIdsHS

            when (filter) {
                ReaderCodeFilter.All -> {
                    if (isChecked) selectedReaderCodeIds.add(readerCodeData)
                    else selectedReaderCodeIds.remove(readerCodeData)
                }
                ReaderCodeFilter.IncludeSkipsOnly -> {
                    if (isSkipCode) {
                        if (isChecked) selectedReaderCodeIds.add(readerCodeData)
                        else selectedReaderCodeIds.remove(readerCodeData)
                    }
                }
                ReaderCodeFilter.ExcludeSkips -> {
                    if (!isSkipCode) {
                        if (isChecked) selectedReaderCodeIds.add(readerCodeData)
                        else selectedReaderCodeIds.remove(readerCodeData)
                    }
                }
            }
        }

        readerCodeSelection.value = selectedReaderCodeIds.toPersistentHashSet()
        onUpdate()
    }

    /**
     * Runs after each selection change, so stale errors vanish as soon as the user edits.
     */
    fun onUpdate() {
        singleSkipCodeErrorMessage.value = ""
        commentErrorMessage.value = ""
        readerCodeErrorMessage.value = ""
    }

    companion object {
        fun hoist(syviVikParameters: SyviVikParameters, previousSubmission: SubmittedForm?): CommentState {
            val selectedReaderCodes: PersistentSet<ReaderCodeData>

            // No earlier submission, or one with no selected ids, starts with an empty selection.
            if (previousSubmission == null || previousSubmission.selectedReaderCodeIds.isEmpty())
                selectedReaderCodes = persistentHashSetOf()
            else {
                // Stored ids with no matching code are dropped.
                selectedReaderCodes =
                    syviVikParameters.readerCodeData.filter { previousSubmission.selectedReaderCodeIds.contains(it.internalIdentifier) }
                        .toPersistentHashSet()
            }

            // Arguments are positional in constructor order: selection, reader code error,
            // comment, comment error, code list, skip flag.
            return CommentState(
                MutableStateFlow(selectedReaderCodes),
                MutableStateFlow(""),
                MutableStateFlow(previousSubmission?.textComment ?: ""),
                MutableStateFlow(""),
                syviVikParameters.readerCodeData,
                MutableStateFlow((previousSubmission?.selectedReaderCodeIds ?: setOf()).isNotEmpty() &&
                        syviVikParameters.readerCodeData.any { (it.isSkip || it.isSkipRetain) && previousSubmission!!.selectedReaderCodeIds.contains(it.internalIdentifier) })
            )
        }
    }
}
