/*
 * Holds a meter's bookmarked flag for Compose to observe and broadcasts each update on a shared
 * flow.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class MeterBookmarkState(
    private val _isMeterBookmarked: MutableStateFlow<Boolean>,
    val bookmarkChangedFlow: MutableSharedFlow<Boolean>
) {
    @Composable
    fun collectIsMeterBookmarkedAsState(): State<Boolean> =
        _isMeterBookmarked.collectAsState()

    fun postIsBookmarkedUpdate(isBookmarked: Boolean) {
        _isMeterBookmarked.value = isBookmarked
        // tryEmit never suspends, so an event the shared flow cannot take is dropped; the state
        // still updates.
        bookmarkChangedFlow.tryEmit(isBookmarked)
    }
}
