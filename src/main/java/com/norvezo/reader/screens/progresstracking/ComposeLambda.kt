/*
 * Packs many small composable bodies and two plain callbacks into one Function2 class, and the
 * index given at construction picks which one each invoke call runs. Most branches take a Composer
 * and a changed mask and first ask the composer whether to run. If so, they wrap their work in
 * optional trace events and usually emit a single text, icon, image or top bar; if not, they skip
 * to the end of their group. Index 1 updates an ISetting's supporting text and index 9 returns a
 * SettingsItem's key, so callers must pass argument types that match the index. Indices 21, 23 and
 * 26 keep values in the composer's remembered slots, which are read back in the order they were
 * written; apart from index, the branches share no state.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.A2_2
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.H_2
import androidx.compose.foundation.layout.N2_2
import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.X1_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.v_2
import androidx.compose.material.w4_2
import androidx.compose.material3.J0_2
import androidx.compose.material3.Me
import androidx.compose.material3.P6_2
import androidx.compose.material3.S_2
import androidx.compose.material3.bg
import androidx.compose.material3.t6_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.H2_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.s2_2
import androidx.compose.ui.A_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import com.norvezo.common.config.TranspondersConfig
import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.system.TorteTixState
import com.norvezo.reader.rdc.activity.composable.fields.FieldsLambda
import com.norvezo.reader.screens.settings.SettingsItem
import com.norvezo.reader.spy.SpyActivityLambdas
import com.norvezo.reader.spy.bridetra.rdcmotion.RdcMotionSpyControlsLambdas
import com.norvezo.reader.ui.compose.filters.FilterControls
import com.norvezo.reader.bravarix.NetworkMessagesLambdas
import com.norvezo.reader.bravarix.BravaRixStrings
import com.norvezo.ui.containers.DownwardExpandingContainerKt
import com.norvezo.ui.primitives.TextPrimitives
import com.norvezo.ui.primitives.images.ImagePrimitives
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt
import ui.icons.DrawableIds
import readinglambdas.ReadingListContent
import app.ids.StringIds
import togglelambdas.ExpandStateClick
import togglelambdas.ExpandStateContent

/**
 * Dispatches the composable lambdas and setting callbacks of several screens, chosen by [index].
 */
class ComposeLambda (val index: Int): Function2<Any?, Any?, Any?> {

