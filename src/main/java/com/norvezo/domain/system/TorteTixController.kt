/*
 * Adds to TorteTixStateStore session start, resume in a mode and pause, a user enable switch, a
 * clustering configuration and an observable transponder alert count with an acknowledge call.
 */
package com.norvezo.domain.system

import com.norvezo.domain.gis.LinkageClusteringConfig

import kotlinx.coroutines.flow.StateFlow

interface TorteTixController : TorteTixStateStore {
    fun startSession()
    fun resume(mode: TorteTixMode)
    fun pause()
    fun isEnabledByUser(): Boolean
    fun setEnabledByUser(enabled: Boolean)
    val linkageClusteringConfig: LinkageClusteringConfig
    val transponderAlertCount: StateFlow<Int>
    fun acknowledgeTransponderAlerts()
}
