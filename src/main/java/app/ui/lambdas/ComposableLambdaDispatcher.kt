/*
 * Runs one of many unrelated two-argument bodies, chosen by the index fixed at construction.
 * Indices 0 to 4 hand a parser and a byte buffer to frame-signature parse methods, and 5 and 6
 * look up a serializer for a class and its type arguments. Index 9 writes registry save results
 * into a map, 10 echoes its second argument and 25 returns a one-cell grid span. Indices 22 to 24,
 * 26 to 28 and every other value turn a scroll state into a two-element list, while 7, 8 and 11 to
 * 21 are composable blocks given a Composer and change flags. An instance keeps only its index;
 * the composable blocks keep their state in the Composer's remembered slots.
 */
package app.ui.lambdas

import A9.o_2
import A9.q_2
import B9.a_2
import F0.i_2
import F0.l_2
import R0.d_2
import app.ui.compose.StateSetterLambda
import app.ui.compose.ToggleAction
import syvivik.dialogs.DisplaySafeguardNoticeDialog
import syvivik.dialogs.DisplaySpecialInstructionDialog
import syvivik.dialogs.EditSafeguardNoticeDialog
import syvivik.dialogs.EditSpecialInstructionDialog
import syvivik.dialogs.HardwareOperationCancellationDialog
import syvivik.dialogs.RequiredSurveysWarningDialog
import syvivik.dialogs.SkipRfctConfigurationWarningDialog
import syvivik.dialogs.TakeConditionalSurveyDialog
import syvivik.dialogs.UnsavedWorkWarningDialog

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.reading.kamstrup.KamstrupMBusParser
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.primitives.Buttons

import i1.j_2

import java.nio.ByteBuffer

import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.modules.EmptySerializersModule

import theme.CoreUiColors
import theme.CoreUiLocals

