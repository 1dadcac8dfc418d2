/*
 * Bundles many small Compose content pieces behind one two-argument function class: an instance is
 * built with a lambdaId, and each invoke call passes its two arguments to the method for that id.
 * Most ids take a Composer and a change-flag Int and emit UI (texts, icons, top app bars, a lazy
 * list, a box layout); id 1 takes a setting and a Boolean, and id 9 turns an (index, item) pair
 * into a list key. Every rendering method has the same shape: ask the composer whether the body
 * must run, wrap the body in optional trace events, and otherwise skip to the end of the group.
 * Methods that remember values read composer slots in a fixed order, so that order must stay the
 * same on every composition.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.camera.core.impl.M_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.RotateKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.res.VectorResources_androidKt
import com.google.android.gms.internal.mlkit_vision_barcode.W0_2
import com.norvezo.common.config.TranspondersConfig
import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.system.TorteTixState
import com.norvezo.reader.screens.settings.SettingsListItem
import com.norvezo.reader.spy.SpyActivitySingletons
import com.norvezo.reader.spy.bridetra.rdcmotion.RdcMotionSpyControlsSingletons
import com.norvezo.reader.ui.compose.filters.FilterScaffoldParts
import com.norvezo.reader.bravarix.NetworkMessagesSingletons
import com.norvezo.reader.bravarix.BravaRixStrings
import com.norvezo.ui.containers.DownwardExpandingContainerKt
import com.norvezo.ui.primitives.images.Images
import composelambdas.StateComposableLambda
import composelambdas.StateToggleLambda
import theme.CoreUiColors
import theme.LocalCoreUiColors
import drawables.Drawables
import listlambdas.StateListContentLambda
import mapstrings.MapStrings

/**
 * Composable lambdas of several screens, selected by [lambdaId].
 */
