/*
 * Loads a stored navigation response by id inside the application scope and builds a session state
 * that begins navigating. It restores saved route progress when that parses without error, then
 * hands the state to the provider's callback on the main dispatcher.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class DatabaseRetrievalTask
    (private val provider: NavResponseProvider,
     private val id: Int,
     private val isOptional: Boolean) : () -> Job
{

    override fun invoke() =
        ApplicationScope.scope.launch {

            // The !! throws if no row has this id, which ends the job before any callback runs.
            val tuple = provider.responseDao.getById(id)!!

            val state = TurnByTurnSessionState(null, tuple, NavigationState.beginNavigating, isOptional)

            val pointer = RouteNavPointer.fromJson(tuple.progress)

            // A pointer that fails to parse is dropped, and the state keeps its own default
            // progress.
            if(!pointer.isError())
                state.routeProgressPointer = pointer

            NavResponseProvider.log.info("Retriving response directly from database")

            CoroutineScope(Dispatchers.Main).launch {
                provider.responseCallback.onStateResponse(state)
            }
        }
}
