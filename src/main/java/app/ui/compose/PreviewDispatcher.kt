/*
 * Renders one of many composable bodies chosen by selector, so one Function2<Composer, Int, Unit>
 * class can stand in for each of them. Most selectors forward to a named preview or UI function
 * and hand it value, with bit 0 set, as that function's changed flags. Selectors 6–8, 19 and 21
 * run their bodies inline instead. They gate the body on composer.shouldExecute using the changed
 * argument, and they wrap the work in trace events only while a trace is running. In those inline
 * bodies, value serves as a string resource id (6–8), a format argument (19) or the key of a
 * remembered view factory (21).
 */
package app.ui.compose

import android.content.Context
import android.view.View
import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import app.db.ReadDaoQuery
import app.ids.StringIds
import com.norvezo.reader.tortetix.status.TransponderHeaderRow
import com.norvezo.reader.driveby.ui.DriveByActivity
import com.norvezo.reader.driveby.ui.GisSettingsRenderer
import com.norvezo.reader.driveby.ui.StartNavigationButtonPreview
import com.norvezo.reader.rdc.activity.composable.fields.RenderImageUploadedExplanationTextWithMoreInfoDialog
import com.norvezo.reader.screens.leakmonitor.PreviewBottomBannerAfterRun
import com.norvezo.reader.screens.leakmonitor.PreviewFlowMetricsPanelWithStatus_before_start
import com.norvezo.reader.screens.leakmonitor.PreviewFlowMetricsPanelWithStatus_but_too_short
import com.norvezo.reader.screens.leakmonitor.PreviewLeakLineEntry1
import com.norvezo.reader.screens.leakmonitor.PreviewLeakLines
import syvivik.dialogs.Preview_Safeguard_Notice_Dialog
import syvivik.dialogs.Preview_Special_Instruction_Dialog
import syvivik.dialogs.Preview_Edit_Safeguard_Notice_Dialog
import syvivik.dialogs.Preview_Edit_Special_Instruction_Dialog
import syvivik.dialogs.Preview_Cancel_Hardware_Operation_Dialog
import syvivik.dialogs.Preview_Required_Surveys_Warning_Dialog
import syvivik.dialogs.Preview_Skip_Configuration_Warning
import syvivik.dialogs.Preview_Take_Conditional_Surveys_Dialog
import syvivik.dialogs.PreviewTakeGroupSkipDialog
import syvivik.dialogs.Preview_Unsaved_Work_Dialog
import theme.CoreUiTypography
import theme.LocalCoreUiTypography

