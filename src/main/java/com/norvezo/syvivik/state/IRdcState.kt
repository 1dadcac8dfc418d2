/*
 * Declares composable accessors that expose required, remaining and optional survey statuses, a
 * skip-enabled flag and a string-keyed status map as Compose State, so the UI that reads them
 * recomposes when the values change.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

interface IRdcState {

    @Composable
    fun collectRemainingRequiredSurveys(): State<ImmutableList<RdcItemStatus>>

    @Composable
    fun collectSurveySkipEnabledAsState(): State<Boolean>

    @Composable
    fun collectRequiredSurveysAsState(): State<ImmutableList<RdcItemStatus>>

    @Composable
    fun collectOptionalSurveysAsState(): State<ImmutableList<RdcItemStatus>>

    @Composable
    fun collectRdcMappingAsState(): State<ImmutableMap<String, RdcItemStatus>>
}
