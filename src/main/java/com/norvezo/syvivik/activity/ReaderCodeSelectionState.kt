package com.norvezo.syvivik.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentSet

/**
 * Each collect method is called from the composable that shows it.
 */
interface ReaderCodeSelectionState {
    @Composable fun collectMainReaderCodeStatuses(): State<ImmutableList<ReaderCodeStatus>>

    @Composable fun collectSearchQuery(): State<String>

    @Composable fun collectSelected(): State<PersistentSet<Int>>

    val readerCodeStatuses: ImmutableList<ReaderCodeStatus>
}
