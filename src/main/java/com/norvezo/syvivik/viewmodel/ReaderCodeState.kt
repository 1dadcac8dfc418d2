/*
 * Holds a reader code picker's tree, its search text and the set of selected identifiers, exposed
 * to Compose as observable state. hoist builds the tree once from flat ReaderCodeData and starts
 * with the root codes shown and an empty search. updateSearchQuery switches the shown list between
 * the roots and name matches from every level. toggleReaderCodeStatus keeps a selected child's
 * parent selected and drops a deselected parent's children.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.norvezo.syvivik.activity.ReaderCodeSelectionState
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentHashSetOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

class ReaderCodeState(
    override val readerCodeStatuses: ImmutableList<ReaderCodeStatus>,
    private val rootReaderCodeStatuses: ImmutableList<ReaderCodeStatus>,
    private val mainReaderCodeStatuses: MutableStateFlow<ImmutableList<ReaderCodeStatus>>,
    private val searchQuery: MutableStateFlow<String>,
    private val selections: MutableStateFlow<PersistentSet<Int>>,
    private val singleSelection: Boolean,
) : ReaderCodeSelectionState {
    /**
     * Keyed by parentId, with roots under null; toggleReaderCodeStatus reads it to find a
     * deselected child's siblings.
     */
    val readerCodesByParent = readerCodeStatuses.groupBy { it.readerCodeData.parentId }

    /**
     * Reads one snapshot; Compose code observes changes through collectSelected instead.
     */
    val selectedCodes get() = selections.value

    @Composable
    override fun collectMainReaderCodeStatuses() = mainReaderCodeStatuses.collectAsState()

    @Composable
    override fun collectSearchQuery() = searchQuery.collectAsState()

    @Composable
    override fun collectSelected() = selections.collectAsState()

    fun toggleReaderCodeStatus(readerCodeStatus: ReaderCodeStatus) {
        val s = selections.value
        val readerCode = readerCodeStatus.readerCodeData

        if (s.contains(readerCode.internalIdentifier)) {
            // remove from selection
            var newS = s.remove(readerCode.internalIdentifier)
            // for a parent remove all children
            if (readerCodeStatus.isParent) {
                // Only direct children are removed, so a grandchild's identifier stays in the set.
                newS = newS.removeAll(readerCodeStatus.childIds.map { it.internalIdentifier })
            }
            // for a child check if parent only has non-selected children, then remove parent
            val parentId = readerCodeStatus.readerCodeData.parentId?.takeIf { it > 0 }
            // Parent ids of zero or less count as no parent. Example: deselecting child 7 of
            // parent 3 while sibling 8 is unselected leaves none of 3's children selected, so 3 is
            // dropped too; if 8 were selected, 3 would stay.
            if (parentId != null) {
                val siblings = readerCodesByParent[parentId].orEmpty()
                if (siblings.none { newS.contains(it.readerCodeData.internalIdentifier) }) {
                    newS = newS.remove(parentId)
                }
            }

            selections.value = newS
        } else {
            // add to selection; in single selection mode it replaces the current selection
            val newS = if (singleSelection) {
                // Even in single selection mode the set can end up with two ids, the code and its
                // parent, after the next step.
                persistentHashSetOf(readerCode.internalIdentifier)
            } else {
                s.add(readerCode.internalIdentifier)
            }
            // select parent as well
            selections.value = readerCode.parentId?.takeIf { it > 0 }?.let { newS.add(it) } ?: newS
        }
    }

    /**
     * The raw query is stored so the field keeps what was typed, but matching uses the trimmed
     * text and is case-sensitive, so " Ab " finds names containing "Ab" but not "ab".
     */
    fun updateSearchQuery(query: String) {
        if (query == searchQuery.value) return
        searchQuery.value = query
        val trimmedQuery = query.trim()
        if (trimmedQuery.isBlank()) {
            mainReaderCodeStatuses.value = rootReaderCodeStatuses
        } else {
            mainReaderCodeStatuses.value = readerCodeStatuses
                .filter { it.readerCodeData.name.contains(trimmedQuery) }
                .toImmutableList()
        }
    }

    companion object {
        fun hoist(
            selections: IntArray,
            availableCodes: List<ReaderCodeData>,
            singleSelection: Boolean,
        ): ReaderCodeState {
            // Build reader code hierarchy
            val processedCodes = availableCodes.sortedBy { it.displayOrder }
            // Grouped from the unsorted list; each child list is sorted by displayOrder below.
            val readerCodesByParent = availableCodes.groupBy { it.parentId }
            val readerCodesMap = availableCodes.associateBy { it.internalIdentifier }
            val readerCodeStatus = processedCodes.map { code ->
                val parent = if (code.parentId != null) readerCodesMap[code.parentId] else null
                ReaderCodeStatus(
                    readerCodeData = code,
                    childIds = readerCodesByParent[code.internalIdentifier].orEmpty()
                        .sortedBy { it.displayOrder }.toImmutableList(),
                    parentName = parent?.name,
                )
            }.toImmutableList()
            // A code whose positive parentId is missing from availableCodes is not a root and has
            // no parentName, so it shows only in search results.
            val rootReaderCodeStatuses = readerCodeStatus.filter { it.readerCodeData.parentId == null || it.readerCodeData.parentId <= 0 }.toImmutableList()
            val selectedCodes = persistentSetOf(*selections.toTypedArray())

            return ReaderCodeState(
                readerCodeStatuses = readerCodeStatus,
                rootReaderCodeStatuses = rootReaderCodeStatuses,
                mainReaderCodeStatuses = MutableStateFlow(rootReaderCodeStatuses),
                searchQuery = MutableStateFlow(""),
                selections = MutableStateFlow(selectedCodes),
                singleSelection = singleSelection,
            )
        }
    }
}
