/*
 * Suspends collecting each SafetyMessageState flow, handing the state itself to that flow's
 * collector.
 */
package com.norvezo.syvivik.state

suspend fun SafetyMessageState.collectSpecialInstructionState() = specialInstructionState.collect(collector = SafetyFlowCollector(this))
suspend fun SafetyMessageState.collectSafetyNoticeState() = safeguardNoticeState.collect(collector = SafetyErrorFlowCollector(this))