class ComposableSingletonLambda(val lambdaId: Int) :
    Function2<Any?, Any?, Any?> {

    // Progress tracking title text
    private fun renderTopAppBarTitle(
        composer: Composer,
        changed: Int,
    ) {
        // The low two bits of changed carry the caller's change state; when they equal 2 the
        // caller reports that nothing changed, so the first argument is false and the composer may
        // skip. Example: changed = 2 gives 2 and 3 = 2, so false; changed = 0 or 3 gives a value
        // other than 2, so true and the body runs. Bit 0 is handed to the composer as the second
        // argument.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Tracing is optional: the start event is sent only while a trace is in progress, and
            // the same check guards the end event below so every start has a matching end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -840967363,
                    changed,
                    -1,
                    "com.norvezo.reader.screens.progresstracking.ComposableSingletons\$ProgressTrackingKt.lambda\$-840967363.<anonymous> (ProgressTracking.kt:389)",
                )
            }
            // Only the text is really passed. The last mask, 262142, is 2^18 − 2, with every bit
            // set except bit 0, so each parameter after the text takes its default and the nulls
            // and zeros written for them are ignored.
            TextKt.Text_Nvy7gAk(
                StringResources_androidKt.stringResource(2131821841, composer, 6),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262142,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // On a skip the group keeps its previous output and the body does not run, so the
            // string resource is not read again.
            composer.skipToGroupEnd()
        }
    }

    // Shows the transponder string as supporting text when enabled
    private fun renderDropdownOnValueChanged(
        setting: ISetting<*>,
        value: Boolean,
    ) {
        // Only a true value updates the setting; false leaves the supporting text as it was, so
        // turning the option off does not clear a transponder string set earlier.
        if (value) {
            // The string is fetched from TranspondersConfig on each true call, so a changed config
            // shows up the next time the value becomes true.
            setting.setSupportingText(TranspondersConfig.getTransponderString())
        }
    }

    // Settings close icon
    private fun renderComposeSettingsNavigationIcon(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1578348993,
                    changed,
                    -1,
                    "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$1578348993.<anonymous> (ComposeSettingsActivity.kt:232)",
                )
            }
            // A null content description marks the icon as decorative for accessibility. Mask 12
            // sets bits 2 and 3, so the modifier and tint stay at their defaults and the icon
            // takes the content color of the place where it is shown.
            IconKt.Icon_ww6aTOc(r0.f_2.getClose(p0.d_2.getDefault()), null, null, 0L, composer, 48, 12)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Settings search icon
    private fun renderComposeSettingsActionsSearch(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    143016970,
                    changed,
                    -1,
                    "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$143016970.<anonymous> (ComposeSettingsActivity.kt:236)",
                )
            }
            // Same call shape as the close icon with a different image; the tint again follows the
            // surrounding content color because mask 12 defaults it.
            IconKt.Icon_ww6aTOc(r0.s_2.getSearch(p0.d_2.getDefault()), null, null, 0L, composer, 48, 12)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Settings back arrow in the onPrimary color
    private fun renderComposeSettingsHeader(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1103114319,
                    changed,
                    -1,
                    "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-1103114319.<anonymous> (ComposeSettingsActivity.kt:222)",
                )
            }
            // Mask 4 defaults only the modifier (bit 2), so the onPrimary color passed here is
            // used as the tint instead of the content color.
            IconKt.Icon_ww6aTOc(
                q0.a_2.getArrowBack(p0.a_2),
                null,
                null,
                MaterialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                composer,
                48,
                4,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Forward arrow at half alpha of onSurface
    private fun renderProgressTrackingItemTrailingContent(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1982610472,
                    changed,
                    -1,
                    "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-1982610472.<anonymous> (ComposeSettingsActivity.kt:429)",
                )
            }
            // The tint is onSurface at half alpha. In the copy call, mask 14 is binary 1110: red,
            // green and blue are marked defaulted and keep their values, while bit 0 is clear, so
            // the given alpha 0.5 replaces the original alpha.
            IconKt.Icon_ww6aTOc(
                q0.b_2.getArrowForward(p0.a_2),
                null,
                null,
                Color.`copy_wmQWz5c$default`(
                    MaterialTheme.getColorScheme(
                        composer,
                        6,
                    ).getOnSurface_0d7_KjU(),
                    0.5f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null,
                ),
                composer,
                48,
                4,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Forward arrow at half alpha of onSurface
    private fun renderSettingsItemTrailingContent(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -307308898,
                    changed,
                    -1,
                    "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-307308898.<anonymous> (ComposeSettingsActivity.kt:569)",
                )
            }
            // Same half-alpha forward arrow as id 5, built in its own body with its own trace key,
            // so editing one leaves the other unchanged.
            IconKt.Icon_ww6aTOc(
                q0.b_2.getArrowForward(p0.a_2),
                null,
                null,
                Color.`copy_wmQWz5c$default`(
                    MaterialTheme.getColorScheme(
                        composer,
                        6,
                    ).getOnSurface_0d7_KjU(),
                    0.5f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null,
                ),
                composer,
                48,
                4,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // "Search settings" placeholder text
    private fun renderSearchSuggestionsRow(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -337156402,
                    changed,
                    -1,
                    "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-337156402.<anonymous> (ComposeSettingsActivity.kt:597)",
                )
            }
            // The placeholder is a fixed literal rather than a resource, so it shows the same
            // words in every locale. Its color is onPrimary at alpha 0.7 through the same copy
            // mask 14. The Text mask 262138 is 262142 minus 4, which clears bit 2, so this color
            // argument is used while the rest stay default.
            TextKt.Text_Nvy7gAk(
                "Search settings",
                null,
                Color.`copy_wmQWz5c$default`(
                    MaterialTheme.getColorScheme(
                        composer,
                        6,
                    ).getOnPrimary_0d7_KjU(),
                    0.7f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null,
                ),
                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262138,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Search icon in the onPrimary color
    private fun renderSearchSuggestionsItemLeading(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -415146673,
                    changed,
                    -1,
                    "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda\$-415146673.<anonymous> (ComposeSettingsActivity.kt:603)",
                )
            }
            // Unlike the search action icon, this one passes an explicit onPrimary tint with mask
            // 4, so its color does not depend on the content color around it.
            IconKt.Icon_ww6aTOc(
                r0.s_2.getSearch(p0.d_2.getDefault()),
                null,
                null,
                MaterialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                composer,
                48,
                4,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // List key: (index, item) -> item.stableKey
    private fun invokeItemKey(
        index: Any?,
        any: Any?,
    ): Any? {
        // The index is only cast, which throws ClassCastException if it is not an Int; the key
        // depends on the item alone, so an item keeps its key when its position changes.
        index as Int
        // Any element that is not a SettingsListItem throws here instead of yielding a key.
        val item = any as SettingsListItem
        return item.stableKey
    }

    // Spy screen title text
    private fun renderTopBarTitle(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1992900284,
                    changed,
                    -1,
                    "com.norvezo.reader.spy.ComposableSingletons\$SpyActivityKt.lambda\$1992900284.<anonymous> (SpyActivity.kt:119)",
                )
            }
            // The title is a fixed English literal passed straight to Text, with every other Text
            // parameter left at its default by mask 262142.
            TextKt.Text_Nvy7gAk(
                "Wireless Frames Spy",
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Spy screen top app bar
    private fun renderPlaceholderAppBar(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1039136000,
                    changed,
                    -1,
                    "com.norvezo.reader.spy.ComposableSingletons\$SpyActivityKt.lambda\$1039136000.<anonymous> (SpyActivity.kt:118)",
                )
            }
            // The primary color is read from the theme on each execution, so a theme change
            // reaches the bar colors on the next pass.
            val primary = MaterialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU()
            val colorCompanion = Color.Companion
            // The container uses the theme primary and the three explicit white entries color the
            // bar's content. Mask 34 sets bits 1 and 5, so the two 0L arguments are treated as
            // defaulted and take the library's own values.
            val colors: TopAppBarColors =
                TopAppBarDefaults.topAppBarColors_5tl4gsc(
                    primary,
                    0L,
                    colorCompanion.getWhite_0d7_KjU(),
                    colorCompanion.getWhite_0d7_KjU(),
                    colorCompanion.getWhite_0d7_KjU(),
                    0L,
                    composer,
                    1600896,
                    34,
                )
            // Status-bar insets are handed to the bar so its content is kept clear of the status
            // bar.
            val statusBars = WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6)
            // The title is the shared lambda from SpyActivitySingletons, not built here. Mask 158
            // leaves bit 5 clear, so the sixth argument, statusBars, is used; the motion bar uses
            // 190, which is 158 + 32 and sets bit 5, so that bar keeps its default insets.
            AppBarKt.TopAppBar_GHTll3U(
                SpyActivitySingletons.titleContent,
                null,
                null,
                null,
                0.0f,
                statusBars,
                colors,
                null,
                composer,
                6,
                158,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Motion spy title text
    private fun renderMotionTopBarTitle(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    591096366,
                    changed,
                    -1,
                    "com.norvezo.reader.spy.bridetra.rdcmotion.ComposableSingletons\$RdcMotionSpyControlsKt.lambda\$591096366.<anonymous> (RdcMotionSpyControls.kt:67)",
                )
            }
            // The title string is resolved through the composer, so it follows the current
            // configuration, including its locale.
            TextKt.Text_Nvy7gAk(
                StringResources_androidKt.stringResource(2131821105, composer, 6),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262142,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Motion spy top app bar
    private fun renderMotionTopAppBar(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    375578994,
                    changed,
                    -1,
                    "com.norvezo.reader.spy.bridetra.rdcmotion.ComposableSingletons\$RdcMotionSpyControlsKt.lambda\$375578994.<anonymous> (RdcMotionSpyControls.kt:65)",
                )
            }
            // The title is the shared lambda from RdcMotionSpyControlsSingletons, so the same
            // instance reaches the bar on every execution.
            val motionTopAppBarTitle: ComposableLambda = RdcMotionSpyControlsSingletons.titleContent
            val theme = MaterialTheme
            val primary = theme.getColorScheme(composer, 6).getPrimary_0d7_KjU()
            // onPrimary is read here and once more inline below; both reads come from the same
            // color scheme in the same pass, so the two values match.
            val onPrimary = theme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU()
            // The colors call has mask 52, binary 110100, which sets bits 2, 4 and 5, so the
            // first, second and fourth color arguments are used: primary, then onPrimary twice;
            // the others keep library defaults. Null insets with bit 5 set in 190 keep the default
            // window insets.
            AppBarKt.TopAppBar_GHTll3U(
                motionTopAppBarTitle,
                null,
                null,
                null,
                0.0f,
                null,
                TopAppBarDefaults.topAppBarColors_5tl4gsc(
                    primary,
                    theme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                    0L,
                    onPrimary,
                    0L,
                    0L,
                    composer,
                    1572864,
                    52,
                ),
                null,
                composer,
                6,
                190,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Emits nothing
    private fun renderEmptyComposable(
        composer: Composer,
        changed: Int,
    ) {
        // Even with no content, the skip test and trace pair still run, so this lambda can fill a
        // slot that requires content while emitting no nodes at all.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    314510133,
                    changed,
                    -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$314510133.<anonymous> (FilteredMeterScaffoldScope.kt:83)",
                )
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Filter scaffold content
    private fun renderFooterText(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -564074671,
                    changed,
                    -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$-564074671.<anonymous> (FilteredMeterScaffoldScope.kt:102)",
                )
            }
            // All content comes from FilterScaffoldParts.Content; this method adds only the skip
            // handling and tracing around it.
            FilterScaffoldParts.Content(composer, 6)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // White "apply filter" icon
    private fun renderActionIconPainter(
        composer: Composer,
        changed: Int,
    ) {
        // The operands of the bit test are swapped (3 and changed), but the result is the same as
        // in the other renderers.
        if (composer.shouldExecute((3 and changed) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -2028704291,
                    changed,
                    -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$-2028704291.<anonymous> (FilteredMeterScaffoldScope.kt:240)",
                )
            }
            // A drawable painter described as "apply filter", so accessibility services announce
            // it; mask 4 defaults only the modifier, so the white tint is applied.
            IconKt.Icon_ww6aTOc_3(
                PainterResources_androidKt.painterResource(2131231006, composer, 6),
                "apply filter",
                null,
                Color.Companion.getWhite_0d7_KjU(),
                composer,
                Painter.`$stable` or 0xc30,
                4,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // White "apply filter" icon
    private fun renderLegacyActionIconPainter(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((3 and changed) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -282183087,
                    changed,
                    -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$-282183087.<anonymous> (FilteredMeterScaffoldScope.kt:257)",
                )
            }
            // Same body as id 16 under a different trace key, so both ids draw the same white icon
            // with the same description.
            IconKt.Icon_ww6aTOc_3(
                PainterResources_androidKt.painterResource(2131231006, composer, 6),
                "apply filter",
                null,
                Color.Companion.getWhite_0d7_KjU(),
                composer,
                Painter.`$stable` or 0xc30,
                4,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Back arrow with a string resource description
    private fun renderNativeActionIcon(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    543912003,
                    changed,
                    -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$543912003.<anonymous> (FilteredMeterScaffoldScope.kt:271)",
                )
            }
            // The description comes from a string resource, which makes this icon non-decorative.
            // The tint is 0L with mask 12, so both modifier and tint are defaulted and the content
            // color is used.
            IconKt.Icon_ww6aTOc(
                r0.a_2.getArrowBack(p0.b_2),
                StringResources_androidKt.stringResource(2131821258, composer, 6),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Painter icon without description
    private fun renderLegacyNativeActionIcon(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1828312077,
                    changed,
                    -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons\$FilteredMeterScaffoldScopeKt.lambda\$-1828312077.<anonymous> (FilteredMeterScaffoldScope.kt:358)",
                )
            }
            // No description is given, so the drawable is treated as decorative; mask 12 defaults
            // modifier and tint, so the drawable is tinted with the content color.
            IconKt.Icon_ww6aTOc_3(
                PainterResources_androidKt.painterResource(2131231024, composer, 6),
                null,
                null,
                0L,
                composer,
                Painter.`$stable` or 0x30,
                12,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Meter list title tagged "ACTIVITY-TITLE"
    private fun renderMeterListContentTitle(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    976143133,
                    changed,
                    -1,
                    "com.norvezo.reader.ui.compose.meterlist.ComposableSingletons\$MeterListContentKt.lambda\$976143133.<anonymous> (MeterListContent.kt:45)",
                )
            }
            // The testTag "ACTIVITY-TITLE" lets UI tests find the title. Mask 262140 is 262142
            // minus 2, which clears bit 1, so this modifier argument is used instead of the
            // default.
            TextKt.Text_Nvy7gAk(
                StringResources_androidKt.stringResource(2131822433, composer, 6),
                TestTagKt.testTag(Modifier.Companion, "ACTIVITY-TITLE"),
                0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 262140,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Box with a top text, a centered toggle button and an expanding container
    private fun renderTooltipMapContent(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -809272769,
                    changed,
                    -1,
                    "com.norvezo.reader.bravarix.ComposableSingletons\$NetworkMessagesKt.lambda\$-809272769.<anonymous> (NetworkMessages.kt:172)",
                )
            }
            // Builds a Box that fills its space with three children: a top column with a text, a
            // centered column with a button, and an expanding container whose visibility the
            // button toggles.
            val modifierCompanion = Modifier.Companion
            // Mask 1 marks the fraction as defaulted, so the Box fills the full width and height.
            val modifier: Modifier = SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null)
            val alignment = Alignment.Companion
            // The Box policy places children top-start unless a child uses align, and passes false
            // so min constraints are not forced onto children.
            val topStartAlignment: MeasurePolicy =
                BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
            // The key hash, composition locals and materialized modifier are gathered before the
            // node starts, then written into it through the updater.
            val compositeKey = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val composerLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val composedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val nodeApply = ComposeUiNode.Companion
            val composeUiNode = nodeApply.getConstructor()
            // Emitting a node requires an applier; without one the call fails before any node is
            // started.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Starts the Box node; it stays open for all three children and is closed by the last
            // endNode of this method.
            composer.startReusableNode()
            // On first composition a new UI node is created; on later passes the node already in
            // place is reused.
            if (composer.inserting) {
                composer.createNode(composeUiNode)
            } else {
                composer.useNode()
            }
            // The updater writes the measure policy, composition locals, modifier and key into the
            // node; this must happen after createNode or useNode and before any child is emitted.
            val updater = Updater.constructor_impl(composer)
            M_2.y(nodeApply, updater, topStartAlignment, updater, composerLocalMap)
            Updater.set_impl_2(updater, composedModifier, W0_2.t(nodeApply, updater, compositeKey, updater))
            val boxScope: BoxScope = BoxScopeInstance
            // The visibility flag lives in this slot. Composer.Empty means the slot is new, so a
            // state starting at false is made and stored; mask 2 keeps the default equality
            // policy. The container therefore starts hidden.
            var value = composer.rememberedValue()
            if (value === Composer.Empty) {
                value = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
                composer.updateRememberedValue(value)
            }
            // This one state object is captured by the toggle lambda and the content lambda and
            // read below, so all three see the same flag.
            val containerVisible = value as MutableState<*>

            // Top column
            val modifier3 =
                boxScope.align(
                    SizeKt.`wrapContentHeight$default`(
                        SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null),
                        null,
                        false,
                        3,
                        null,
                    ),
                    alignment.getTopCenter(),
                )
            // Both columns center their children vertically and horizontally.
            val arrangement = Arrangement
            val columnMeasurePolicy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(
                    arrangement.getCenter(),
                    alignment.getCenterHorizontally(),
                    composer,
                    54,
                )
            // The top column repeats the Box's node sequence: gather key, locals and modifier,
            // then start, create or reuse, and update.
            val compositeKey2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val composerLocalMap2: CompositionLocalMap = composer.currentCompositionLocalMap
            val composedModifier2 = ComposedModifierKt.materializeModifier(composer, modifier3)
            val composeUiNode2 = nodeApply.getConstructor()
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(composeUiNode2)
            } else {
                composer.useNode()
            }
            val updater2 = Updater.constructor_impl(composer)
            M_2.y(nodeApply, updater2, columnMeasurePolicy, updater2, composerLocalMap2)
            Updater.set_impl_2(updater2, composedModifier2, W0_2.t(nodeApply, updater2, compositeKey2, updater2))
            // Emitted before the container in the same Box, so the container, drawn later, appears
            // over this text.
            TextKt.Text_Nvy7gAk(
                "This content is at the top and appears under the container",
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142,
            )
            // Closes the top column before its sibling starts; without this the next column would
            // nest inside it.
            composer.endNode()

            // Centered column with the toggle button
            val modifier4 =
                boxScope.align(
                    SizeKt.`wrapContentHeight$default`(
                        SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null),
                        null,
                        false,
                        3,
                        null,
                    ),
                    alignment.getCenter(),
                )
            // A second column policy with the same arguments is requested for the centered column.
            val columnMeasurePolicy3: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(
                    arrangement.getCenter(),
                    alignment.getCenterHorizontally(),
                    composer,
                    54,
                )
            val compositeKey3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val composerLocalMap3: CompositionLocalMap = composer.currentCompositionLocalMap
            val composedModifier3 = ComposedModifierKt.materializeModifier(composer, modifier4)
            val composeUiNode3 = nodeApply.getConstructor()
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Starts the centered column node, which holds only the button and is closed right
            // after it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(composeUiNode3)
            } else {
                composer.useNode()
            }
            val updater3 = Updater.constructor_impl(composer)
            M_2.y(nodeApply, updater3, columnMeasurePolicy3, updater3, composerLocalMap3)
            Updater.set_impl_2(updater3, composedModifier3, W0_2.t(nodeApply, updater3, compositeKey3, updater3))
            // The click handler takes the next remembered slot after the flag and is built once
            // around the same state, so the slots must keep this order on every pass: flag first,
            // handler second.
            var onToggle = composer.rememberedValue()
            if (onToggle === Composer.Empty) {
                onToggle = StateToggleLambda(containerVisible, 15)
                composer.updateRememberedValue(onToggle)
            }
            // Button mask 510 sets bits 1 to 8, so only the click handler (argument 0) and the
            // tenth argument, the shared NetworkMessagesSingletons content lambda, are used.
            ButtonKt.Button(
                onToggle as Function0<Unit>,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                NetworkMessagesSingletons.buttonContent,
                composer,
                805306374,
                510,
            )
            // Closes the centered column, so the container that follows is a direct child of the
            // Box.
            composer.endNode()
            // Reading the state's value during composition subscribes this scope, so a toggle
            // recomposes it and hands the new flag to the container.
            val boolValue = containerVisible.value as Boolean
            // The container content is remembered under its own key as a tracked lambda and
            // captures the same state holder as the button.
            val rememberedComposableLambda: ComposableLambda =
                ComposableLambdaKt.rememberComposableLambda(
                    -1187803695,
                    true,
                    StateComposableLambda(containerVisible, 4),
                    composer,
                    54,
                )
            // Mask 14 defaults the second to fourth arguments; only the visibility flag and the
            // content lambda are passed.
            DownwardExpandingContainerKt.DownwardExpandingContainer(
                boolValue,
                0L,
                0,
                0,
                rememberedComposableLambda,
                composer,
                24576,
                14,
            )
            // Closes the Box; each startReusableNode in this method is matched by exactly one
            // endNode.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Back arrow described as "back to map settings"
    private fun renderMapSettingsDialogClose(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    924335083,
                    changed,
                    -1,
                    "com.norvezo.reader.bravarix.screens.map.ComposableSingletons\$BravaRixCollectionMethodLegendKt.lambda\$924335083.<anonymous> (BravaRixCollectionMethodLegend.kt:59)",
                )
            }
            // The description comes from MapStrings.back_to_map_settings, so the icon is
            // announced; mask 12 keeps the modifier and tint at their defaults.
            IconKt.Icon_ww6aTOc(
                q0.a_2.getArrowBack(p0.a_2),
                StringResources_androidKt.stringResource(MapStrings.back_to_map_settings, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Forward arrow rotated to point up
    private fun renderScrollToTopIcon(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -545662533,
                    changed,
                    -1,
                    "com.norvezo.reader.bravarix.ui.ComposableSingletons\$MeterListKt.lambda\$-545662533.<anonymous> (MeterList.kt:205)",
                )
            }
            // Rotating by −90 degrees turns the forward arrow a quarter turn counterclockwise, so
            // it points up; mask 8 defaults only the tint, so the rotate modifier is used.
            IconKt.Icon_ww6aTOc(
                q0.b_2.getArrowForward(p0.a_2),
                "Scroll to top",
                RotateKt.rotate(Modifier.Companion, -90.0f),
                0L,
                composer,
                48,
                8,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // LazyColumn over a remembered background reading state
    private fun renderUsageSection(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    591509138,
                    changed,
                    -1,
                    "com.norvezo.reader.bravarix.ui.ComposableSingletons\$MeterListKt.lambda\$591509138.<anonymous> (MeterList.kt:562)",
                )
            }
            // The TorteTixState is built only on first composition at this position.
            // Later passes reuse the same state holder.
            var value2 = composer.rememberedValue()
            if (value2 === Composer.Empty) {
                value2 = SnapshotStateKt.`mutableStateOf$default`(
                    TorteTixState(),
                    null,
                    2,
                    null,
                )
                // Stored before the next slot is read, so the list lambda below captures this
                // state holder.
                composer.updateRememberedValue(value2)
            }
            val mutableState = value2 as MutableState<*>
            // The content lambda takes the next slot and is made once, tied to the same state
            // holder, so the list keeps reading one TorteTixState across passes.
            var value3 = composer.rememberedValue()
            if (value3 === Composer.Empty) {
                value3 = StateListContentLambda(mutableState, 8)
                composer.updateRememberedValue(value3)
            }
            // LazyColumn mask 511 is 2^9 − 1, setting bits 0 to 8, so every argument before the
            // content takes its default and only the remembered lambda is used.
            LazyDslKt.LazyColumn(
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                value3 as Function1<Any?, Unit>,
                composer,
                805306368,
                511,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Meter detail title text
    private fun renderHomeTopBarText(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1736783984,
                    changed,
                    -1,
                    "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$1736783984.<anonymous> (BravaRixScreens.kt:156)",
                )
            }
            // Reads BravaRixStrings.title_meter_detail through the composer; every other Text
            // parameter stays default by mask 262142.
            TextKt.Text_Nvy7gAk(
                StringResources_androidKt.stringResource(BravaRixStrings.title_meter_detail, composer, 0),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262142,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // White "Go back" arrow
    private fun renderWailTopBarBackIcon(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1364890292,
                    changed,
                    -1,
                    "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$-1364890292.<anonymous> (BravaRixScreens.kt:368)",
                )
            }
            // The tint is fixed white whatever the theme; mask 4 defaults only the modifier.
            IconKt.Icon_ww6aTOc(
                r0.a_2.getArrowBack(p0.b_2),
                "Go back",
                null,
                Color.Companion.getWhite_0d7_KjU(),
                composer,
                3120,
                4,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // "Save" icon from the filter_save vector
    private fun renderWailSaveFABContentRowIcon(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1930774474,
                    changed,
                    -1,
                    "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$-1930774474.<anonymous> (BravaRixScreens.kt:408)",
                )
            }
            // The vector resource is loaded and wrapped in a painter remembered at this position,
            // so it is not rebuilt on every pass. Mask 12 keeps modifier and tint at their
            // defaults, so the content color tints the vector.
            IconKt.Icon_ww6aTOc_3(
                VectorPainterKt.rememberVectorPainter(
                    VectorResources_androidKt.vectorResource(
                        ImageVector.Companion,
                        Drawables.filter_save,
                        composer,
                        6,
                    ),
                    composer,
                    0,
                ),
                "Save",
                null,
                0L,
                composer,
                VectorPainter.`$stable` or 0x30,
                12,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // "Go back" arrow in the core UI white text color
    private fun renderWailMultiBackIcon(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    2043840805,
                    changed,
                    -1,
                    "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$2043840805.<anonymous> (BravaRixScreens.kt:555)",
                )
            }
            // Uses the CoreUiColors from the nearest provider above this point, so the arrow color
            // changes with the enclosing CoreUiColors.
            val coreUiColors: CoreUiColors = composer.consume(LocalCoreUiColors)
            IconKt.Icon_ww6aTOc(
                r0.a_2.getArrowBack(p0.b_2),
                "Go back",
                null,
                coreUiColors.getWhiteText_0d7_KjU(),
                composer,
                48,
                4,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // filter_save vector tinted with onPrimary
    private fun renderWailMultiSaveFABContentRowIcon(
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    562127192,
                    changed,
                    -1,
                    "com.norvezo.reader.bravarix.ui.ComposableSingletons\$BravaRixScreensKt.lambda\$562127192.<anonymous> (BravaRixScreens.kt:583)",
                )
            }
            // Draws filter_save through Images.ImageVector with a tint filter of onPrimary; mask 2
            // in the tint call defaults the blend mode, and mask 1 defaults the first, null
            // argument.
            Images.ImageVector(
                null,
                Drawables.filter_save,
                ColorFilter.Companion.`tint_xETnrds$default`(
                    ColorFilter.Companion,
                    MaterialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                    0,
                    2,
                    null,
                ),
                composer,
                3072,
                1,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Routes both arguments to the method for lambdaId; each branch casts them to the types its
     * method needs, so a call with the wrong types throws ClassCastException.
     */
    override fun invoke(
        any: Any?,
        any2: Any?,
    ): Any? {
        // Rendering branches return Unit and only id 9 returns a value, the item key. Any id other
        // than 0 to 28, negative ones included, falls to the else branch and draws the tinted save
        // icon.
        return when (lambdaId) {
            0 -> renderTopAppBarTitle(any as Composer, any2 as Int)
            // Id 1 is a callback rather than content: it expects a setting and a Boolean.
            1 -> renderDropdownOnValueChanged(any as ISetting<*>, any2 as Boolean)
            2 -> renderComposeSettingsNavigationIcon(any as Composer, any2 as Int)
            3 -> renderComposeSettingsActionsSearch(any as Composer, any2 as Int)
            4 -> renderComposeSettingsHeader(any as Composer, any2 as Int)
            5 -> renderProgressTrackingItemTrailingContent(any as Composer, any2 as Int)
            6 -> renderSettingsItemTrailingContent(any as Composer, any2 as Int)
            7 -> renderSearchSuggestionsRow(any as Composer, any2 as Int)
            8 -> renderSearchSuggestionsItemLeading(any as Composer, any2 as Int)
            // Id 9 passes its arguments uncast; invokeItemKey does the casts itself.
            9 -> invokeItemKey(any, any2)
            10 -> renderTopBarTitle(any as Composer, any2 as Int)
            11 -> renderPlaceholderAppBar(any as Composer, any2 as Int)
            12 -> renderMotionTopBarTitle(any as Composer, any2 as Int)
            13 -> renderMotionTopAppBar(any as Composer, any2 as Int)
            14 -> renderEmptyComposable(any as Composer, any2 as Int)
            15 -> renderFooterText(any as Composer, any2 as Int)
            16 -> renderActionIconPainter(any as Composer, any2 as Int)
            17 -> renderLegacyActionIconPainter(any as Composer, any2 as Int)
            18 -> renderNativeActionIcon(any as Composer, any2 as Int)
            19 -> renderLegacyNativeActionIcon(any as Composer, any2 as Int)
            20 -> renderMeterListContentTitle(any as Composer, any2 as Int)
            21 -> renderTooltipMapContent(any as Composer, any2 as Int)
            22 -> renderMapSettingsDialogClose(any as Composer, any2 as Int)
            23 -> renderScrollToTopIcon(any as Composer, any2 as Int)
            24 -> renderUsageSection(any as Composer, any2 as Int)
            25 -> renderHomeTopBarText(any as Composer, any2 as Int)
            26 -> renderWailTopBarBackIcon(any as Composer, any2 as Int)
            27 -> renderWailSaveFABContentRowIcon(any as Composer, any2 as Int)
            28 -> renderWailMultiBackIcon(any as Composer, any2 as Int)
            else -> renderWailMultiSaveFABContentRowIcon(any as Composer, any2 as Int)
        }
    }
}
