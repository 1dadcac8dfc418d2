/*
 * Runs once the state is loaded: if the last successful radio read is flagged as tamper, it waits
 * for the activity's effect collector, then dispatches LorsaRelLaunchCheck with state.mid and that
 * read.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

internal class AfterCreatingAdhocLoadedHandler : IWhenLoadedActivation {
    override suspend fun whenLoaded(state: MeterReadingState) {
        // With no successful read yet, the handler returns and does nothing.
        val lastSuccessfulRead = state.syviVikContent.radioReadingState
            .lastSuccessfulRead.value ?: return
        val isTamper = lastSuccessfulRead.extendedReadData?.isTamper
        // A null extendedReadData or null flag counts as not tampered; only an explicit true
        // proceeds.
        if (isTamper == true) {
            // wait until the activity collects effects before dispatching
            state.syviVikContent.syviVikEffects.awaitActivityEffectCollector()
            state.dispatchSyviVikAction(
                SyviVikAction.FormContentAction.LorsaRelLaunchCheck(
                    state.mid,
                    lastSuccessfulRead
                )
            )
        }
    }

    companion object {
        /**
         * The class has no fields, so one shared instance serves every caller.
         */
        val instance = AfterCreatingAdhocLoadedHandler()
    }
}
