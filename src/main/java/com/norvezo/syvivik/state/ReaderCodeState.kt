/*
 * Holds the reader code selection, the comment and their error messages for one form, each as a
 * flow, along with the fixed list of codes the selection draws from. hoist seeds the selection and
 * comment from the last submitted form. remove and setReadCodeIdsForFilter then replace the
 * selection with a new persistent set and clear every error message through onUpdate.
 * isChangedComparedTo and isContentEmpty read the current values to tell whether the form differs
 * from what was submitted or holds nothing.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentHashSetOf
import kotlinx.collections.immutable.toPersistentHashSet
import kotlinx.coroutines.flow.MutableStateFlow
import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.domain.validation.SubmittedForm

/**
 * Deals with reader code and comment states
 */
internal class ReaderCodeState private constructor(
    val readerCodeSelection: MutableStateFlow<PersistentSet<ReaderCodeData>>,
    val readerCodeErrorMessage: MutableStateFlow<String>,
    val comment: MutableStateFlow<String>,
    val commentErrorMessage: MutableStateFlow<String>,
    val readerCodeData: List<ReaderCodeData>,
    /** Used with single-skip-code version - if it's selected or not */
    val singleSkipCode: MutableStateFlow<Boolean>
) {

    /**
     * It is built here rather than passed in, so each instance starts with no error; onUpdate
     * resets it.
     */
    val singleSkipCodeErrorMessage = MutableStateFlow("")

    /**
     * Maps each identifier to its code and is used to walk up to a parent; if identifiers repeat,
     * the last entry wins.
     */
    private val readerCodeById = readerCodeData.associateBy { it.internalIdentifier }

    /**
     * Recursive function to prepare the list of Selected skip codes
     */
    private fun removeWithChildren(data: ReaderCodeData?, collectList: HashSet<ReaderCodeData>) {
        if (data != null) {
            // Recursion continues only when the code was still in the set, so each code is visited
            // at most once and the walk always ends. Removing a code also removes its selected
            // parent and, through that parent, the parent's other children. For example, removing
            // child A of a selected P that has a selected sibling B clears A, P and B.
            if (collectList.remove(data)) {
                data.parentId?.let {
                    removeWithChildren(readerCodeById[it], collectList)
                }
                // Scans the whole code list for each removed code to find its direct children.
                readerCodeData.filter { it.parentId == data.internalIdentifier }
                    .forEach { child ->
                        removeWithChildren(child, collectList)
                    }
            }
        }
    }

    /**
     * Checks if selected list contains any type of skip code
     */
    fun containsAnyTypeOfSkip(): Boolean {
        return readerCodeSelection.value.any { it.isSkip || it.isSkipRetain }
    }

    fun containsSkipRetain(): Boolean {
        return readerCodeSelection.value.any { it.isSkipRetain }
    }

    fun isChangedComparedTo(lastSubmittedForm: SubmittedForm): Boolean {
        val savedIds = lastSubmittedForm.selectedReaderCodeIds
        // A difference in size proves a change without checking the members.
        if (savedIds.size != readerCodeSelection.value.size) {
            return true
        }
        readerCodeSelection.value.forEach {
            if (!savedIds.contains(it.internalIdentifier)) {
                return true
            }
        }
        // Blank comments count as absent, so an empty comment and a whitespace-only one compare
        // equal.
        val comment = comment.value.takeIf { it.isNotBlank() }
        val savedComment = lastSubmittedForm.textComment.takeIf { it.isNotBlank() }
        return comment != savedComment
    }

    /**
     * Error messages count as content, while singleSkipCode is not checked.
     */
    fun isContentEmpty(): Boolean {
        return readerCodeSelection.value.isEmpty()
                && readerCodeErrorMessage.value.isBlank()
                && comment.value.isBlank()
                && commentErrorMessage.value.isBlank()
    }

    fun onUpdate() {
        singleSkipCodeErrorMessage.value = ""
        commentErrorMessage.value = ""
        readerCodeErrorMessage.value = ""
    }

    /**
     * Returns the identifiers of the selected reader codes
     */
    fun readSelectedIds(): PersistentSet<Int> {
        return readerCodeSelection.value.map { it.internalIdentifier }.toPersistentHashSet()
    }

    fun remove(removedReaderCode: ReaderCodeData) {
        // Works on a mutable copy and writes back a new set, so collectors of the flow see the
        // change.
        val list = readerCodeSelection.value.toHashSet()
        removeWithChildren(removedReaderCode, list)
        readerCodeSelection.value = list.toPersistentHashSet()
        onUpdate()
    }

    /** Used with single-skip-code version - turn the button on/off */
    fun setInSingleSkipCodeMode(mode: Boolean) {
        singleSkipCode.value = mode
    }

    fun setReadCodeIdsForFilter(
        readerCodeIds: IntArray,
        filter: ReaderCodeFilter
    ) {
        val list = HashSet(readerCodeSelection.value)
        val readerCodeIdSet = readerCodeIds.toSet()
        // Only codes in readerCodeData are touched: ids with no matching code are ignored, and
        // selected codes outside the filter keep their state. For example, with IncludeSkipsOnly,
        // a selection of non-skip N1 and skip S1 given ids [S2] becomes N1 and S2.
        readerCodeData.forEach {
            val isSkip = it.isSkip || it.isSkipRetain
            val containsId = readerCodeIdSet.contains(it.internalIdentifier)
            when (filter) {
                // All makes the selection match the given ids across every known code.
                ReaderCodeFilter.All ->
                    if (containsId) {
                        list.add(it)
                    } else {
                        list.remove(it)
                    }
                ReaderCodeFilter.IncludeSkipsOnly ->
                    if (isSkip) {
                        if (containsId) {
                            list.add(it)
                        } else {
                            list.remove(it)
                        }
                    }
                ReaderCodeFilter.ExcludeSkips ->
                    if (!isSkip) {
                        if (containsId) {
                            list.add(it)
                        } else {
                            list.remove(it)
                        }
                    }
            }
        }
        readerCodeSelection.value = list.toPersistentHashSet()
        onUpdate()
    }

    companion object {
        fun hoist(
            syviVikParameters: SyviVikParameters,
            lastSubmittedForm: SubmittedForm?
        ): ReaderCodeState {

            val preselectedIds = lastSubmittedForm?.selectedReaderCodeIds

            // Ids from the last form that match no current code are dropped.
            val preselected : PersistentSet<ReaderCodeData> =
                if (!preselectedIds.isNullOrEmpty()) {
                    val list = HashSet<ReaderCodeData>()
                    syviVikParameters.readerCodeData.forEach { data ->
                        if (preselectedIds.contains(data.internalIdentifier)) {
                            list.add(data)
                        }
                    }
                    list.toPersistentHashSet()
                } else {
                    persistentHashSetOf()
                }

            return ReaderCodeState(
                readerCodeSelection = MutableStateFlow(preselected),
                readerCodeData = syviVikParameters.readerCodeData,
                readerCodeErrorMessage = MutableStateFlow(""),
                comment = MutableStateFlow(lastSubmittedForm?.textComment.orEmpty()),
                commentErrorMessage = MutableStateFlow(""),
                singleSkipCode = MutableStateFlow(
                    value = if(preselectedIds.isNullOrEmpty()) {
                        false
                    } else {
                        // Single skip mode starts on only if some preselected code is a skip or
                        // skip-retain code.
                        syviVikParameters.readerCodeData.any {
                            (it.isSkip || it.isSkipRetain)
                                    && preselectedIds.contains(it.internalIdentifier)
                        }
                    }
                )
            )
        }
    }

}
