/*
 * Lets the user set an MIU serial in three ways: by barcode scan, by typing, and, for some meter
 * types, by a manual-replacement checkbox. Each path goes through a HardwareMiuHandler that
 * differs only in its branch number: 0 for scan results, 1 for the checkbox and 2 for the typed
 * value's return callback. The handlers are remembered with miuData as a key, so each new
 * MiuDataWithError yields handlers that capture it. A handler that kept stale data would copy the
 * old fields back over newer ones when dispatching.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.BarcodeScanContract
import com.norvezo.reader.bravarix.ui.BravaRixSemanticsDispatcher
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.MiuData
import com.norvezo.syvivik.viewmodel.configuration.MiuErrorState
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.primitives.CheckboxComponent
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.strings.R
import com.norvezo.ui.theme.semantics.debugSemantics

@Composable
fun Cyble5IntegerMiuSection(
    miuData: MiuData.MiuDataWithError,
    type: GarraLinType,
    showManualReplacementOption: Boolean,
    cyble5IBarcodeScanningLauncher: IBarcodeScanningLauncher,
    garraLinDispatch: ConfigurationDispatcher,
    miuErrorState: MiuErrorState?,
) {
    // The nested let calls only give the parameters local names. The parameter types are non-null,
    // so nothing is checked or skipped here.
    miuData.let { mData ->
        type.let { garraLinType ->
            cyble5IBarcodeScanningLauncher.let { barcodeLauncher ->
                garraLinDispatch.let { hwMgmtDispatch ->
                    val cyble5Launcher =
                        androidx.activity.compose.rememberLauncherForActivityResult(
                            contract = BarcodeScanContract(barcodeLauncher),
                            onResult =
                                androidx.compose.runtime.remember(hwMgmtDispatch, mData) {
                                    // Branch 0 builds a fresh MiuDataWithError from the scanned
                                    // string and carries over only allowManualReplacement from
                                    // mData. Any other field takes its constructor default instead
                                    // of mData's value.
                                    HardwareMiuHandler(
                                        garraLinDispatch = hwMgmtDispatch,
                                        miuData = mData,
                                        branch = 0,
                                    )
                                },
                        )

                    // The checkbox needs both the flag and a matching type. For example, if
                    // showManualReplacementOption is true but the type is neither ReplaceMeter nor
                    // NewMeter, nothing is shown.
                    if (showManualReplacementOption &&
                        (
                            garraLinType == GarraLinType.ReplaceMeter ||
                                garraLinType == GarraLinType.NewMeter
                        )
                    ) {
                        // The semantics dispatcher is remembered with no keys, so it is created
                        // once for as long as this checkbox stays in composition.
                        CheckboxComponent.DefaultCheckbox(
                            modifier =
                                Modifier.debugSemantics(
                                    androidx.compose.runtime.remember { BravaRixSemanticsDispatcher(24) },
                                ),
                            checked = mData.allowManualReplacement,
                            text =
                                stringResource(R.string.allow_manual_cyble5_replacement),
                            onCheckedChange =
                                androidx.compose.runtime.remember(hwMgmtDispatch, mData) {
                                    // Branch 1 copies mData with only allowManualReplacement
                                    // replaced by the new checked value, so the current miu is
                                    // kept.
                                    HardwareMiuHandler(
                                        garraLinDispatch = hwMgmtDispatch,
                                        miuData = mData,
                                        branch = 1,
                                    )
                                },
                        ) {}
                    }

                    // The click action is rebuilt only when the result launcher itself changes.
                    ScanButton(
                        onClick =
                            androidx.compose.runtime.remember(cyble5Launcher) {
                                LaunchRequestAction(cyble5Launcher, 1)
                            },
                    )

                    // When there is no MiuErrorState, an empty string is passed as the error text.
                    FormInput.SerialNumberInput(
                        currentInput = mData.miu,
                        label =
                            stringResource(R.string.miu_serial),
                        isError = miuErrorState?.error ?: "",
                        onValueChange =
                            androidx.compose.runtime.remember(mData) {
                                // Unlike the other callbacks, this one is keyed on mData alone
                                // because it is given no dispatcher.
                                MiuDataCallbackLambda(mData, 1)
                            },
                        onValueChangeReturn =
                            androidx.compose.runtime.remember(hwMgmtDispatch, mData) {
                                // Branch 2 copies mData and replaces only miu. Unlike the scan
                                // path, this keeps every other field of mData.
                                HardwareMiuHandler(
                                    garraLinDispatch = hwMgmtDispatch,
                                    miuData = mData,
                                    branch = 2,
                                )
                            },
                    )
                }
            }
        }
    }
}
