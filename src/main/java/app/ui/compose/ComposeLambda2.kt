/*
 * Supplies the bodies of several small composable lambdas from one Function2 class. The integer
 * kind picks the body, and the boolean flag chooses between two looks inside it. Compose calls
 * invoke with the current Composer and a changed bitmask. Every branch casts those two arguments,
 * and every branch except kind 3 asks shouldExecute whether to recompose, calling skipToGroupEnd
 * when it may skip. Both properties are fixed at construction, so a different flag or kind needs a
 * new instance.
 */
package app.ui.compose

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity
import ui.icons.DrawableIds

/**
 * Composable lambda bodies that depend on a single boolean; [kind] selects which body runs.
 */
class ComposeLambda2(val flag: Boolean, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit from every branch except kind 3, which returns whatever PhotoContent returns. A
     * ClassCastException follows if p1 is not a Composer or p2 is not an Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 4 have their own bodies. Any other value, including negatives, runs the
        // select-arrow body in the else branch.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide whether parameters changed. For example,
                // changed = 2 gives 2 and 3 = 2, so the first argument is false and the composer
                // may skip; changed = 3 gives 3, which forces execution.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Trace start and end are only emitted while tracing is active, and every
                    // start is matched by the traceEventEnd after the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -474459316,
                            changed,
                            -1,
                            "com.norvezo.reader.ui.compose.MenuItemWithTickOnTheLeft.<anonymous> (SelectableMenuItem.kt:35)"
                        )
                    }
                    // Each branch opens a replace group with its own key, so switching the flag
                    // replaces the previous branch's content instead of reusing its slots.
                    if (!this.flag) {
                        composer.startReplaceGroup(120032022)
                    } else {
                        composer.startReplaceGroup(119915741)
                        // painterResource is called inside the checked group, so its remembered
                        // painter belongs to that branch only.
                        val tick = painterResource(2131231002, composer, 6)
                        // The tick is tinted black and described as "checked". When flag is false
                        // nothing is emitted, leaving an empty group.
                        IconKt.`Icon-ww6aTOc`(tick, "checked", null, Color.Black, composer, Painter.`$stable` or 3120, 4)
                    }
                    // Both branches open exactly one group, so this single end call balances
                    // either path.
                    composer.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Reached when nothing relevant changed and the composer allows skipping. The
                    // previously emitted content is kept as is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1226578386,
                            changed,
                            -1,
                            "com.norvezo.reader.bravarix.ui.MeterListAndMapToggleButton.<anonymous> (BravaRixScreens.kt:796)"
                        )
                    }
                    val openMap = flag
                    // A true flag shows the location icon labelled "open map"; a false flag shows
                    // the list icon labelled "open list".
                    if (openMap) {
                        composer.startReplaceGroup(585088509)
                        IconKt.`Icon-ww6aTOc`(Icons.Default.LocationOn, "open map", null, 0L, composer, 48, 12)
                    } else {
                        composer.startReplaceGroup(585180982)
                        IconKt.`Icon-ww6aTOc`(Icons.AutoMirrored.Filled.List, "open list", null, 0L, composer, 48, 12)
                    }
                    composer.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1266233851,
                            changed,
                            -1,
                            "com.norvezo.reader.bravarix.ui.TorteTixFab.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:699)"
                        )
                    }
                    if (!this.flag) {
                        composer.startReplaceGroup(325424619)
                        // A false flag means reading is not running, so a 24 dp play icon offers
                        // to resume it.
                        IconKt.`Icon-ww6aTOc`(painterResource(DrawableIds.ic_play, composer, 0), "Resume background reading", SizeKt.`size-3ABfNKs`(Modifier.Companion, Dp(24f)), 0L, composer, Painter.`$stable` or 432, 8)
                    } else {
                        composer.startReplaceGroup(325146859)
                        // A true flag shows the 24 dp pause icon instead, with a matching
                        // description.
                        IconKt.`Icon-ww6aTOc`(painterResource(DrawableIds.ic_pause, composer, 0), "Pause background reading", SizeKt.`size-3ABfNKs`(Modifier.Companion, Dp(24f)), 0L, composer, Painter.`$stable` or 432, 8)
                    }
                    composer.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Passes the flag and bitmask straight through, so PhotoContent does its own skip
                // and trace handling.
                return ReviewAndSavePhotoActivity.PhotoContent(this.flag, composer, changed)
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1934257522,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.GarsaRelHorizontalPager.<anonymous>.<anonymous>.<anonymous> (GarsaRelHorizontalScroll.kt:171)"
                        )
                    }
                    // The column fills all the space it is given, and the indicator inside is
                    // sized relative to that space.
                    val modifier = SizeKt.`fillMaxSize$default`(Modifier.Companion, 0f, 1, null)
                    val contentAlignment = Alignment.CenterHorizontally
                    // Arrangement.Center and CenterHorizontally centre the child on both axes.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, contentAlignment, composer, 54)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Companion.Constructor
                    // Emitting a layout node needs an applier, so a missing one is reported before
                    // any node work begins.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // A new node is created only while inserting for the first time. On later
                    // recompositions the existing node is reused via useNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Column node setup: measure policy, composition locals, key hash and modifier
                    val column = Updater.`constructor-impl`(composer)
                    N_2.y(ComposeUiNode.Companion, column, measurePolicy, column, localMap)
                    Updater.`set-impl`(column, materialized, Z0_2.x(ComposeUiNode.Companion, column, compositeKeyHash, column))
                    // For example, a true flag gives an indicator filling 30% of the column's
                    // maximum size, and a false flag gives 15%.
                    val fraction = if (this.flag) 0.3f else 0.15f
                    val defaultsMask = 62
                    val indicatorComposer = composer
                    val indicatorChanged = 0
                    val color = 0L
                    val strokeWidth = 0.0f
                    val trackColor = 0L
                    val strokeCap = 0
                    // Colours, stroke width and cap are passed as zero values, and defaultsMask
                    // tells the indicator which of those parameters to replace with its defaults.
                    ProgressIndicatorKt.`CircularProgressIndicator-4lLiAd8`(SizeKt.fillMaxSize(Modifier.Companion, fraction), color, strokeWidth, trackColor, strokeCap, 0.0f, indicatorComposer, indicatorChanged, defaultsMask)
                    // Closes the node opened by startReusableNode. Without it the composer's node
                    // stack would be unbalanced for whatever follows.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1051587529,
                            changed,
                            -1,
                            "com.norvezo.ui.primitives.Select.SelectContainer.<anonymous>.<anonymous> (Select.kt:606)"
                        )
                    }
                    // A true flag shows an up arrow, which matches an open state; false shows the
                    // drop-down arrow.
                    val icon = if (this.flag) Icons.Filled.KeyboardArrowUp else Icons.Filled.ArrowDropDown
                    // The content description is null, so accessibility services get no label for
                    // this arrow.
                    IconKt.`Icon-ww6aTOc`(icon, null, null, 0L, composer, 48, 12)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