// Two-argument lambdas merged into one class; the index picks the body to run.
class ComposableLambdaDispatcher(val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts p1 and p2 to the types it needs, so a mismatched argument raises
     * ClassCastException at the cast. Generic casts such as List<KType> check only the outer
     * class. Branches that never read p1 (9, 10, 22 onward) accept anything there, null included.
     * The value returned is whatever the branch yields, which is Unit for the composable blocks.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            // Cases 0 to 4 differ only in which frame-signature method receives the parser and
            // buffer pair. The parse result is returned untouched, and any exception the method
            // throws reaches the caller unchanged.
            0 -> KamstrupMBusParser.KamstrupFrameSignatures.parseFrameIndex6(
                p1 as WMBusReadParser,
                p2 as ByteBuffer
            )
            1 -> KamstrupMBusParser.KamstrupFrameSignatures.parseFrameIndex8(
                p1 as WMBusReadParser,
                p2 as ByteBuffer
            )
            2 -> KamstrupMBusParser.KamstrupFrameSignatures.parseDd34Frame(
                p1 as WMBusReadParser,
                p2 as ByteBuffer
            )
            3 -> KamstrupMBusParser.KamstrupFrameSignatures.parseScaledIndexFrame(
                p1 as WMBusReadParser,
                p2 as ByteBuffer
            )
            4 -> KamstrupMBusParser.KamstrupFrameSignatures.parseScaledIndexAlarmFrame(
                p1 as WMBusReadParser,
                p2 as ByteBuffer
            )
            5 -> {
                // The cast to KClass<Any> cannot check the type argument, so any KClass passes;
                // only a p1 that is not a KClass fails here.
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // Serializers are requested for every entry of types with an empty serializers
                // module, so no module registrations are offered to this lookup. The !! turns a
                // null result into a NullPointerException instead of letting the branch return
                // null.
                val serializers = q_2.serializersForParameters(
                    EmptySerializersModule(),
                    types,
                    true
                )!!
                // The lookup result, which may be null, is the branch's value. Case 6 repeats
                // these steps with 1 instead of 0 as the second o_2 argument.
                q_2.parametrizedSerializerOrNull(clazz, serializers, o_2(types, 0))
            }
            6 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = q_2.serializersForParameters(
                    EmptySerializersModule(),
                    types,
                    true
                )!!
                // Same lookup as case 5 except for the o_2 argument.
                val serializer = q_2.parametrizedSerializerOrNull(clazz, serializers, o_2(types, 1))
                // A found serializer is passed through a_2.getNullable before it is returned,
                // while a null lookup stays null without that call.
                if (serializer != null) a_2.getNullable(serializer) else null
            }
            7 -> {
                // In a composable block, p1 is the current Composer and p2 is the Int of change
                // flags from the caller.
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is false only when the two low bits of changed are exactly 2.
                // For example, changed = 6 gives 6 and 3 = 2, so false, while changed = 7 gives 3,
                // so true. The second argument is the lowest bit alone. When shouldExecute returns
                // false, the else branch skips the body.
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    // Tracing is guarded by isTraceInProgress on both ends, so the start and end
                    // calls pair up on the same run. The key and label passed here identify this
                    // block in a trace.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1087178460,
                            changed,
                            -1,
                            "com.norvezo.reader.ui.compose.ComposableSingletons\$DatePickerKt.lambda\$1087178460.<anonymous> (DatePicker.kt:63)"
                        )
                    }
                    // Loads a painter for resource id 2131231021 through the current composer and
                    // shows it as an icon with a null content description, so accessibility
                    // services get no label for it.
                    IconKt.Icon_ww6aTOc_3(
                        d_2.painterResource(
                            2131231021,
                            composer,
                            0x6
                        ),
                        null,
                        null,
                        0L,
                        composer,
                        Painter.`$stable` or 0x30,
                        12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // skipToGroupEnd leaves whatever this block emitted on its last run in place,
                    // so a skipped pass changes nothing on screen.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1457201963,
                            changed,
                            -1,
                            "com.norvezo.reader.ui.compose.ComposableSingletons\$SelectableMenuItemKt.lambda\$1457201963.<anonymous> (SelectableMenuItem.kt:42)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                // p2 is the holder. Its map is read through the keys, values and metadata arrays,
                // and results go into holder.a, which is also what the branch returns when it ends
                // up non-empty. p1 is not read.
                val holder = p2 as i_2
                val registries = holder.b
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // lastGroup is the index of the last metadata word to scan. With metadata.size 3
                // it is 1, so words 0 and 1 are visited. With size 1 it is -1, the walk never
                // runs, and the result depends only on what savedStates already held.
                val lastGroup = metadata.size - 2
                val savedStates = holder.a
                // Walks the occupied slots of the registry map and stores each registry's saved state
                if (lastGroup >= 0) {
                    // group counts metadata words from 0 upward; each word packs one byte per
                    // slot, eight slots per word.
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // A word is skipped only when each of its eight bytes has the top bit set
                        // and the bit below it clear. Such bytes can never pass the under-128 test
                        // further down, so skipping them loses no entries, and any word holding
                        // another kind of byte is walked slot by slot.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // slotCount is 8 for each word before the last and 7 for the last.
                            // With group 1 and lastGroup 1, the difference 0 inverts to -1, and
                            // ushr 31 gives 1, so 8 - 1 = 7. With group 0 and lastGroup 1, the
                            // difference -1 inverts to 0, which shifts to 0, leaving 8.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte under 128, meaning its top bit is clear, marks an
                                // occupied slot. Only those slots are read.
                                if ((slots and 0xffL) < 128L) {
                                    // The entry index is the word index times 8 plus the slot, so
                                    // group 2, slot 3 reads keys[19] and values[19].
                                    val entryIndex = (group shl 3) + slot
                                    val key = keys[entryIndex]
                                    // Each value is cast to l_2 before performSave. A value of
                                    // another type stops the pass with ClassCastException and
                                    // leaves savedStates partly updated.
                                    val saved = (values[entryIndex] as l_2).performSave()
                                    // An empty save result removes the key, so an earlier saved
                                    // state for that key does not linger. Keys that are not in the
                                    // walked map are neither added nor removed here.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, saved)
                                    }
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // position. Only the low byte is ever tested, so bits shifted in
                                // from the left are never read within these at most eight shifts.
                                slots = slots shr 8
                            }
                            // Only the last word has fewer than 8 slots, so this ends the walk
                            // right after it has been scanned.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // This also ends the walk when the last word was skipped by the emptiness
                        // test, because slotCount is not computed for a skipped word.
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Yields null instead of an empty map, so a caller sees null whenever savedStates
                // ends with no entries, including when the metadata was too short to walk.
                if (savedStates.isNotEmpty()) savedStates else null
            }
            // Ignores p1 and returns p2 exactly as given, null included.
            10 -> p2
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1642714044,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.dialogs.ComposableSingletons\$DisplaySafeguardNoticeDialogKt.lambda\$1642714044.<anonymous> (DisplaySafeguardNoticeDialog.kt:90)"
                        )
                    }
                    // The outer column fills the available space and gets a green border whose
                    // width comes from j_2(1f). Children stack from the top and are centered
                    // horizontally.
                    val modifier = Modifier.fillMaxSize().border(BorderStroke(j_2(1f), Color.Green))
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    // The composite key hash, composition-local map and materialized modifier are
                    // all gathered before the node is started. They are then written onto that
                    // node through the updater below.
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeConstructor = nodeCompanion.Constructor
                    // The applier is checked before startReusableNode, so a composer without an
                    // applier never opens a node.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Opens the column node that endNode closes after the dialog branch.
                    // Everything emitted in between becomes the column's content, so the open and
                    // close calls must stay paired on this path.
                    composer.startReusableNode()
                    // While the composer is inserting, such as on first composition, a new node is
                    // built from ComposeUiNode's constructor. Otherwise the existing node is
                    // reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and local map are handed to N_2.y, and the materialized
                    // modifier is set on the node along with the value Z0_2.x derives from the key
                    // hash. Both calls use the same updater.
                    val updaterComposer = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap)
                    Updater.set_impl_2(
                        updaterComposer,
                        materialized,
                        Z0_2.x(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer)
                    )
                    // rememberedValue returns slot contents in call order, and Composer.Empty only
                    // on the first pass. The flag is created as false once, and the same
                    // MutableState comes back on every later recomposition, so the dialog stays
                    // open or closed across them. Adding or reordering remembered reads in this
                    // block changes which slot each read gets.
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue == Composer.Empty) {
                        showDialogValue = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as MutableState<Boolean>
                    // The button's handler is a ToggleAction built over showDialog with tag 1. It
                    // is created once and reused, so the button receives the same instance on each
                    // pass.
                    var onShowClick = composer.rememberedValue()
                    if (onShowClick == Composer.Empty) {
                        onShowClick = ToggleAction(showDialog, 1)
                        composer.updateRememberedValue(onShowClick)
                    }
                    // A primary text button labeled Show Dialog is emitted first in the column,
                    // before the dialog branch.
                    Buttons.BlockTextButtonPrimary_8_h1vPw(
                        null, "Show Dialog", null, 0L, 0L, false, 0f, 0f, null,
                        onShowClick as () -> Unit, composer, 805306416, 6, 509
                    )
                    // Both branches open a replace group with its own key, so the slot layout
                    // stays balanced. Switching branch discards the other group's contents,
                    // including the remembered callback inside it.
                    if (showDialog.value) {
                        composer.startReplaceGroup(1130735530)
                        // The notice is rebuilt on each recomposition while the dialog shows. It
                        // is ten copies of a 45-character phrase, so 450 characters that end in a
                        // comma and a space.
                        val notice =
                            StringBuilder()
                                .apply {
                                    repeat(10) {
                                        append("This is the safeguard notice for this meter, ")
                                    }
                                }
                                .toString()
                        // onDismiss is remembered inside the dialog group, so a new one is created
                        // each time the dialog opens again after being closed. Its tag is 2,
                        // distinct from the button's tag.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss == Composer.Empty) {
                            onDismiss = ToggleAction(showDialog, 2)
                            composer.updateRememberedValue(onDismiss)
                        }
                        DisplaySafeguardNoticeDialog(
                            notice,
                            onDismiss as () -> Unit,
                            composer,
                            0x30
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The empty group for the hidden state keeps exactly one group at this
                        // position whichever branch runs.
                        composer.startReplaceGroup(1131152604)
                        composer.endReplaceGroup()
                    }
                    // Closes the column node opened by startReusableNode, after both the button
                    // and the dialog branch have been emitted into it.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same skip check, column, remembered flag, button and branch layout as case 11. Here
            // the button uses tag 3, the dismiss callback uses tag 4, and the special-instruction
            // dialog appears in the branch.
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            194112600,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.dialogs.ComposableSingletons\$DisplaySpecialInstructionDialogKt.lambda\$194112600.<anonymous> (DisplaySpecialInstructionDialog.kt:88)"
                        )
                    }
                    // Same green-bordered, top-down, horizontally centered column as case 11.
                    val modifier = Modifier.fillMaxSize().border(BorderStroke(j_2(1f), Color.Green))
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap)
                    Updater.set_impl_2(
                        updaterComposer,
                        materialized,
                        Z0_2.x(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer)
                    )
                    // The showDialog flag is remembered at the same point in the slot order as in
                    // case 11, first after the node is set up.
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue == Composer.Empty) {
                        showDialogValue = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as MutableState<Boolean>
                    var onShowClick = composer.rememberedValue()
                    if (onShowClick == Composer.Empty) {
                        onShowClick = ToggleAction(showDialog, 3)
                        composer.updateRememberedValue(onShowClick)
                    }
                    Buttons.BlockTextButtonPrimary_8_h1vPw(
                        null, "Show Dialog", null, 0L, 0L, false, 0f, 0f, null,
                        onShowClick as () -> Unit, composer, 805306416, 6, 509
                    )
                    if (showDialog.value) {
                        composer.startReplaceGroup(-450008539)
                        // Ten copies of a 48-character phrase give a 480-character instruction,
                        // rebuilt on each recomposition while the dialog is open.
                        val instruction =
                            StringBuilder()
                                .apply {
                                    repeat(10) {
                                        append("This is the special instruction for this meter, ")
                                    }
                                }
                                .toString()
                        // Remembered inside the replace group, so leaving the shown branch drops
                        // this callback and reopening creates it again.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss == Composer.Empty) {
                            onDismiss = ToggleAction(showDialog, 4)
                            composer.updateRememberedValue(onDismiss)
                        }
                        DisplaySpecialInstructionDialog(
                            instruction,
                            onDismiss as () -> Unit,
                            composer,
                            0x30
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Like the other hidden-state groups, this one is empty but keeps the
                        // group structure identical in both states.
                        composer.startReplaceGroup(-449582816)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Like case 11, but with an editable text kept in state alongside the open flag. The
            // dialog receives the text, a change callback, dismiss and save.
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            57474389,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.dialogs.ComposableSingletons\$EditSafeguardNoticeDialogKt.lambda\$57474389.<anonymous> (EditSafeguardNoticeDialog.kt:110)"
                        )
                    }
                    val modifier = Modifier.fillMaxSize().border(BorderStroke(j_2(1f), Color.Green))
                    // Children are spaced j_2(40f) apart from the top and centered horizontally,
                    // unlike the unspaced columns of cases 11 and 12.
                    val measurePolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(j_2(40f), Alignment.Top),
                        Alignment.CenterHorizontally,
                        composer,
                        54
                    )
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap)
                    Updater.set_impl_2(
                        updaterComposer,
                        materialized,
                        Z0_2.x(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer)
                    )
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue == Composer.Empty) {
                        showDialogValue = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as MutableState<Boolean>
                    var onShowClick = composer.rememberedValue()
                    if (onShowClick == Composer.Empty) {
                        onShowClick = ToggleAction(showDialog, 5)
                        composer.updateRememberedValue(onShowClick)
                    }
                    Buttons.BlockTextButtonPrimary_8_h1vPw(
                        null, "Show Dialog", null, 0L, 0L, false, 0f, 0f, null,
                        onShowClick as () -> Unit, composer, 805306416, 6, 509
                    )
                    // The edited text is remembered before the replace group, so it survives
                    // closing and reopening the dialog and is not reset to its starting value
                    // Current Safeguard Notice. It is read after the flag and the button handler
                    // in slot order.
                    var safeguardTextValue = composer.rememberedValue()
                    if (safeguardTextValue == Composer.Empty) {
                        safeguardTextValue = mutableStateOf("Current Safeguard Notice")
                        composer.updateRememberedValue(safeguardTextValue)
                    }
                    val safeguardText = safeguardTextValue as MutableState<String>
                    if (showDialog.value) {
                        composer.startReplaceGroup(-500030165)
                        val text = safeguardText.value
                        // An empty hyperlink list is created and passed on every pass; nothing in
                        // this block adds to it.
                        val hyperlinks = emptyList<String>()
                        var onTextChange = composer.rememberedValue()
                        if (onTextChange == Composer.Empty) {
                            // The text-change callback is a StateSetterLambda over safeguardText
                            // with tag 1. It is remembered inside the dialog group, so it is
                            // recreated whenever the dialog reopens.
                            onTextChange = StateSetterLambda(safeguardText, 1)
                            composer.updateRememberedValue(onTextChange)
                        }
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss == Composer.Empty) {
                            // Dismiss and save are both ToggleActions over showDialog, with tags 6
                            // and 7. Neither is given safeguardText, so in this block the text
                            // reaches the state only through onTextChange.
                            onDismiss = ToggleAction(showDialog, 6)
                            composer.updateRememberedValue(onDismiss)
                        }
                        var onSave = composer.rememberedValue()
                        if (onSave == Composer.Empty) {
                            onSave = ToggleAction(showDialog, 7)
                            composer.updateRememberedValue(onSave)
                        }
                        EditSafeguardNoticeDialog(
                            text,
                            hyperlinks,
                            onTextChange as (String) -> Unit,
                            onDismiss as () -> Unit,
                            onSave as () -> Unit,
                            composer,
                            0x6db0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-499501181)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Mirrors case 13 for the special instruction, with two differences: the border color
            // comes from the theme locals, and no hyperlink list is passed.
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1502002313,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.dialogs.ComposableSingletons\$EditSpecialInstructionDialogKt.lambda\$-1502002313.<anonymous> (EditSpecialInstructionDialog.kt:85)"
                        )
                    }
                    // The border color is borderGreen from the CoreUiColors provided through
                    // LocalCoreUiColors, instead of a fixed green. consume registers a read, so a
                    // change to that local recomposes this block. A provided value that is not a
                    // CoreUiColors fails the cast.
                    val modifier = Modifier.fillMaxSize().border(
                        BorderStroke(
                            j_2(1f),
                            (composer.consume(CoreUiLocals.LocalCoreUiColors) as CoreUiColors).borderGreen
                        )
                    )
                    val measurePolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(j_2(40f), Alignment.Top),
                        Alignment.CenterHorizontally,
                        composer,
                        54
                    )
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap)
                    Updater.set_impl_2(
                        updaterComposer,
                        materialized,
                        Z0_2.x(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer)
                    )
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue == Composer.Empty) {
                        showDialogValue = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as MutableState<Boolean>
                    var onShowClick = composer.rememberedValue()
                    if (onShowClick == Composer.Empty) {
                        // The button uses tag 8; the dismiss and save callbacks inside the group
                        // use 9 and 10.
                        onShowClick = ToggleAction(showDialog, 8)
                        composer.updateRememberedValue(onShowClick)
                    }
                    Buttons.BlockTextButtonPrimary_8_h1vPw(
                        null, "Show Dialog", null, 0L, 0L, false, 0f, 0f, null,
                        onShowClick as () -> Unit, composer, 805306416, 6, 509
                    )
                    var specialInstructionTextValue = composer.rememberedValue()
                    if (specialInstructionTextValue == Composer.Empty) {
                        // Starts as Current Special Instruction. Because it is remembered before
                        // the replace group, edits are kept across closing and reopening the
                        // dialog.
                        specialInstructionTextValue = mutableStateOf("Current Special Instruction")
                        composer.updateRememberedValue(specialInstructionTextValue)
                    }
                    val specialInstructionText = specialInstructionTextValue as MutableState<String>
                    if (showDialog.value) {
                        composer.startReplaceGroup(613004721)
                        val text = specialInstructionText.value
                        var onTextChange = composer.rememberedValue()
                        if (onTextChange == Composer.Empty) {
                            // Uses StateSetterLambda tag 2 over specialInstructionText, where case
                            // 13 uses tag 1 over safeguardText.
                            onTextChange = StateSetterLambda(specialInstructionText, 2)
                            composer.updateRememberedValue(onTextChange)
                        }
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss == Composer.Empty) {
                            onDismiss = ToggleAction(showDialog, 9)
                            composer.updateRememberedValue(onDismiss)
                        }
                        var onSave = composer.rememberedValue()
                        if (onSave == Composer.Empty) {
                            onSave = ToggleAction(showDialog, 10)
                            composer.updateRememberedValue(onSave)
                        }
                        // Text, change callback, dismiss and save are the only inputs here, with
                        // no hyperlink list as in case 13.
                        EditSpecialInstructionDialog(
                            text,
                            onTextChange as (String) -> Unit,
                            onDismiss as () -> Unit,
                            onSave as () -> Unit,
                            composer,
                            0xdb0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(613495265)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The layout here is a plain column, top-down and start-aligned with no spacing.
            // Inside the shown branch, two callbacks feed the cancellation dialog.
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1346595782,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.dialogs.ComposableSingletons\$HardwareOperationCancellationDialogKt.lambda\$-1346595782.<anonymous> (HardwareOperationCancellationDialog.kt:93)"
                        )
                    }
                    val modifier = Modifier.fillMaxSize().border(BorderStroke(j_2(1f), Color.Green))
                    // Children are placed top-down and start-aligned with no spacing between them,
                    // the same column setup reused by cases 16 to 19.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap)
                    Updater.set_impl_2(
                        updaterComposer,
                        materialized,
                        Z0_2.x(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer)
                    )
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue == Composer.Empty) {
                        showDialogValue = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as MutableState<Boolean>
                    var onShowClick = composer.rememberedValue()
                    if (onShowClick == Composer.Empty) {
                        // The button uses tag 11. The confirm and dismiss callbacks inside the
                        // group use 12 and 13.
                        onShowClick = ToggleAction(showDialog, 11)
                        composer.updateRememberedValue(onShowClick)
                    }
                    Buttons.BlockTextButtonPrimary_8_h1vPw(
                        null, "Show Dialog", null, 0L, 0L, false, 0f, 0f, null,
                        onShowClick as () -> Unit, composer, 805306416, 6, 509
                    )
                    if (showDialog.value) {
                        composer.startReplaceGroup(1377288734)
                        // This dialog is always shown with GarraLinType.NewMeter; no
                        // other type is passed from here.
                        val type = GarraLinType.NewMeter
                        // Confirming the cancellation and dismissing the dialog are separate
                        // remembered callbacks over the same showDialog state. Each has its own
                        // slot and its own tag.
                        var onConfirmCancel = composer.rememberedValue()
                        if (onConfirmCancel == Composer.Empty) {
                            onConfirmCancel = ToggleAction(showDialog, 12)
                            composer.updateRememberedValue(onConfirmCancel)
                        }
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss == Composer.Empty) {
                            onDismiss = ToggleAction(showDialog, 13)
                            composer.updateRememberedValue(onDismiss)
                        }
                        HardwareOperationCancellationDialog(
                            type,
                            onConfirmCancel as () -> Unit,
                            onDismiss as () -> Unit,
                            composer,
                            438
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1377671646)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same column and flag setup as case 15. The shown branch feeds three callbacks to the
            // required-surveys warning.
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1366607281,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.dialogs.ComposableSingletons\$RequiredSurveysWarningDialogKt.lambda\$1366607281.<anonymous> (RequiredSurveysWarningDialog.kt:87)"
                        )
                    }
                    val modifier = Modifier.fillMaxSize().border(BorderStroke(j_2(1f), Color.Green))
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap)
                    Updater.set_impl_2(
                        updaterComposer,
                        materialized,
                        Z0_2.x(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer)
                    )
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue == Composer.Empty) {
                        showDialogValue = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as MutableState<Boolean>
                    var onShowClick = composer.rememberedValue()
                    if (onShowClick == Composer.Empty) {
                        onShowClick = ToggleAction(showDialog, 14)
                        composer.updateRememberedValue(onShowClick)
                    }
                    Buttons.BlockTextButtonPrimary_8_h1vPw(
                        null, "Show Dialog", null, 0L, 0L, false, 0f, 0f, null,
                        onShowClick as () -> Unit, composer, 805306416, 6, 509
                    )
                    // Three callbacks, tags 15 to 17, are each remembered in their own slot inside
                    // the group. The order of these rememberedValue reads fixes which slot each
                    // one gets back on later passes.
                    if (showDialog.value) {
                        composer.startReplaceGroup(-1897979825)
                        var onTakeRequiredSurvey = composer.rememberedValue()
                        if (onTakeRequiredSurvey == Composer.Empty) {
                            onTakeRequiredSurvey = ToggleAction(showDialog, 15)
                            composer.updateRememberedValue(onTakeRequiredSurvey)
                        }
                        var onCancelRequiredSurveys = composer.rememberedValue()
                        if (onCancelRequiredSurveys == Composer.Empty) {
                            onCancelRequiredSurveys = ToggleAction(showDialog, 16)
                            composer.updateRememberedValue(onCancelRequiredSurveys)
                        }
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss == Composer.Empty) {
                            onDismiss = ToggleAction(showDialog, 17)
                            composer.updateRememberedValue(onDismiss)
                        }
                        RequiredSurveysWarningDialog(
                            onTakeRequiredSurvey as () -> Unit,
                            onCancelRequiredSurveys as () -> Unit,
                            onDismiss as () -> Unit,
                            composer,
                            438
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1897556985)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same setup as case 15. The shown branch passes only two callbacks to the
            // skip-configuration warning.
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1976998727,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.dialogs.ComposableSingletons\$SkipRfctConfigurationWarningDialogKt.lambda\$-1976998727.<anonymous> (SkipRfctConfigurationWarningDialog.kt:84)"
                        )
                    }
                    val modifier = Modifier.fillMaxSize().border(BorderStroke(j_2(1f), Color.Green))
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap)
                    Updater.set_impl_2(
                        updaterComposer,
                        materialized,
                        Z0_2.x(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer)
                    )
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue == Composer.Empty) {
                        showDialogValue = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as MutableState<Boolean>
                    var onShowClick = composer.rememberedValue()
                    if (onShowClick == Composer.Empty) {
                        onShowClick = ToggleAction(showDialog, 18)
                        composer.updateRememberedValue(onShowClick)
                    }
                    Buttons.BlockTextButtonPrimary_8_h1vPw(
                        null, "Show Dialog", null, 0L, 0L, false, 0f, 0f, null,
                        onShowClick as () -> Unit, composer, 805306416, 6, 509
                    )
                    if (showDialog.value) {
                        composer.startReplaceGroup(-96483135)
                        // Confirming and dismissing the skip use tags 19 and 20, after the
                        // button's tag 18.
                        var onConfirmSkip = composer.rememberedValue()
                        if (onConfirmSkip == Composer.Empty) {
                            onConfirmSkip = ToggleAction(showDialog, 19)
                            composer.updateRememberedValue(onConfirmSkip)
                        }
                        var onDismissSkip = composer.rememberedValue()
                        if (onDismissSkip == Composer.Empty) {
                            onDismissSkip = ToggleAction(showDialog, 20)
                            composer.updateRememberedValue(onDismissSkip)
                        }
                        SkipRfctConfigurationWarningDialog(
                            onConfirmSkip as () -> Unit,
                            onDismissSkip as () -> Unit,
                            composer,
                            0x36
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-96158317)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same setup as case 15. The shown branch feeds confirm, cancel and dismiss callbacks
            // to the conditional-survey dialog.
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1111732188,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.dialogs.ComposableSingletons\$TakeConditionalSurveyDialogKt.lambda\$-1111732188.<anonymous> (TakeConditionalSurveyDialog.kt:81)"
                        )
                    }
                    val modifier = Modifier.fillMaxSize().border(BorderStroke(j_2(1f), Color.Green))
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap)
                    Updater.set_impl_2(
                        updaterComposer,
                        materialized,
                        Z0_2.x(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer)
                    )
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue == Composer.Empty) {
                        showDialogValue = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as MutableState<Boolean>
                    var onShowClick = composer.rememberedValue()
                    if (onShowClick == Composer.Empty) {
                        onShowClick = ToggleAction(showDialog, 21)
                        composer.updateRememberedValue(onShowClick)
                    }
                    Buttons.BlockTextButtonPrimary_8_h1vPw(
                        null, "Show Dialog", null, 0L, 0L, false, 0f, 0f, null,
                        onShowClick as () -> Unit, composer, 805306416, 6, 509
                    )
                    // Confirm, cancel and dismiss use tags 22, 23 and 24. Across cases 11 to 19,
                    // each ToggleAction site uses its own tag from 1 to 28 with no repeats.
                    if (showDialog.value) {
                        composer.startReplaceGroup(-1616832494)
                        var onConfirm = composer.rememberedValue()
                        if (onConfirm == Composer.Empty) {
                            onConfirm = ToggleAction(showDialog, 22)
                            composer.updateRememberedValue(onConfirm)
                        }
                        var onCancel = composer.rememberedValue()
                        if (onCancel == Composer.Empty) {
                            onCancel = ToggleAction(showDialog, 23)
                            composer.updateRememberedValue(onCancel)
                        }
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss == Composer.Empty) {
                            onDismiss = ToggleAction(showDialog, 24)
                            composer.updateRememberedValue(onDismiss)
                        }
                        TakeConditionalSurveyDialog(
                            onConfirm as () -> Unit,
                            onCancel as () -> Unit,
                            onDismiss as () -> Unit,
                            composer,
                            438
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1616411576)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Last of the dialog blocks, with the same setup as case 15. The unsaved-work warning
            // receives discard, keep-working and dismiss callbacks.
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1660430774,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.dialogs.ComposableSingletons\$UnsavedWorkWarningDialogKt.lambda\$-1660430774.<anonymous> (UnsavedWorkWarningDialog.kt:82)"
                        )
                    }
                    val modifier = Modifier.fillMaxSize().border(BorderStroke(j_2(1f), Color.Green))
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap)
                    Updater.set_impl_2(
                        updaterComposer,
                        materialized,
                        Z0_2.x(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer)
                    )
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue == Composer.Empty) {
                        showDialogValue = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as MutableState<Boolean>
                    var onShowClick = composer.rememberedValue()
                    if (onShowClick == Composer.Empty) {
                        onShowClick = ToggleAction(showDialog, 25)
                        composer.updateRememberedValue(onShowClick)
                    }
                    Buttons.BlockTextButtonPrimary_8_h1vPw(
                        null, "Show Dialog", null, 0L, 0L, false, 0f, 0f, null,
                        onShowClick as () -> Unit, composer, 805306416, 6, 509
                    )
                    if (showDialog.value) {
                        composer.startReplaceGroup(1025525635)
                        // Discarding changes and keeping working are separate callbacks, with tags
                        // 26 and 27, alongside a dismiss callback with tag 28. All three act only
                        // on showDialog as passed here.
                        var onDiscardChanges = composer.rememberedValue()
                        if (onDiscardChanges == Composer.Empty) {
                            onDiscardChanges = ToggleAction(showDialog, 26)
                            composer.updateRememberedValue(onDiscardChanges)
                        }
                        var onKeepWorking = composer.rememberedValue()
                        if (onKeepWorking == Composer.Empty) {
                            onKeepWorking = ToggleAction(showDialog, 27)
                            composer.updateRememberedValue(onKeepWorking)
                        }
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss == Composer.Empty) {
                            onDismiss = ToggleAction(showDialog, 28)
                            composer.updateRememberedValue(onDismiss)
                        }
                        UnsavedWorkWarningDialog(
                            onDiscardChanges as () -> Unit,
                            onKeepWorking as () -> Unit,
                            onDismiss as () -> Unit,
                            composer,
                            438
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1025935982)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // A small composable that emits a single fixed text line and no other content.
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -739033958,
                            changed,
                            -1,
                            "com.norvezo.ui.launchers.ComposableSingletons\$ImageCaptureLaunchersKt.lambda\$-739033958.<anonymous> (ImageCaptureLaunchers.kt:97)"
                        )
                    }
                    // Shows a fixed text and passes null or zero for every optional argument of
                    // the call.
                    TextKt.Text_Nvy7gAk(
                        "Camera permission required", null, 0L, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same shape as case 20, with a longer message text and a changed-flag argument of 0
            // instead of 6.
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        (changed and 0x3) != 0x2,
                        changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1407532507,
                            changed,
                            -1,
                            "com.norvezo.ui.launchers.ComposableSingletons\$ImageCaptureLaunchersKt.lambda\$1407532507.<anonymous> (ImageCaptureLaunchers.kt:99)"
                        )
                    }
                    TextKt.Text_Nvy7gAk(
                        "Photos can't be taken without the camera permission. Enable it in settings?", null, 0L,
                        null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                // p1 is ignored. The list position is captured as [firstVisibleItemIndex,
                // firstVisibleItemScrollOffset], so item 12 scrolled 35 pixels gives [12, 35].
                // Code that restores the position must read the two entries in this order.
                val state = p2 as LazyListState
                listOf(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
            // Behaves exactly like case 22; the separate index gives a separate instance with the
            // same result.
            23 -> {
                val state = p2 as LazyListState
                listOf(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
            // Third copy of the list-state capture; it also returns index first and offset second.
            24 -> {
                val state = p2 as LazyListState
                listOf(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
            // Ignores both arguments and returns a span of one cell, so each item that uses it
            // occupies a single grid column.
            25 -> GridItemSpan(1)
            26 -> {
                // The same two-number capture for a grid state: the first visible item index, then
                // its scroll offset, with p1 unused.
                val state = p2 as LazyGridState
                listOf(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
            // Identical to case 26.
            27 -> {
                val state = p2 as LazyGridState
                listOf(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
            // Identical to cases 26 and 27.
            28 -> {
                val state = p2 as LazyGridState
                listOf(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
            else -> {
                // Every index outside 0 to 28, negative ones included, lands here, so p2 must be a
                // LazyStaggeredGridState or the cast throws. The list holds state.c.indices
                // followed by state.c.scrollOffsets, in that order.
                val state = p2 as LazyStaggeredGridState
                listOf(
                    state.c.indices,
                    state.c.scrollOffsets
                )
            }
        }
    }
}
