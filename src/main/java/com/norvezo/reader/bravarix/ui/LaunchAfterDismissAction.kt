/*
 * Clears a shared Boolean flag and then launches a top bar job in the given scope with the
 * coordinator and the activity result launcher. Kind 0 launches the main job and every other kind
 * launches the alternate job.
 */
package com.norvezo.reader.bravarix.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.norvezo.domain.system.TorteTixCoordinator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAfterDismissAction(
    private val flagState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val coordinator: TorteTixCoordinator,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The flag is cleared right away, before the launched job runs.
                flagState.value = false
                scope.launch(block = MeterListTopBarActionJob(coordinator, launcher, null))
            }
            else -> {
                flagState.value = false
                // Any kind other than 0, including negatives, takes this path.
                scope.launch(block = MeterListTopBarAlternateActionJob(coordinator, launcher, null))
            }
        }
    }
}
