/*
 * Adapts a MiuDataWithError into a one-argument callback whose branch decides which field the
 * argument replaces. Each invocation dispatches exactly one GarraLinAction.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.GarraLinAction
import com.norvezo.syvivik.viewmodel.configuration.MiuData

class HardwareMiuHandler(
    val garraLinDispatch: ConfigurationDispatcher,
    val miuData: MiuData.MiuDataWithError,
    val branch: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 is cast according to the branch, so passing the wrong type throws a ClassCastException.
     */
    override fun invoke(p1: Any?): Unit =
        when (branch) {
            // Branch 0, used for scan results in Cyble5IntegerMiuSection, builds new data and
            // keeps only allowManualReplacement from the captured data.
            0 -> {
                garraLinDispatch.dispatch(
                    GarraLinAction(
                        miuData =
                            MiuData.MiuDataWithError(
                                miu = p1 as String,
                                allowManualReplacement = miuData.allowManualReplacement,
                            ),
                    ),
                )
            }
            // Branch 1 expects p1 to be a Boolean.
            1 -> {
                garraLinDispatch.dispatch(
                    GarraLinAction(
                        miuData =
                            miuData.copy(
                                allowManualReplacement = p1 as Boolean,
                            ),
                    ),
                )
            }
            else -> {
                // Branch 2 and any other value keep every captured field except miu.
                garraLinDispatch.dispatch(
                    GarraLinAction(
                        miuData =
                            miuData.copy(
                                miu = p1 as String,
                            ),
                    ),
                )
            }
        }
}
