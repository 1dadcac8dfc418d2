/*
 * Restores a reader-code picker from saved-state arguments and keeps its selection state. The JSON
 * code list is decoded, narrowed by the saved filter and handed with the saved selections to
 * ReaderCodeState.hoist. The UI reads that state through readerCodeState and sends search and
 * toggle actions back through readerCodeDispatch, which is the view model itself. requestSave
 * publishes the chosen codes, minus category identifiers, on isSaved.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norvezo.syvivik.activity.ReaderCodeSelectionCallbacks
import com.norvezo.syvivik.activity.ReaderCodeSelectionState
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

@HiltViewModel
class SelectReaderCodeViewModel @Inject constructor(
	stateHandle: SavedStateHandle
) : ViewModel(), ReaderCodeSelectionCallbacks {
	/**
	 * Each array entry is a JSON-encoded ReaderCodeData; a missing key yields an empty list.
	 */
	private val availableReaderCodes: List<ReaderCodeData> = (stateHandle.get<Array<String>>("available-reader-codes") ?: emptyArray())
		.map { Json.decodeFromString(ReaderCodeData.serializer(), it) }

	private val selectedReaderCodes: IntArray = stateHandle.get<IntArray>("reader-code-selections") ?: intArrayOf()

	/**
	 * The saved Int is an ordinal into ReaderCodeFilter.entries; absent means All.
	 */
	private val filter: ReaderCodeFilter = stateHandle.get<Int>("reader-code-filter")?.let { ReaderCodeFilter.entries[it] } ?: ReaderCodeFilter.All

	private val singleSelectionMode: Boolean = stateHandle.get<Boolean>("single-selection-mode") ?: false

	/**
	 * The fields above must be set first, since property initialisers run in declaration order.
	 */
	private val selectedState = ReaderCodeState.hoist(selectedReaderCodes, availableReaderCodes.filter(filter), singleSelectionMode)

	/**
	 * Stays null until requestSave sets a result.
	 */
	private val isSaved = MutableStateFlow<SelectReaderCodeResult?>(null)
	@Composable fun collectIsSavedAsState() = isSaved.collectAsState()

	fun List<ReaderCodeData>.filter(readerCodeFilter: ReaderCodeFilter): List<ReaderCodeData> = when (readerCodeFilter) {
		ReaderCodeFilter.All -> this
		ReaderCodeFilter.ExcludeSkips -> filter { !it.isSkip && !it.isSkipRetain }
		ReaderCodeFilter.IncludeSkipsOnly -> filter { it.isSkip || it.isSkipRetain }
	}

	fun getSelectedState(): ReaderCodeState = selectedState

	val readerCodeState: ReaderCodeSelectionState
		get() = selectedState

	val readerCodeDispatch: ReaderCodeSelectionCallbacks
		get() = this

	override fun updateSearchQuery(query: String) {
		selectedState.updateSearchQuery(query)
	}

	override fun toggleSelected(readerCodeStatus: ReaderCodeStatus) {
		selectedState.toggleReaderCodeStatus(readerCodeStatus)
	}

	override fun requestSave() {
		val categories = selectedState.readerCodeStatuses
			.filter { it.readerCodeData.isCategory }
			.map { it.readerCodeData.internalIdentifier }
			.toSet()
		// Example: selected [3, 10, 12] with category 10 yields [3, 12].
		val selectedCodes = selectedState.selectedCodes
			.filter {
				// leave category identifiers out of the result
				it !in categories
			}
			.toIntArray()

		isSaved.value = SelectReaderCodeResult(selectedCodes, filter)
	}
}
