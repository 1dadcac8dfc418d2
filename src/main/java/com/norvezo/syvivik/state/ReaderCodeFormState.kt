/*
 * Keeps a reader-code selection form and its comment in state flows, built by hoist from the
 * parameters and an optional last submitted form. Each selection edit copies the current
 * persistent set into a HashSet, changes it, publishes a new persistent set and then clears all
 * three error messages through onUpdate. readerCodesById is built once from readerCodeData and
 * lets a removal walk from a code to its parent. isChangedComparedTo compares the selection and
 * the comment with the last submitted form.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentHashSetOf
import kotlinx.collections.immutable.toPersistentHashSet
import kotlinx.coroutines.flow.MutableStateFlow
import com.norvezo.syvivik.domain.validation.SubmittedForm

class ReaderCodeFormState private constructor(
    val readerCodeSelection: MutableStateFlow<PersistentSet<ReaderCodeData>>,
    val readerCodeErrorMessage: MutableStateFlow<String>,
    val comment: MutableStateFlow<String>,
    val commentErrorMessage: MutableStateFlow<String>,
    val readerCodeData: List<ReaderCodeData>,
    val singleSkipCode: MutableStateFlow<Boolean>,
) {
    /**
     * Indexes readerCodeData by internalIdentifier in list order; if two codes share an id,
     * associateByTo keeps the later one.
     */
    private val readerCodesById = LinkedHashMap<Int, ReaderCodeData>(readerCodeData.associateByTo(LinkedHashMap(), ReaderCodeData::internalIdentifier))

    val singleSkipCodeErrorMessage = MutableStateFlow("")

    /**
     * Removes data, then recursively its parent and each of its children, so removing child C of
     * parent P with selected sibling S also removes P and S. Recursion only goes on while
     * set.remove succeeds, which ends cycles and repeat visits, and an unselected code stops the
     * walk through it.
     */
    private fun removeWithDescendants(
        data: ReaderCodeData?,
        set: HashSet<ReaderCodeData>
    ) {
        if (data == null) {
            return
        }

        if (set.remove(data)) {
            data.parentId?.let { parentId ->
                removeWithDescendants(readerCodesById[parentId], set)
            }

            // Finds children by scanning the whole readerCodeData list on every call.
            for (node in readerCodeData.filter { elem -> elem.parentId == data.internalIdentifier }) {
                removeWithDescendants(node, set)
            }
        }
    }

    /**
     * True when any selected code is either a skip or a skip-retain code.
     */
    fun containsAnyTypeOfSkip(): Boolean {
        return readerCodeSelection.value.isNotEmpty() &&
            readerCodeSelection.value.any { code -> code.isSkip || code.isSkipRetain }
    }

    fun containsSkipRetain(): Boolean {
        return readerCodeSelection.value.isNotEmpty() && readerCodeSelection.value.any { code -> code.isSkipRetain }
    }

    fun isChangedComparedTo(lastSubmittedForm: SubmittedForm): Boolean {
        // A different count, or any selected id missing from the submitted ids, counts as a change
        // before the comment is compared.
        if (lastSubmittedForm.selectedReaderCodeIds.size != readerCodeSelection.value.size) {
            return true
        }

        if (readerCodeSelection.value.any { code -> !lastSubmittedForm.selectedReaderCodeIds.contains(code.internalIdentifier) }) {
            return true
        }

        // Blank comments become null, so "" and "  " count as equal, while "a " and "a" still
        // differ.
        return comment.value.ifBlank { null } != lastSubmittedForm.textComment.ifBlank { null }
    }

    /**
     * A showing error message counts as content even when nothing is selected or typed.
     */
    fun isContentEmpty() : Boolean = readerCodeSelection.value.isEmpty() &&
            readerCodeErrorMessage.value.isBlank() &&
            comment.value.isBlank() &&
            commentErrorMessage.value.isBlank()

    /**
     * Clears every error message; both selection edits call it after publishing their new set.
     */
    fun onUpdate() {
        singleSkipCodeErrorMessage.value = ""
        commentErrorMessage.value = ""
        readerCodeErrorMessage.value = ""
    }

    fun readSelectedIds(): PersistentSet<Int> =
        readerCodeSelection.value.map(ReaderCodeData::internalIdentifier).toPersistentHashSet()

    fun remove(removedReaderCode: ReaderCodeData) {
        // Works on a mutable copy because the published set is persistent and is replaced as a
        // whole.
        HashSet(readerCodeSelection.value)
            .apply {
                removeWithDescendants(removedReaderCode, this)
            }.also { newSet ->
                readerCodeSelection.value = newSet.toPersistentHashSet()
                onUpdate()
            }
    }

    fun setInSingleSkipCodeMode(value: Boolean) {
        singleSkipCode.value = value
    }

    /**
     * Updates [readerCodeSelection] from the reader code ids selected in the picker. The [filter]
     * decides which reader codes the ids apply to: all of them, only skip codes, or all but skip
     * codes. A reader code within that scope is added when its id is in [readerCodeIds] and
     * removed otherwise.
     */
    fun setReadCodeIdsForFilter(
        readerCodeIds: IntArray,
        filter: ReaderCodeFilter
    ) {
        // Starts from the current selection, so codes outside the filter's scope keep their state.
        val newValue = HashSet(readerCodeSelection.value)
        val readerCodeIdSet = readerCodeIds.toSet()

        readerCodeData.forEach { readerCode ->
            val isSkip = readerCode.isSkip || readerCode.isSkipRetain
            val isSelected = readerCodeIdSet.contains(readerCode.internalIdentifier)
            when (filter) {
                // Example with ids {5}, skip codes 5 and 6 selected and non-skip code 7 selected:
                // IncludeSkipsOnly keeps 5, drops 6 and leaves 7, giving {5, 7}.
                ReaderCodeFilter.All -> if (isSelected) newValue.add(readerCode) else newValue.remove(readerCode)
                ReaderCodeFilter.IncludeSkipsOnly -> if (isSkip) if (isSelected) newValue.add(readerCode) else newValue.remove(readerCode)
                ReaderCodeFilter.ExcludeSkips -> if (!isSkip) if (isSelected) newValue.add(readerCode) else newValue.remove(readerCode)
            }
        }

        readerCodeSelection.value = newValue.toPersistentHashSet()

        onUpdate()
    }

    companion object {
        fun hoist(
            syviVikParameters: SyviVikParameters,
            submittedForm: SubmittedForm?,
        ): ReaderCodeFormState {
            val allReaderCodes = syviVikParameters.readerCodeData

            // A null form or empty id list gives an empty selection, and ids that match no known
            // reader code are dropped.
            val selectedReaderCodes = if (submittedForm != null && submittedForm.selectedReaderCodeIds.isNotEmpty()) {
                allReaderCodes.filter { readerCode ->
                    submittedForm.selectedReaderCodeIds.contains(readerCode.internalIdentifier)
                }.toPersistentHashSet()
            } else persistentHashSetOf()

            // Arguments are positional: selection, reader-code error, comment, comment error, all
            // codes, single-skip flag; both error messages start blank.
            return ReaderCodeFormState(
                MutableStateFlow(selectedReaderCodes),
                MutableStateFlow(""),
                MutableStateFlow(submittedForm?.textComment.orEmpty()),
                MutableStateFlow(""),
                allReaderCodes,
                MutableStateFlow(
                    // True when the submitted form already had a skip code selected.
                    submittedForm != null &&
                     submittedForm.selectedReaderCodeIds.isNotEmpty() &&
                     allReaderCodes.any { readerCode ->
                         (readerCode.isSkip || readerCode.isSkipRetain) && submittedForm.selectedReaderCodeIds.contains(readerCode.internalIdentifier)
                     }
                )
            )
        }
    }
}
