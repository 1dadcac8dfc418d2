/*
 * Exposes the active meter to Compose as observable State, along with whether it has pending
 * changes, plus a size query.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface IActiveMeterState {
    @Composable
    fun collectActiveMeterAsState() : State<DeferrableMeterReadingState>

    @Composable
    fun collectActiveMeterHasPendingChanges() : State<Boolean>

    fun size(): Int
}
