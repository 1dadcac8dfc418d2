/*
 * Exposes the reader code statuses as an immutable list and, when called inside a composable, the
 * selected Int set as observable Compose State.
 */
package com.norvezo.syvivik.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

interface IReaderCodeState {
    val readerCodeStatuses: ImmutableList<ReaderCodeStatus>

    @Composable
    fun collectSelected(): State<ImmutableSet<Int>>
}
