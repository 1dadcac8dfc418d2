package com.norvezo.reader.driveby.mvvm.turnbyturn

import android.location.Location
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The event may be null. Returns the launched Job so the retrieval lock is freed when the Job
 * ends.
 */
class ExitNavigationTask(val event: TurnByTurnSessionState?, val provider: NavResponseProvider, val location: Location, val exitCallback: RouteNavPointer) : () -> Job {
    override fun invoke() =
        ApplicationScope.scope.launch {
            NavResponseProvider.exitingNavigationAtPoint(event, provider, location, exitCallback)
        }
}