    /**
     * Renders the label for index 27. When shouldExecute allows it, the method resolves
     * StringIds.add_new_meter during composition and passes it, with the onPrimary color of P6_2's
     * color scheme, to TextPrimitives.LabelMedium_sW7UJKQ. Otherwise it skips to the group end so
     * the earlier output stays. It always returns Unit, and the casts throw if o1 is not a
     * Composer or o2 is not an Int.
     */
    private fun addNewMeterLabel(o1: Any?, o2: Any?) : Any? {
        val it = o1 as Composer
        val changed = o2 as Int
        run {
            // The changed mask drives skipping. The first argument is true unless the low two bits
            // are exactly 0b10, and bit 0 is passed through as the second argument. For changed =
            // 2, 2 and 3 gives 2, so the first argument is false and the composer may take the
            // else branch. For changed = 3, 3 and 3 gives 3, so the first argument is true.
            if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                // Trace start and trace end each sit behind their own isTraceInProgress check, so
                // with tracing off neither call runs. The numeric key and the label string are
                // only handed to traceEventStart and are not read anywhere else.
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(
                        -682868954, changed, -1,
                        "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$-682868954.<anonymous> (BravaRixScreens.kt:589)"
                    )
                }
                // The string is resolved from resources on every executing pass, so it follows the
                // current configuration. The remaining arguments, including the trailing integers,
                // go to LabelMedium_sW7UJKQ exactly as written.
                TextPrimitives.INSTANCE.LabelMedium_sW7UJKQ(
                    StringResources_androidKt.stringResource(StringIds.add_new_meter, it, 0),
                    P6_2.INSTANCE.getColorScheme(it, 6).getOnPrimary_0d7_KjU(),
                    null,
                    null,
                    it,
                    24576,
                    12
                )
                // Closes the trace section opened above. Both calls are inside the executing
                // branch, so a skipped pass neither opens nor closes a trace section.
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd()
                }
            } else {
                // skipToGroupEnd keeps the content this group emitted on an earlier pass instead
                // of emitting it again, which is why no trace or text call happens on this path.
                it.skipToGroupEnd()
            }
        }
        // Unit is returned so the result fits the Any? return type of invoke, which hands it
        // straight back to its caller.
        return Unit
    }

    /**
     * Renders the label for index 28. It follows the same skip check, trace wrapping and onPrimary
     * LabelMedium_sW7UJKQ call as addNewMeterLabel. The only differences are that it resolves
     * StringIds.add_adhoc_reading and uses its own trace key and label. It returns Unit, and wrong
     * argument types make the casts throw.
     */
    private fun addAdhocReadingLabel(o1: Any?, o2: Any?) : Any? {
        val it = o1 as Composer
        val changed = o2 as Int
        run {
            // Same skip rule as the index 27 label: the body runs when the low two bits of changed
            // differ from 0b10, or when the composer decides it must run anyway.
            if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(
                        -483093489, changed, -1,
                        "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$-483093489.<anonymous> (BravaRixScreens.kt:607)"
                    )
                }
                // The integer arguments match those in addNewMeterLabel, so the two labels are
                // called identically apart from the string resource.
                TextPrimitives.INSTANCE.LabelMedium_sW7UJKQ(
                    StringResources_androidKt.stringResource(StringIds.add_adhoc_reading, it, 0),
                    P6_2.INSTANCE.getColorScheme(it, 6).getOnPrimary_0d7_KjU(),
                    null,
                    null,
                    it,
                    24576,
                    12
                )
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd()
                }
            } else {
                it.skipToGroupEnd()
            }
        }
        return Unit
    }

    /**
     * Routes each call by index, and every branch casts o1 and o2 to the types it needs. Callers
     * must therefore pair the index with matching arguments: a Composer and an Int for the
     * composable branches, an ISetting and a Boolean for index 1, or an Int and a SettingsItem for
     * index 9. A mismatched type or a null makes a cast throw before any work is done.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // Values 0 through 28 each have their own branch. Every other value, negative ones
        // included, falls through to the final else branch.
        when (index) {
            // Index 0 resolves display_reading_progress and passes it to Me.Text_Nvy7gAk. Every
            // other styling argument is null, 0L, 0 or false, so the call adds no styling of its
            // own.
            0 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    // Same changed-mask test as in the label methods: changed = 2 lets the
                    // composer skip, while changed = 3 forces the body to run.
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            // The label is plain text passed only to the trace call. Editing it
                            // changes what a trace shows, not how the UI is drawn.
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -840967363, changed, -1,
                                "com.norvezo.reader.screens.progresstracking.ComposableSingletons\$ProgressTrackingKt.lambda\$-840967363.<anonymous> (ProgressTracking.kt:389)"
                            )
                        }
                        Me.Text_Nvy7gAk(
                            StringResources_androidKt.stringResource(
                                com.norvezo.reader.R.string.display_reading_progress, it, 6
                            ),
                            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            it, 0, 0, 262142
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        // On a skipped pass the text from the previous pass is kept, and no string
                        // lookup is made.
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 1 is not composable: o1 is an ISetting and o2 is a Boolean. Only when the
            // Boolean is true does it overwrite supportingText. When it is false, the existing
            // supporting text is left as it was. Both paths return Unit.
            1 -> {
                val setting = o1 as ISetting
                val isShouldApply = o2 as Boolean
                // getTransponderString is called at the moment of each true call, so the
                // supporting text gets whatever that call returns at that time.
                if (isShouldApply) setting.supportingText = TranspondersConfig.getTransponderString()
                return Unit
            }
            // Index 2 draws the Close icon through t6_2.Icon_ww6aTOc. It has a null content
            // description and 0L for the tint, which leaves the color choice to the callee.
            2 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                1578348993, changed, -1,
                                "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$1578348993.<anonymous> (ComposeSettingsActivity.kt:232)"
                            )
                        }
                        // Passing null as the content description gives this icon no spoken label
                        // of its own, so any label has to come from whatever contains it.
                        t6_2.Icon_ww6aTOc(Icons.Default.Close, null, null, 0L, it, 48, 12)
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 3 has the same shape as index 2 but draws the Search icon. It keeps the 0L
            // tint, whereas index 8 draws the same icon tinted onPrimary.
            3 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                143016970, changed, -1,
                                "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$143016970.<anonymous> (ComposeSettingsActivity.kt:236)"
                            )
                        }
                        t6_2.Icon_ww6aTOc(Icons.Default.Search, null, null, 0L, it, 48, 12)
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 4 draws the auto-mirrored back arrow tinted onPrimary. Auto-mirrored icons
            // flip in right-to-left layouts, unlike the Icons.Filled.ArrowBack that index 18 uses.
            4 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -1103114319, changed,
                                -1,
                                "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-1103114319.<anonymous> (ComposeSettingsActivity.kt:222)"
                            )
                        }
                        // The tint is read from P6_2's color scheme during composition, so a
                        // change of scheme is picked up on the next pass that executes.
                        t6_2.Icon_ww6aTOc(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            null,
                            null,
                            P6_2.INSTANCE.getColorScheme(it, 6).getOnPrimary_0d7_KjU(),
                            it,
                            48,
                            4
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 5 draws the auto-mirrored forward arrow. Its tint is the onSurface color
            // copied with 0.5f as the first copy argument, which gives a weaker tint than the
            // plain onSurface color.
            5 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -1982610472, changed,
                                -1,
                                "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-1982610472.<anonymous> (ComposeSettingsActivity.kt:429)"
                            )
                        }
                        // The copy is rebuilt from the current scheme on every executing pass, so
                        // the faded tint follows any change to onSurface.
                        t6_2.Icon_ww6aTOc(
                            Icons.AutoMirrored.Filled.ArrowForward,
                            null,
                            null,
                            c0_2.`copy_wmQWz5c$default`(
                                P6_2.INSTANCE.getColorScheme(it, 6).getOnSurface_0d7_KjU(),
                                0.5f, 0.0f, 0.0f, 0.0f, 14, null
                            ),
                            it,
                            48,
                            4
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 6 emits exactly what index 5 emits and differs only in trace key and label. A
            // change to one of them does not carry over to the other, so both must be edited
            // together to keep them alike.
            6 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -307308898, changed,
                                -1,
                                "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-307308898.<anonymous> (ComposeSettingsActivity.kt:569)"
                            )
                        }
                        t6_2.Icon_ww6aTOc(
                            Icons.AutoMirrored.Filled.ArrowForward,
                            null,
                            null,
                            c0_2.`copy_wmQWz5c$default`(
                                P6_2.INSTANCE.getColorScheme(it, 6).getOnSurface_0d7_KjU(),
                                0.5f, 0.0f, 0.0f, 0.0f, 14, null
                            ),
                            it,
                            48,
                            4
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 7 shows the literal "Search settings" in onPrimary, copied with 0.7f as the
            // first copy argument. The text is a literal rather than a resource, so it stays the
            // same in every locale, unlike index 0.
            7 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -337156402, changed,
                                -1,
                                "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-337156402.<anonymous> (ComposeSettingsActivity.kt:597)"
                            )
                        }
                        // The first 6 in the trailing integers differs from the 0 used for the
                        // resource-based texts. These values are passed through unchanged, so they
                        // should not be altered without also changing the arguments they go with.
                        Me.Text_Nvy7gAk(
                            "Search settings",
                            null,
                            c0_2.`copy_wmQWz5c$default`(
                                P6_2.INSTANCE.getColorScheme(it, 6).getOnPrimary_0d7_KjU(),
                                0.7f, 0.0f, 0.0f, 0.0f, 14, null
                            ),
                            null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            it, 6, 0, 262138
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 8 is the tinted counterpart of index 3: the same Search icon, colored with the
            // scheme's onPrimary.
            8 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -415146673, changed,
                                -1,
                                "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-415146673.<anonymous> (ComposeSettingsActivity.kt:603)"
                            )
                        }
                        t6_2.Icon_ww6aTOc(
                            Icons.Default.Search,
                            null,
                            null,
                            P6_2.INSTANCE.getColorScheme(it, 6).getOnPrimary_0d7_KjU(),
                            it,
                            48,
                            4
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 9 is a key function. It receives a list position and a SettingsItem, and
            // returns the item's stableKey as it is. Because of that, an item keeps the same
            // result when it moves, and two items with equal stableKey values give equal results.
            9 -> {
                // The list position is not part of the key
                o1 as Int
                val setting = o2 as SettingsItem
                return setting.stableKey
            }
            // Index 10 shows the literal "Wireless Frames Spy" through w4_2.Text__4IGK_g. This is
            // a different text function from the Me.Text_Nvy7gAk used in most other text branches,
            // and it has its own trailing integers.
            10 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -1138485827, changed,
                                -1,
                                "com.norvezo.reader.spy.ComposableSingletons\$SpyActivityKt.lambda\$-1138485827.<anonymous> (SpyActivity.kt:118)"
                            )
                        }
                        // The string is a literal, so it is not localized.
                        w4_2.Text__4IGK_g(
                            "Wireless Frames Spy",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            it, 6, 0, 131070
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 11 emits a top bar through v_2.TopAppBar_Rx1qByU. The title is
            // SpyActivityLambdas.topBarTitle, the status-bar insets come from N2_2, and the color
            // is primary. That primary color is read from X1_2.getColors rather than from the P6_2
            // color scheme that most branches use.
            11 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -2092250111, changed,
                                -1,
                                "com.norvezo.reader.spy.ComposableSingletons\$SpyActivityKt.lambda\$-2092250111.<anonymous> (SpyActivity.kt:117)"
                            )
                        }
                        val primaryColor = X1_2.INSTANCE.getColors(it, 6).getPrimary_0d7_KjU()
                        val statusBars = N2_2.getStatusBars(A2_2.Companion, it, 6)
                        // The title is passed as a ready-made object, not built here, so changes
                        // to the bar's title belong in SpyActivityLambdas.
                        v_2.TopAppBar_Rx1qByU(
                            SpyActivityLambdas.topBarTitle,
                            statusBars,
                            null,
                            null,
                            null,
                            primaryColor,
                            0L,
                            0.0f,
                            it,
                            6,
                            220
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 12 resolves rdc_motion_spy and shows it through Me.Text_Nvy7gAk, leaving every
            // styling argument at null, 0L, 0 or false, as index 0 does.
            12 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                591096366, changed, -1,
                                "com.norvezo.reader.spy.bridetra.rdcmotion.ComposableSingletons\$RdcMotionSpyControlsKt.lambda\$591096366.<anonymous> (RdcMotionSpyControls.kt:67)"
                            )
                        }
                        Me.Text_Nvy7gAk(
                            StringResources_androidKt.stringResource(com.norvezo.reader.R.string.rdc_motion_spy, it, 6),
                            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            it, 0, 0, 262142
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 13 emits a top bar through S_2.TopAppBar_GHTll3U with
            // RdcMotionSpyControlsLambdas.topBarTitle as its title. Its colors are built by
            // bg.INSTANCE.topAppBarColors_5tl4gsc from P6_2's color scheme.
            13 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                375578994, changed, -1,
                                "com.norvezo.reader.spy.bridetra.rdcmotion.ComposableSingletons\$RdcMotionSpyControlsKt.lambda\$375578994.<anonymous> (RdcMotionSpyControls.kt:65)"
                            )
                        }
                        val title = RdcMotionSpyControlsLambdas.topBarTitle
                        val appBarDefaults = bg.INSTANCE
                        val theme = P6_2.INSTANCE
                        // The scheme is read three times within one executing pass, so the primary
                        // value and both onPrimary reads come from the same scheme.
                        val primaryColor = theme.getColorScheme(it, 6).getPrimary_0d7_KjU()
                        val onPrimaryColor = theme.getColorScheme(it, 6).getOnPrimary_0d7_KjU()
                        // The color set receives primary first and onPrimary in the second and
                        // fourth positions, with 0L everywhere else. The bar itself gets null or
                        // 0.0f for every slot except the title and those colors.
                        S_2.TopAppBar_GHTll3U(
                            title,
                            null,
                            null,
                            null,
                            0.0f,
                            null,
                            appBarDefaults.topAppBarColors_5tl4gsc(
                                primaryColor,
                                theme.getColorScheme(it, 6).getOnPrimary_0d7_KjU(),
                                0L,
                                onPrimaryColor,
                                0L,
                                0L,
                                it,
                                1572864,
                                52
                            ),
                            null,
                            it,
                            6,
                            190
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 14 has nothing between its trace calls. Calling it only runs the skip check
            // and the optional trace events and draws nothing.
            14 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                314510133, changed, -1,
                                "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$314510133.<anonymous> (FilteredMeterScaffoldScope.kt:83)"
                            )
                        }
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 15 delegates to FilterControls.filteredMetersBackButton, passing the Composer
            // and the fixed value 0b0110. This branch's own changed mask is not forwarded.
            15 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -564074671, changed,
                                -1,
                                "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$-564074671.<anonymous> (FilteredMeterScaffoldScope.kt:102)"
                            )
                        }
                        FilterControls.INSTANCE.filteredMetersBackButton(
                            it,
                            0b0110
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 16 loads the baseline_done_24 drawable with painterResource during composition
            // and draws it white, with the content description "apply filter".
            16 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -2028704291, changed,
                                -1,
                                "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$-2028704291.<anonymous> (FilteredMeterScaffoldScope.kt:240)"
                            )
                        }
                        // The white color is fixed through c0_2.Companion rather than taken from
                        // the color scheme, so a theme change does not recolor this icon.
                        t6_2.Icon_ww6aTOc_3(
                            PainterResources_androidKt.painterResource(
                                com.norvezo.reader.`R`.drawable.baseline_done_24,
                                it,
                                0b0110
                            ),
                            "apply filter",
                            null,
                            c0_2.Companion.getWhite_0d7_KjU(),
                            it,
                            Painter.`$stable` or 0xc30,
                            4
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 17 repeats index 16 exactly, including the "apply filter" description, so
            // accessibility services announce both icons the same way. Changing one of them does
            // not update the other.
            17 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -282183087, changed,
                                -1,
                                "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$-282183087.<anonymous> (FilteredMeterScaffoldScope.kt:257)"
                            )
                        }
                        t6_2.Icon_ww6aTOc_3(
                            PainterResources_androidKt.painterResource(
                                com.norvezo.reader.`R`.drawable.baseline_done_24,
                                it,
                                0b0110
                            ),
                            "apply filter",
                            null,
                            c0_2.Companion.getWhite_0d7_KjU(),
                            it,
                            Painter.`$stable` or 0xc30,
                            4
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 18 draws the non-mirrored Icons.Filled.ArrowBack. Its description is resolved
            // from the back string resource, and it uses the 0L tint.
            18 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                543912003, changed, -1,
                                "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$543912003.<anonymous> (FilteredMeterScaffoldScope.kt:271)"
                            )
                        }
                        // Because the description comes from a resource, it is localized, unlike
                        // the literal descriptions at indices 16, 17 and 22.
                        t6_2.Icon_ww6aTOc(
                            Icons.Filled.ArrowBack,
                            StringResources_androidKt.stringResource(com.norvezo.reader.R.string.back, it, 6),
                            null,
                            0L,
                            it,
                            0,
                            12
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 19 draws the baseline_done_2_24 drawable with no content description and a 0L
            // tint. It differs from indices 16 and 17 in the drawable and in having neither a
            // label nor white coloring.
            19 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -1828312077, changed,
                                -1,
                                "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$-1828312077.<anonymous> (FilteredMeterScaffoldScope.kt:358)"
                            )
                        }
                        t6_2.Icon_ww6aTOc_3(
                            PainterResources_androidKt.painterResource(
                                com.norvezo.reader.`R`.drawable.baseline_done_2_24,
                                it,
                                0b0110
                            ),
                            null,
                            null,
                            0L,
                            it,
                            Painter.`$stable` or 0x30,
                            12
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 20 shows the select_meter text and tags it "ACTIVITY-TITLE" with testTag.
            // Anything that looks this node up by that exact tag stops finding it if the string
            // changes.
            20 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                976143133, changed, -1,
                                "com.norvezo.reader.ui.compose.meterlist.ComposableSingletons\$MeterListContentKt.lambda\$976143133.<anonymous> (MeterListContent.kt:45)"
                            )
                        }
                        // The tag is applied to a bare A_2.Companion, so the text gets no other
                        // modifier.
                        Me.Text_Nvy7gAk(
                            StringResources_androidKt.stringResource(com.norvezo.reader.R.string.select_meter, it, 6),
                            TestTagKt.testTag(
                                A_2.Companion,
                                "ACTIVITY-TITLE"
                            ),
                            0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            it, 48, 0, 262140
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 21 builds a layout directly through the Composer's node calls. A full-size box
            // node holds two column nodes and a DownwardExpandingContainer. A remembered Boolean
            // holder, starting at false, is shared by the button's click handler, the container's
            // content and the container's expanded argument.
            21 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -809272769, changed,
                                -1,
                                "com.norvezo.reader.bravarix.ComposableSingletons\$NetworkMessagesKt.lambda\$-809272769.<anonymous> (NetworkMessages.kt:172)"
                            )
                        }
                        // Full-size box with a top column, a centered column holding the toggle button,
                        // and the expanding container driven by the remembered flag
                        val modifierCompanion = A_2.Companion
                        // The box modifier is fillMaxSize applied to A_2.Companion. Its measure
                        // policy is requested with top-start alignment and false as the second
                        // argument.
                        val boxModifier = SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null)
                        val alignment = androidx.compose.ui.h_2.Companion
                        val boxPolicy = P_2.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
                        // The key hash and the composition local map are captured before the node
                        // is opened. They are applied to the node by the updater calls that follow
                        // node creation.
                        val boxKeyHash = androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(it, 0).hashCode()
                        val boxLocalMap = it.currentCompositionLocalMap
                        val boxMaterialized = androidx.compose.ui.o_2.materializeModifier(it, boxModifier)
                        val nodeCompanion = androidx.compose.ui.node.g_2.Companion_2
                        val boxFactory = nodeCompanion.getConstructor()
                        // Checks that the composer has an applier before a node is started. The
                        // same check comes before each of the three nodes in this branch.
                        if (it.applier == null) {
                            androidx.compose.runtime.l_2.invalidApplier()
                        }
                        // Opens the box node, which stays open until the last endNode in this
                        // branch, so both columns and the container become its children. On the
                        // first pass inserting is true and a node is created from boxFactory; on
                        // later passes the existing node is used again.
                        it.startReusableNode()
                        if (it.inserting) {
                            it.createNode(boxFactory)
                        } else {
                            it.useNode()
                        }
                        // The updater writes the measure policy and local map through N_2.y, and
                        // then writes the materialized modifier through set_impl_2 with Z0_2.x.
                        // These writes come after the node exists and before any child is emitted.
                        val boxUpdater = H2_2.constructor_impl(it)
                        N_2.y(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocalMap)
                        H2_2.set_impl_2(boxUpdater, boxMaterialized, Z0_2.x(nodeCompanion, boxUpdater, boxKeyHash, boxUpdater))
                        val boxScope = BoxScopeInstance.INSTANCE
                        // Remembered values are read back in the order they were written. This
                        // read comes first and the buttonClick read comes later, so reordering
                        // them would hand each read the other's slot. On the first pass the slot
                        // returns Composer.Empty, so a holder set to false is created and stored;
                        // later passes get that same holder back.
                        var expandedState = it.rememberedValue()
                        if (expandedState == Composer.Empty) {
                            expandedState = s2_2.`mutableStateOf$default`(false, null, 2, null)
                            it.updateRememberedValue(expandedState)
                        }
                        // This single holder is passed to ExpandStateClick and ExpandStateContent
                        // and is also read for isExpanded, so all three see the same flag.
                        val expanded = expandedState as c1_2
                        // The top column spans the full width, wraps its height and is aligned
                        // top-center in the box through boxScope.align.
                        val topModifier = boxScope.align(
                            SizeKt.`wrapContentHeight$default`(
                                SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null), null, false, 3, null
                            ),
                            alignment.getTopCenter()
                        )
                        val arrangement = H_2.INSTANCE
                        // Both columns are arranged centered vertically and centered horizontally.
                        // Each policy is requested on every pass with the Composer and the value
                        // 54.
                        val topColumnPolicy = androidx.compose.foundation.layout.X_2.columnMeasurePolicy(
                            arrangement.getCenter(),
                            alignment.getCenterHorizontally(),
                            it,
                            54
                        )
                        val topKeyHash = androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(it, 0).hashCode()
                        val topLocalMap = it.currentCompositionLocalMap
                        val topMaterialized = androidx.compose.ui.o_2.materializeModifier(it, topModifier)
                        val topFactory = nodeCompanion.getConstructor()
                        if (it.applier == null) {
                            androidx.compose.runtime.l_2.invalidApplier()
                        }
                        // Opens the top column inside the box. The endNode just after the text
                        // closes it, so the text is its only child.
                        it.startReusableNode()
                        if (it.inserting) {
                            it.createNode(topFactory)
                        } else {
                            it.useNode()
                        }
                        val topUpdater = H2_2.constructor_impl(it)
                        N_2.y(nodeCompanion, topUpdater, topColumnPolicy, topUpdater, topLocalMap)
                        H2_2.set_impl_2(topUpdater, topMaterialized, Z0_2.x(nodeCompanion, topUpdater, topKeyHash, topUpdater))
                        // This text is emitted before the container, and a box places later
                        // children above earlier ones. The expanded container therefore covers
                        // this text, which is the arrangement the literal wording describes.
                        Me.Text_Nvy7gAk(
                            "This content is at the top and appears under the container",
                            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            it, 6, 0, 262142
                        )
                        // Closes the top column. Without this call the center column would end up
                        // nested inside the top column instead of beside it in the box.
                        it.endNode()
                        // The center column uses the same width and height rules as the top column
                        // but is aligned to the center of the box.
                        val centerModifier = boxScope.align(
                            SizeKt.`wrapContentHeight$default`(
                                SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null), null, false, 3, null
                            ),
                            alignment.getCenter()
                        )
                        val centerColumnPolicy = androidx.compose.foundation.layout.X_2.columnMeasurePolicy(
                            arrangement.getCenter(),
                            alignment.getCenterHorizontally(),
                            it,
                            54
                        )
                        val centerKeyHash = androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(it, 0).hashCode()
                        val centerLocalMap = it.currentCompositionLocalMap
                        val centerMaterialized = androidx.compose.ui.o_2.materializeModifier(it, centerModifier)
                        val centerFactory = nodeCompanion.getConstructor()
                        if (it.applier == null) {
                            androidx.compose.runtime.l_2.invalidApplier()
                        }
                        // Opens the center column, which holds only the button and is closed
                        // before the container is emitted.
                        it.startReusableNode()
                        if (it.inserting) {
                            it.createNode(centerFactory)
                        } else {
                            it.useNode()
                        }
                        val centerUpdater = H2_2.constructor_impl(it)
                        N_2.y(nodeCompanion, centerUpdater, centerColumnPolicy, centerUpdater, centerLocalMap)
                        H2_2.set_impl_2(centerUpdater, centerMaterialized, Z0_2.x(nodeCompanion, centerUpdater, centerKeyHash, centerUpdater))
                        // The click handler is created once, with the expanded holder captured at
                        // that time. That holder is itself remembered, so the captured reference
                        // stays the same one the container reads. The 13 is passed to
                        // ExpandStateClick unchanged.
                        var buttonClick = it.rememberedValue()
                        if (buttonClick == Composer.Empty) {
                            buttonClick = ExpandStateClick(expanded, 13)
                            it.updateRememberedValue(buttonClick)
                        }
                        // The Button receives the remembered handler as its first argument and
                        // NetworkMessagesLambdas.buttonContent as its content, with the flags
                        // passed as they are.
                        @Suppress("UNCHECKED_CAST")
                        J0_2.Button(
                            buttonClick as () -> Unit,
                            null, null.let { false }, null, null, null, null, null, null,
                            NetworkMessagesLambdas.buttonContent,
                            it,
                            805306374,
                            510
                        )
                        // Closes the center column, so the container that follows is a direct
                        // child of the box.
                        it.endNode()
                        // The holder comes from mutableStateOf$default, and its value is read
                        // during composition. A later change to the flag is picked up when this
                        // group runs again, and the container then receives the new Boolean.
                        val isExpanded = expanded.value as Boolean
                        // rememberComposableLambda keeps one lambda object under key -1187803695
                        // across passes and updates its block with the ExpandStateContent built on
                        // each pass. The 3 is passed to ExpandStateContent unchanged.
                        val containerContent = androidx.compose.runtime.internal.p_2.rememberComposableLambda(
                            -1187803695,
                            true,
                            ExpandStateContent(expanded, 3),
                            it,
                            54
                        )
                        // DownwardExpandingContainer gets the flag as its first argument and the
                        // content as its fifth. 0L and two zeros fill the other slots.
                        DownwardExpandingContainerKt.DownwardExpandingContainer(
                            isExpanded,
                            0L,
                            0,
                            0,
                            containerContent,
                            it,
                            24576,
                            14
                        )
                        // Closes the box node opened at the start of this branch. This makes three
                        // startReusableNode calls matched by three endNode calls, which the
                        // composer needs to keep its node tree in order.
                        it.endNode()
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 22 draws the auto-mirrored forward arrow rotated by -90 degrees and described
            // as "Scroll to top". In a left-to-right layout, turning it 90 degrees
            // counter-clockwise makes the arrow point up.
            22 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -545662533, changed,
                                -1,
                                "com.norvezo.reader.bravarix.ui.ComposableSingletons\$MeterListKt.lambda\$-545662533.<anonymous> (MeterList.kt:203)"
                            )
                        }
                        // The rotation is applied through the modifier on A_2.Companion rather
                        // than by changing the icon, so the vector stays the forward arrow.
                        t6_2.Icon_ww6aTOc(
                            Icons.AutoMirrored.Filled.ArrowForward,
                            "Scroll to top",
                            androidx.compose.ui.draw.v_2.rotate(
                                A_2.Companion,
                                -90f
                            ),
                            0L,
                            it,
                            48,
                            8
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 23 emits a LazyColumn whose content is a ReadingListContent built on
            // remembered state that holds a TorteTixState.
            23 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                591509138, changed,
                                -1,
                                "com.norvezo.reader.bravarix.ui.ComposableSingletons\$MeterListKt.lambda\$591509138.<anonymous> (MeterList.kt:534)"
                            )
                        }
                        // A fresh TorteTixState is held in remembered state. It is
                        // created once per entry into the composition and discarded when this
                        // lambda leaves it.
                        var readingsState = it.rememberedValue()
                        if (readingsState == Composer.Empty) {
                            // On the first pass the slot returns Composer.Empty. A holder is then
                            // created around a new TorteTixState and stored, and later passes get
                            // that same holder back.
                            readingsState = s2_2.`mutableStateOf$default`(TorteTixState(), null, 2, null)
                            it.updateRememberedValue(readingsState)
                        }
                        val readings = readingsState as c1_2
                        // The content object is remembered after the state and captures the same
                        // readings holder. It is created once, so later passes hand LazyColumn the
                        // same object. The 7 is passed unchanged.
                        var listContent = it.rememberedValue()
                        if (listContent == Composer.Empty) {
                            listContent = ReadingListContent(readings, 7)
                            it.updateRememberedValue(listContent)
                        }
                        // All other LazyColumn slots are null or false, so only the content and
                        // the trailing integers shape the call.
                        @Suppress("UNCHECKED_CAST")
                        androidx.compose.foundation.lazy.e.LazyColumn(
                            null, null, null, false, null, null, null, false, null,
                            listContent as (Any?) -> Unit,
                            it,
                            805306368,
                            511
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 24 resolves title_meter_detail from BravaRixStrings and shows it through
            // Me.Text_Nvy7gAk, with every styling argument at null, 0L, 0 or false.
            24 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                1736783984, changed,
                                -1,
                                "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$1736783984.<anonymous> (BravaRixScreens.kt:128)"
                            )
                        }
                        // The resource lookup passes 0 as its last argument, as the label methods
                        // do, where indices 0, 12 and 20 pass 6.
                        Me.Text_Nvy7gAk(
                            StringResources_androidKt.stringResource(
                                BravaRixStrings.title_meter_detail,
                                it,
                                0
                            ),
                            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            it, 0, 0, 262142
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 25 draws DrawableIds.filter_save through ImagePrimitives.ImageVector. Its tint
            // filter is built by d0_2's tint helper from the scheme's onPrimary color, and its
            // first argument is null.
            25 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                562127192, changed,
                                -1,
                                "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$562127192.<anonymous> (BravaRixScreens.kt:538)"
                            )
                        }
                        // The tint filter is rebuilt on every executing pass from the current
                        // onPrimary value.
                        ImagePrimitives.INSTANCE.ImageVector(
                            null,
                            DrawableIds.filter_save,
                            d0_2.a_2.`tint_xETnrds$default`(
                                d0_2.Companion,
                                P6_2.INSTANCE.getColorScheme(it, 6).getOnPrimary_0d7_KjU(),
                                0,
                                2,
                                null
                            ),
                            it,
                            3072,
                            1
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Index 26 draws the MoreVert icon labeled "menu" and applies debugSemantics with a
            // FieldsLambda(25) block.
            26 -> {
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                -506906966, changed,
                                -1,
                                "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$-506906966.<anonymous> (BravaRixScreens.kt:570)"
                            )
                        }
                        // The icon and the A_2.Companion base are fetched on every pass, while the
                        // semantics block is stored in a remembered slot.
                        val moreVert = Icons.Default.MoreVert
                        val modifierCompanion = A_2.Companion
                        // Because the block is remembered, it is created only on the first pass,
                        // and debugSemantics receives the same object on every later pass.
                        var semanticsBlock = it.rememberedValue()
                        if (semanticsBlock == Composer.Empty) {
                            semanticsBlock = FieldsLambda(25)
                            it.updateRememberedValue(semanticsBlock)
                        }
                        @Suppress("UNCHECKED_CAST")
                        t6_2.Icon_ww6aTOc(
                            moreVert,
                            "menu",
                            SemanticsUtilsKt.debugSemantics(modifierCompanion, semanticsBlock as (Any?) -> Unit),
                            0L,
                            it,
                            48,
                            8
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
            // Indices 27 and 28 hand their arguments to the private label methods, which cast them
            // the same way and return Unit.
            27 -> return addNewMeterLabel(o1, o2)
            28 -> return addAdhocReadingLabel(o1, o2)
            else -> {
                // Any index other than 0 through 28 lands here, including negative values, so 29
                // and -1 both draw this label. It shows the literal "Resequence" in onPrimary
                // through LabelMedium_sW7UJKQ.
                val it = o1 as Composer
                val changed = o2 as Int
                run {
                    if (it.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(
                                1809562478, changed,
                                -1,
                                "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$1809562478.<anonymous> (BravaRixScreens.kt:625)"
                            )
                        }
                        // The text is a literal rather than a resource, unlike the two label
                        // methods, so it is not localized. Its integer flags are passed as
                        // written.
                        TextPrimitives.INSTANCE.LabelMedium_sW7UJKQ(
                            "Resequence",
                            P6_2.INSTANCE.getColorScheme(it, 6).getOnPrimary_0d7_KjU(),
                            null,
                            null,
                            it,
                            24582,
                            12
                        )
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd()
                        }
                    } else {
                        it.skipToGroupEnd()
                    }
                }
                return Unit
            }
        }
    }
}