// Several composable lambda bodies merged into one class: [selector] picks the body, [value] is its captured argument.
class PreviewDispatcher(@JvmField val value: Int, @JvmField val selector: Int): Function2<Composer, Int, Unit> {
    /**
     * Called with the active composer and the caller's changed flags. Only the inline branches
     * read those flags; the forwarding branches build their flags from value instead.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        when(selector) {
            // updateChangedFlags(value or 1) makes value the callee's changed-flags word with bit
            // 0 set. Bit 0 is the same bit the inline branches below pass to shouldExecute as
            // changed and 1.
            0 -> Pill_with_icon_Preview(composer, updateChangedFlags(value or 1))
            1 -> RadioChips_Preview(composer, updateChangedFlags(value or 1))
            2 -> Chips_Preview(composer, updateChangedFlags(value or 1))
            3 -> AnotherChips_Preview(composer, updateChangedFlags(value or 1))
            4 -> DatePicker_with_place_holder(composer, updateChangedFlags(value or 1))
            5 -> DatePicker_with_prefix(composer, updateChangedFlags(value or 1))
            6 -> {
                // The body runs when the low two bits of changed are not 2. For example, changed 2
                // gives false with a second argument of 0, so the composer may skip to the group
                // end, while changed 3 gives true. When it skips, skipToGroupEnd keeps the
                // previously emitted output.
                if(composer.shouldExecute ((changed and 3) != 2, changed and 1)) {
                    if(isTraceInProgress ())
                        // Trace start and end are both guarded by isTraceInProgress, so they stay
                        // paired. The label names the source lambda for trace output.
                        traceEventStart ((1487952972), changed, ((-1)), ("com.norvezo.reader.ui.compose.SelectableMenuItem.<anonymous> (SelectableMenuItem.kt:108)"))
                    // Here value is a string resource id, resolved against the current
                    // configuration.
                    val string: String = StringResources_androidKt.stringResource(value, composer, 0)
                    val fontWeight: FontWeight = FontWeight.Normal
                    // Draws the resolved text at 16sp with normal weight and leaves every other
                    // style parameter at the Text defaults.
                    TextKt.Text_Nvy7gAk(string, null, 0L, null, 16.sp, null, fontWeight, null, 0L, null, null, 0L, 0, false, ((0)), ((0)), null, null, composer, 1597440, 0, 262062)
                    if(isTraceInProgress ())
                        traceEventEnd ()
                } else composer.skipToGroupEnd()
            }
            // Same body as branch 6, kept under its own selector with a different trace key and
            // label.
            7 -> {
                if(composer.shouldExecute ((changed and 3) != 2, changed and 1)) {
                    if(isTraceInProgress ())
                        traceEventStart ((310663525), changed, ((-1)), ("com.norvezo.reader.ui.compose.SelectableMenuItem.<anonymous> (SelectableMenuItem.kt:121)"))
                    val string: String = StringResources_androidKt.stringResource(value, composer, 0)
                    val fontWeight: FontWeight = FontWeight.Normal
                    TextKt.Text_Nvy7gAk(string, null, 0L, null, 16.sp, null, fontWeight, null, 0L, null, null, 0L, 0, false, ((0)), ((0)), null, null, composer, 1597440, 0, 262062)
                    if(isTraceInProgress ())
                        traceEventEnd ()
                } else composer.skipToGroupEnd()
            }
            // Same body as branches 6 and 7, again differing only in trace key and label.
            8 -> {
                if(composer.shouldExecute ((changed and 3) != 2, changed and 1)) {
                    if(isTraceInProgress ())
                        traceEventStart ((301532595), changed, ((-1)), ("com.norvezo.reader.ui.compose.SelectableMenuItem.<anonymous> (SelectableMenuItem.kt:135)"))
                    val string: String = StringResources_androidKt.stringResource(value, composer, 0)
                    val fontWeight: FontWeight = FontWeight.Normal
                    TextKt.Text_Nvy7gAk(string, null, 0L, null, 16.sp, null, fontWeight, null, 0L, null, null, 0L, 0, false, ((0)), ((0)), null, null, composer, 1597440, 0, 262062)
                    if(isTraceInProgress ())
                        traceEventEnd ()
                } else composer.skipToGroupEnd()
            }
            // Selectors 9 to 18 forward to the dialog previews, each taking value as flags in the
            // same way as branch 0.
            9 -> Preview_Safeguard_Notice_Dialog(composer, updateChangedFlags(value or 1))
            10 -> Preview_Special_Instruction_Dialog(composer, updateChangedFlags(value or 1))
            11 -> Preview_Edit_Safeguard_Notice_Dialog(composer, updateChangedFlags(value or 1))
            12 -> Preview_Edit_Special_Instruction_Dialog(composer, updateChangedFlags(value or 1))
            13 -> Preview_Cancel_Hardware_Operation_Dialog(composer, updateChangedFlags(value or 1))
            14 -> Preview_Required_Surveys_Warning_Dialog(composer, updateChangedFlags(value or 1))
            15 -> Preview_Skip_Configuration_Warning(composer, updateChangedFlags(value or 1))
            16 -> Preview_Take_Conditional_Surveys_Dialog(composer, updateChangedFlags(value or 1))
            17 -> PreviewTakeGroupSkipDialog(composer, updateChangedFlags(value or 1))
            18 -> Preview_Unsaved_Work_Dialog(composer, updateChangedFlags(value or 1))
            19 -> {
                if(composer.shouldExecute ((changed and 3) != 2, changed and 1)) {
                    if(isTraceInProgress ())
                        traceEventStart ((-452820152), changed, ((-1)), ("com.norvezo.ui.primitives.indicators.PhotoMetadataLoadingBar.<anonymous> (PhotoMetadataLoadingBar.kt:32)"))
                    // Row layout node emitted inline: padded, vertically centred, children spaced by 12dp
                    val modifierCompanion: Modifier.Companion = Modifier
                    // One 12dp constant serves as both the horizontal padding and the gap between
                    // the spinner and the text, so changing it moves both together.
                    val spacing = 12f
                    val paddedModifier: Modifier = modifierCompanion.padding(horizontal = Dp(spacing), vertical = Dp(8f))
                    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                    // The measure policy lays out children left to right with 12dp between
                    // neighbours and centres them vertically in the row.
                    val measurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), centerVertically, composer, 54)
                    // The composite key hash, the current composition locals and the materialized
                    // modifier are all captured before the node opens. They are then written onto
                    // the node through the updater below.
                    val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier: Modifier = composer.materializeModifier(paddedModifier)
                    val nodeFactory: ComposeUiNode.Companion = ComposeUiNode
                    val constructor: () -> ComposeUiNode = nodeFactory.Constructor
                    // Emitting a layout node needs an applier, so invalidApplier is called when
                    // the composer has none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // startReusableNode opens the node that endNode closes below. Everything
                    // emitted between the two becomes a child of this row, so the pair must stay
                    // balanced.
                    composer.startReusableNode()
                    // On first composition the node is built with the ComposeUiNode constructor.
                    // On later compositions the existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The updater writes the measure policy, locals, key hash and modifier onto
                    // the node that was just created or reused.
                    val updater = Updater<ComposeUiNode>(composer)
                    N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
                    updater.set(materializedModifier, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
                    // First child: a 16dp circular spinner with a 2dp stroke in the theme's
                    // primary colour.
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8((modifierCompanion.size(Dp(16f))), MaterialTheme.getColorScheme(composer, 6).primary, Dp(2f), 0L, 0, 0f, composer, 390, 56)
                    // Second child: the loading text, where value is the format argument
                    // substituted into the string rather than a resource id.
                    val string: String = StringResources_androidKt.stringResource(StringIds.loading_photo_metadata, arrayOf<Any>(value), composer, 0)
                    // The text takes its style from the meterInfoText entry of the
                    // CoreUiTypography supplied through LocalCoreUiTypography in the current
                    // composition.
                    TextKt.Text_Nvy7gAk(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, ((0)), ((0)), null, ((composer.consume ((LocalCoreUiTypography)) as CoreUiTypography).meterInfoText), composer, ((0)), ((0)), 131070)
                    // Closes the row node opened by startReusableNode; both children above belong
                    // to it.
                    composer.endNode()
                    if(isTraceInProgress ())
                        traceEventEnd ()
                } else composer.skipToGroupEnd()
            }
            // Selector 20 forwards to the transponder header row, using the same value-derived
            // flags.
            20 -> TransponderHeaderRow(composer, updateChangedFlags(value or 1))
            21 -> {
                val companion: DriveByActivity.Companion = DriveByActivity.Companion
                if(composer.shouldExecute ((changed and 3) != 2, changed and 1)) {
                    if(isTraceInProgress ())
                        traceEventStart ((-295022008), changed, ((-1)), ("com.norvezo.reader.driveby.ui.DriveByActivity.onCreate.<anonymous>.<anonymous> (DriveByActivity.kt:304)"))
                    val fillModifier: Modifier = Modifier.fillMaxSize()
                    // composer.changed(value) records value and reports whether it differs from
                    // the previous composition. A new factory is built when value changed or when
                    // the slot is still empty on first run. Otherwise the stored one is reused, so
                    // the same factory instance reaches AndroidView while value stays the same.
                    val valueChanged: Boolean = composer.changed(value)
                    var viewFactory: Any? = composer.rememberedValue()
                    if(valueChanged || viewFactory === Composer.Empty) {
                        // Example: value 7 on first composition builds ReadDaoQuery(7, 25). A
                        // later recomposition with 7 reuses that object, while one with 8 builds
                        // and stores a replacement.
                        viewFactory = ReadDaoQuery(value, 25)
                        composer.updateRememberedValue(viewFactory)
                    }
                    @Suppress("UNCHECKED_CAST")
                    AndroidView_androidKt.AndroidView(viewFactory as (Context) -> View, fillModifier, null, composer, 48, 4)
                    if(isTraceInProgress ())
                        traceEventEnd ()
                } else composer.skipToGroupEnd()
            }
            // Selectors 22 to 28 forward to the drive-by and leak-monitor composables in the same
            // way as branch 0.
            22 -> StartNavigationButtonPreview(composer, updateChangedFlags(value or 1))
            23 -> GisSettingsRenderer(composer, updateChangedFlags(value or 1))
            24 -> RenderImageUploadedExplanationTextWithMoreInfoDialog(composer, updateChangedFlags(value or 1))
            25 -> PreviewFlowMetricsPanelWithStatus_before_start(composer, updateChangedFlags(value or 1))
            26 -> PreviewBottomBannerAfterRun(composer, updateChangedFlags(value or 1))
            27 -> PreviewFlowMetricsPanelWithStatus_but_too_short(composer, updateChangedFlags(value or 1))
            // Any selector not matched above, including negative values and 29 or higher, falls to
            // the else branch and renders PreviewLeakLineEntry1.
            28 -> PreviewLeakLines(composer, updateChangedFlags(value or 1))
            else -> PreviewLeakLineEntry1(composer, updateChangedFlags(value or 1))
        }
    }

}
