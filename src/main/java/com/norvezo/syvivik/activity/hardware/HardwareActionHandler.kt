/*
 * owner and payload are typed as Any and are cast only inside invoke, so a wrong combination fails
 * with a ClassCastException when the callback fires, not when it is built. Branches 0 and 1 pass a
 * RadioError on to a job-progress callback for one of two view models. Every other branch copies a
 * MiuData subtype with newMiu set to the incoming string and dispatches it as a GarraLinAction.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.wirelessreading.RadioError
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.GarraLinAction
import com.norvezo.syvivik.viewmodel.configuration.MiuData

// Callback shared by several screens; branch selects which action runs.
class HardwareActionHandler(
    val branch: Int,
    val owner: Any,
    val payload: Any,
) : Function1<Any?, Any?> {
    /**
     * The result is whatever the selected call returns, which is why the return type is Any?.
     */
    override fun invoke(p1: Any?): Any? =
        when (branch) {
            // Branch 0 expects owner to be a RadioReadingJob, payload a
            // RadianConfigurationViewModel and p1 a RadioError.
            0 ->
                RadianConfigurationViewModelJobCallback.notifyJobProgress(
                    owner as RadioReadingJob,
                    payload as RadianConfigurationViewModel,
                    p1 as RadioError,
                )
            // Branch 1 expects the same shapes as branch 0, except that payload must be a
            // LorsaRelViewModel.
            1 ->
                LorsaRelViewModelJobCallback.notifyJobProgress(
                    owner as RadioReadingJob,
                    payload as LorsaRelViewModel,
                    p1 as RadioError,
                )
            // Branches 2 to 5 and else differ only in the MiuData subtype payload must have. copy
            // keeps every other field and replaces newMiu with p1, which must be a String.
            2 ->
                (owner as ConfigurationDispatcher).dispatch(
                    GarraLinAction(
                        (payload as MiuData.MiuDataA).copy(
                            newMiu = p1 as String,
                        ),
                    ),
                )
            3 ->
                (owner as ConfigurationDispatcher).dispatch(
                    GarraLinAction(
                        (payload as MiuData.MiuData).copy(
                            newMiu = p1 as String,
                        ),
                    ),
                )
            4 ->
                (owner as ConfigurationDispatcher).dispatch(
                    GarraLinAction(
                        (payload as MiuData.MiuDataF).copy(
                            newMiu = p1 as String,
                        ),
                    ),
                )
            // Any branch value not matched above, including negative numbers, falls through to the
            // MiuDataI case below.
            5 ->
                (owner as ConfigurationDispatcher).dispatch(
                    GarraLinAction(
                        (payload as MiuData.MiuDataH).copy(
                            newMiu = p1 as String,
                        ),
                    ),
                )
            else ->
                (owner as ConfigurationDispatcher).dispatch(
                    GarraLinAction(
                        (payload as MiuData.MiuDataI).copy(
                            newMiu = p1 as String,
                        ),
                    ),
                )
        }
}
