package com.norvezo.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Used in **ViewModels**, allows **reading** and **observing** the sequence, when it changes.
 */
interface IRouteSequenceReadable {
	/**
	 * StateFlow always holds a current value, so a new collector gets the latest sequence at once.
	 */
	val sequence: StateFlow<ImmutableIntArray>

	/**
	 * Runs a Flow subscription on [CoroutineScope],
	 * waiting for background changes.
	 *
	 * It is useful for showing the background state changes on UI. For instance,
	 * when receiving/transmitting databases from the server, or re-ordering the list.
	 */
	suspend fun observeBackgroundSequenceChanges(scope: CoroutineScope)

	/**
	 * Force-refresh the [sequence].
	 *
	 * It will wait until the sequence is "up-to-date".
	 */
	suspend fun forceSequenceRefresh()
}
