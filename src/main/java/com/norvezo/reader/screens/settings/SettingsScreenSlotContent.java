/*
 * Three separate composable slot bodies share one class, and the variant decides both what $value
 * must hold and what is drawn. Variant 0 emits a Column layout node by hand and places the string
 * in it as Text. Variant 1 draws a TextButton whose remembered click action wraps the
 * MutableState. Any other variant draws an IconButton that calls the Function0 on click. Each
 * branch skips its body when the low two change-flag bits equal 2.
 */
package com.norvezo.reader.screens.settings;

import androidx.camera.core.impl.N_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Z0_2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenSlotContent implements Function2 {
    // 0: description column (String), 1: text button (MutableState), other: top bar icon button (Function0)
    public final int variant;
    /**
     * $value is cast separately in each branch. A value of the wrong type for the variant
     * therefore fails with ClassCastException only when that branch runs.
     */
    public final Object $value;

    public SettingsScreenSlotContent(Object value, int variant) {
        this.variant = variant;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1077131994, i, -1, "com.norvezo.reader.screens.settings.TextOrBooleanRenderer.<anonymous> (ComposeSettingsActivity.kt:401)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // The column uses top arrangement and start alignment, and the only modifier
                    // is the plain Modifier.Companion.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The composite key hash, the current composition locals and the materialized
                    // modifier are gathered before the node starts, because they are written into
                    // it below.
                    int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                    Function0 constructor = companion3.getConstructor();
                    // A layout node can only be emitted when the composer has an applier, so this
                    // is checked before the node starts.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first insertion a new layout node is created from the ComposeUiNode
                    // constructor. On later compositions the existing node is reused, so the
                    // update steps below run in both cases.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier gathered above
                    // are all passed to the node through this Updater composer before any child is
                    // emitted.
                    Composer updaterComposer = Updater.constructor_impl(composer);
                    N_2.y(companion3, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
                    Updater.set_impl_2(updaterComposer, materializeModifier, Z0_2.x(companion3, updaterComposer, compoundKeyHash, updaterComposer));
                    // This Text is the node's only child, and here $value must be a String.
                    TextKt.Text_Nvy7gAk((String) this.$value, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    // endNode closes the node opened by startReusableNode. The pair must stay
                    // balanced, or the composer's group structure no longer matches the emitted
                    // nodes.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(676805752, i, -1, "com.norvezo.reader.screens.settings.TextOrBooleanRenderer.<anonymous> (ComposeSettingsActivity.kt:471)");
                    }
                    // In this branch $value must be a MutableState.
                    MutableState state = (MutableState) this.$value;
                    boolean changed = composer.changed(state);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is rebuilt when the state object changes, so the button always
                    // acts on the state passed most recently.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new MutableStateAction(state, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The button label comes from a shared singleton lambda rather than from
                    // $value. Only the click action depends on this instance.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null,
                            ComposeSettingsSingletons.INSTANCE.getLambda$_25025701$s_TemetraReader_16_7_0_20260928_3142800_optRelease(),
                            composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(355081103, i, -1, "com.norvezo.reader.screens.settings.ComposeSettingsTopBar.<anonymous> (ComposeSettingsActivity.kt:221)");
                    }
                    // The icon content is a shared singleton lambda; only the click target comes
                    // from $value.
                    Function2 content = ComposeSettingsSingletons.INSTANCE.getLambda$_1103114319$s_TemetraReader_16_7_0_20260928_3142800_optRelease();
                    // Here $value is the click handler itself and must be a Function0.
                    IconButtonKt.IconButton((Function0) this.$value, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
