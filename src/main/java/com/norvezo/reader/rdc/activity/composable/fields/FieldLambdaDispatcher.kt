/*
 * Holds many single-argument behaviours in one callable type. The integer kind is fixed when the
 * object is built, and each invoke runs only that kind's branch. Each branch casts arg to the type
 * it expects, so passing any other type throws ClassCastException. Kinds 0, 11, 12, 14, 20 and 27
 * ignore arg and return Unit. Kind 23 builds a second instance with kind 24 and uses it as its
 * animation block.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterSize
import com.norvezo.reader.rdc.rdcapi.SurveyParameter
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.screens.settings.StableKeyed
import com.norvezo.reader.screens.settings.TurnByTurnIntentionHandler
import com.norvezo.reader.spy.MiuStats
import com.norvezo.reader.spy.SpyActivity
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Shared single-argument lambda implementations, selected by kind.
class FieldLambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * The cast in kind 23 is unchecked. A receiver function type AnimBuilder.() -> Unit has the
     * same runtime type as (AnimBuilder) -> Unit, so this object fits it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> (arg as FieldState.GroupState).context.label
        2 -> RdcViewModel.parameterTypeName(arg as SurveyParameter)
        // Every space is removed, not just the first. For example, a name "5/8 in" becomes
        // "5/8in".
        3 -> (arg as MeterSize).name.replace(" ", "")
        4 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.devOptionsAddOldPhoto)
        5 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.devOptionsScreen)
        6 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.devOptionsOldPhotoDialog)
        7 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.devOptionsOldPhotoSerialInput)
        8 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.devOptionsOldPhotoMinutesInput)
        9 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.devOptionsOldPhotoConfirmButton)
        10 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.devOptionsBackButton)
        11 -> Unit
        12 -> Unit
        13 -> (arg as StableKeyed).stableKey
        14 -> Unit
        // Each call creates a new view and a new handler, so nothing is shared between calls.
        15 -> com.norvezo.reader.ui.views.TbtOptionsView(arg as android.content.Context)
            .apply { registerUserActionListener(TurnByTurnIntentionHandler()) }
        // The cast allows null. Both a null device and a device with a null name give the text
        // "null".
        16 -> (arg as android.bluetooth.BluetoothDevice?)?.name ?: "null"
        // This runs in SpyActivity's scope, so members declared there are available while the miu
        // fields are read.
        17 -> with(SpyActivity) { (arg as MiuStats).miu.manufacturer }
        18 -> with(SpyActivity) { (arg as MiuStats).miu.deviceType }
        19 -> with(SpyActivity) { (arg as MiuStats).miu.miuseq }
        20 -> Unit
        21 -> (arg as Meter).mid.toString()
        22 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.safeguardZoneArrivalNotice)
        // launchSingleTop keeps the destination from being stacked twice. The trailing Unit makes
        // this branch return Unit.
        23 -> (arg as NavOptionsBuilder).run { launchSingleTop = true; anim(FieldLambdaDispatcher(24) as AnimBuilder.() -> Unit); Unit }
        // A value of 0 means no animation resource, so all four transitions run without animation.
        24 -> (arg as AnimBuilder).run { enter = 0; exit = 0; popEnter = 0; popExit = 0; Unit }
        25 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.meterListMenu)
        26 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.meterListSemanticsNode, true)
        27 -> Unit
        // Kind 28 sets HighRed. Every other kind not listed, including negative values and values
        // above 28, falls to the Tamper branch.
        28 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.filterButton, FilterButton.HighRed)
        else -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.filterButton, FilterButton.Tamper)
    }
}
