/*
 * Suspend function object that finishes the activity once the finished flag is set.
 */
package com.norvezo.reader.bravarix

import kotlinx.coroutines.CoroutineScope

internal class FinishWhenFinishedAction(
    private val finished: Boolean,
    private val activity: BravaRixActivity,
): suspend (CoroutineScope) -> Unit {

    public override suspend operator fun invoke(scope: CoroutineScope) {
        // The isFinishing check keeps finish from being called again while the activity is already
        // closing.
        if (this.finished && !this.activity.isFinishing) {
            this.activity.finish();
        }
        return;
    }
}
