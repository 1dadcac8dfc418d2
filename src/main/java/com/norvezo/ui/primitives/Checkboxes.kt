package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.ui.compose.ChipsContentLambda
import kotlin.jvm.internal.Intrinsics

object Checkboxes {
    /**
     * Checkbox followed by content, in a full-width row with 12dp spacing, centred vertically.
     * Defaults bit 1 selects the default modifier, and bit 0x10 selects the default content.
     */
    fun DefaultCheckbox(
        modifier: Modifier,
        checked: Boolean,
        title: String,
        onCheckedChange: Function1<Any?, Any?>,
        content: Function3<String, Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // These hold the resolved defaults, so the restart lambda receives the same values the
        // body used.
        var currentModifier = modifier
        var currentContent = content
        val startedComposer = composer.startRestartGroup(-969111902)
        // Change flags for each parameter, as the Compose compiler lays them out.
        val defaultMask = defaults and 1
        val flags = if (defaultMask != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            changed or (if (startedComposer.changed(modifier)) 4 else 2)
        } else {
            changed
        }
        // Each parameter has its own bit slot. For example, title uses 0x180: 256 means it
        // changed, 128 means it is the same.
        val flags2 = if ((changed and 0x30) == 0) {
            flags or (if (startedComposer.changed(checked)) 32 else 16)
        } else {
            flags
        }
        val flags3 = if ((changed and 0x180) == 0) {
            flags2 or (if (startedComposer.changed(title)) 256 else 128)
        } else {
            flags2
        }
        val flags4 = if ((changed and 0xc00) == 0) {
            flags3 or (if (startedComposer.changedInstance(onCheckedChange)) 2048 else 1024)
        } else {
            flags3
        }
        val defaultMask2 = defaults and 0x10
        val flags5 = if (defaultMask2 != 0) {
            flags4 or 0x6000
        } else if ((changed and 0x6000) == 0) {
            flags4 or (if (startedComposer.changedInstance(content)) 16384 else 8192)
        } else {
            flags4
        }
        // 9362 is 0x2492, the "same" bit of all five slots (2+16+128+1024+8192). Only when every
        // parameter is unchanged and skipping is allowed does the body get skipped.
        if (startedComposer.shouldExecute((flags5 and 0x2493) != 9362, flags5 and 1)) {
            // Defaults are resolved only when the body runs.
            if (defaultMask != 0) {
                currentModifier = Modifier.Companion
            }
            if (defaultMask2 != 0) {
                currentContent = SingletonLambdas.`getLambda$583629127$s_ui_optRelease`()
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -969111902,
                    flags5,
                    -1,
                    "com.norvezo.ui.primitives.Checkboxes.DefaultCheckbox (Checkboxes.kt:47)"
                )
            }
            // The row always fills the width. The caller's modifier goes to the Checkbox, not to
            // the row.
            val fillMaxWidth = SizeKt.`fillMaxWidth$default`(
                Modifier.Companion,
                0.0f,
                1,
                null
            )
            val arrangement = Arrangement
            val spacing = RowKt.rowMeasurePolicy(
                arrangement.spacedBy_D5KLDUw(
                    Dp.constructor_impl(12.0f),
                    Alignment.Companion.getStart()
                ),
                Alignment.Companion.getCenterVertically(),
                startedComposer,
                54
            )
            val currentCompositeKeyHash =
                java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startedComposer, 0))
            val currentCompositionLocalMap = startedComposer.getCurrentCompositionLocalMap()
            val resolvedModifier = ComposedModifierKt.materializeModifier(startedComposer, fillMaxWidth)
            val companion = ComposeUiNode.Companion
            val constructorLambda = companion.getConstructor()
            // Emitting a node requires an applier.
            if (startedComposer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            startedComposer.startReusableNode()
            // A new node is created on first composition; later passes reuse the existing one.
            if (startedComposer.getInserting()) {
                startedComposer.createNode(constructorLambda)
            } else {
                startedComposer.useNode()
            }
            val updaterComposer = Updater.constructor_impl(startedComposer)
            Updater.set_impl_2(updaterComposer, spacing, companion.getSetMeasurePolicy())
            Updater.set_impl_2(updaterComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocalMap())
            val setCompositeKey = companion.getSetCompositeKeyHash()
            // The key hash is written only when inserting or when it differs from the remembered
            // one.
            if (updaterComposer.getInserting() ||
                    !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))
            ) {
                updaterComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash))
                updaterComposer.apply(
                    Integer.valueOf(currentCompositeKeyHash),
                    setCompositeKey
                )
            }
            Updater.set_impl_2(updaterComposer, resolvedModifier, companion.getSetModifier())
            // Mask 56 leaves enabled, colors and interactionSource at their defaults, so the false
            // placeholder is ignored. The flags remap checked from 0x70 to 0xe, onCheckedChange
            // from 0xc00 to 0x30, and modifier from 0xe to 0x380.
            CheckboxKt.Checkbox(
                checked,
                onCheckedChange,
                currentModifier,
                false,
                null,
                null,
                startedComposer,
                (flags5 shr 3 and 0xe) or (flags5 shr 6 and 0x70) or (flags5 shl 6 and 0x380),
                56
            )
            // Title's bits move from 0x380 into the first slot (0xe). Content's own bits move from
            // 0xe000 into the next slot.
            currentContent.invoke(title, startedComposer, (flags5 shr 9 and 0x70) or (flags5 shr 6 and 0xe))
            // Closes the node opened by startReusableNode. Both calls must stay paired.
            startedComposer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            startedComposer.skipToGroupEnd()
        }
        // On recomposition the lambda re-calls with the resolved modifier and content, plus the
        // original changed and defaults.
        val endRestartGroup = startedComposer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(ChipsContentLambda(this, currentModifier, checked, title, onCheckedChange, currentContent, changed, defaults, 7))
        }
    }

    /**
     * Display-only checkbox: with a null onCheckedChange it takes no input. There is no restart
     * group, so it recomposes only with its caller.
     */
    fun DefaultCheckboxDisplay(
        checked: Boolean,
        title: Function3<RowScope, Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        val fillMaxWidth = SizeKt.`fillMaxWidth$default`(
            Modifier.Companion,
            0.0f,
            1,
            null
        )
        val arrangement = Arrangement
        val spacing = RowKt.rowMeasurePolicy(
            arrangement.spacedBy_D5KLDUw(
                Dp.constructor_impl(12.0f),
                Alignment.Companion.getStart()
            ),
            Alignment.Companion.getCenterVertically(),
            composer,
            54
        )
        val currentCompositeKeyHash =
            java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
        val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
        val resolvedModifier = ComposedModifierKt.materializeModifier(composer, fillMaxWidth)
        val companion = ComposeUiNode.Companion
        val constructorLambda = companion.getConstructor()
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.getInserting()) {
            composer.createNode(constructorLambda)
        } else {
            composer.useNode()
        }
        val updaterComposer = Updater.constructor_impl(composer)
        Updater.set_impl_2(updaterComposer, spacing, companion.getSetMeasurePolicy())
        Updater.set_impl_2(updaterComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocalMap())
        val setCompositeKey = companion.getSetCompositeKeyHash()
        if (updaterComposer.getInserting() ||
                !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))
        ) {
            updaterComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash))
            updaterComposer.apply(
                Integer.valueOf(currentCompositeKeyHash),
                setCompositeKey
            )
        }
        Updater.set_impl_2(updaterComposer, resolvedModifier, companion.getSetModifier())
        val rowScope = RowScopeInstance
        // The checked and unchecked box colours are onPrimary and the checkmark is primary. Flag
        // 0x30 marks the null callback as static. Mask 44 leaves modifier, enabled and
        // interactionSource at their defaults.
        CheckboxKt.Checkbox(
            checked,
            null,
            null,
            false,
            CheckboxDefaults.colors_5tl4gsc(
                MaterialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                MaterialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                MaterialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                0L,
                0L,
                0L,
                composer,
                1572864,
                56
            ),
            null,
            composer,
            (changed and 0xe) or 0x30,
            44
        )
        // Flag 6 marks RowScopeInstance as static. The caller's bits for title are kept in slot
        // 0x70.
        title.invoke(rowScope, composer, (changed and 0x70) or 6)
        composer.endNode()
    }
}
