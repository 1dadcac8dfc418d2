/*
 * Supplies Compose content lambdas that take a Composer and a changed-flags Integer. The body is
 * picked by an index fixed at construction, and each body is bound to the one MutableState it was
 * given. Every branch follows the same frame: ask the composer whether it must run, bracket the
 * work with trace events only while tracing is on, and emit its UI, or else skip to the end of its
 * group. Click callbacks in branches 0, 1, 2 and the default are created once through
 * rememberedValue and updateRememberedValue, so recompositions reuse the same objects.
 */
package syvivik.dialogs;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Z0_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.dispatch.IndexedAction;
import app.ids.StringIds;
import app.ui.ComposeLambdas;

import com.norvezo.domain.LatLon;
import com.norvezo.domain.gis.MeterMapIcon;
import com.norvezo.reader.rdc.activity.composable.fields.FieldComposablesC;
import com.norvezo.reader.bravarix.BravaRixComposables;
import com.norvezo.syvivik.domain.validation.MeterMapReference;
import com.norvezo.syvivik.domain.validation.OptionalAction;
import com.norvezo.ui.alert.AlerterKt;
import com.norvezo.ui.primitives.Buttons;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaSwitch implements Function2 {
    /**
     * Selects the branch. Indices 0 to 4 have their own cases, and any other value renders the
     * outlined-button default.
     */
    public final int index;
    /**
     * Passed into the BooleanStateAction and other callbacks the branches create. A click in one
     * piece of UI therefore changes what a branch reads on its next recomposition.
     */
    public final MutableState state;

    public ComposableLambdaSwitch(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        MutableState state = this.state;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Number) changedObject).intValue();
                // When the low two bits of the changed flags equal 2, the composer may skip the
                // body and jump to the group end. For example, changed 6 gives 6 & 3 = 2, so the
                // first argument is false; changed 0 gives true and asks for a run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1980478313, intValue, -1, "com.norvezo.syvivik.composable.dialogs.PreviewTakeGroupSkipDialog.<anonymous> (TakeGroupSkipDialog.kt:88)");
                    }
                    // Inline expansion of a centered Column layout node
                    Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    Modifier.Companion companion = Modifier.Companion;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, composer, 54);
                    // The composite key hash for this position is folded from long to int and
                    // handed to the node updater, together with the local map and the modifier
                    // below.
                    int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = uiNodeCompanion.getConstructor();
                    // A node can only be emitted through an applier, so a missing one fails
                    // through invalidApplier before the node is opened.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Opens the node that endNode closes after the button. Anything added inside
                    // this case must keep that pair balanced.
                    composer.startReusableNode();
                    // On first composition a new node is built from the constructor; on
                    // recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The helper calls below pass this updater the measure policy, composition
                    // locals, key hash and modifier computed above.
                    Composer updater = Updater.constructor_impl(composer);
                    androidx.camera.core.impl.N_2.y(uiNodeCompanion, updater, columnMeasurePolicy, updater, currentCompositionLocalMap);
                    Updater.set_impl_2(updater, materializeModifier, Z0_2.x(uiNodeCompanion, updater, currentCompositeKeyHashCode, updater));
                    // The dialog is emitted only while the state is true. The two replace groups
                    // use different keys, so the shown and hidden cases never share slot contents.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        composer.startReplaceGroup(610741440);
                        // Hard-coded sample data: one reference with id 1, plus a list of two more
                        // with ids 2 and 3, at nearby fixed coordinates.
                        MeterMapReference meterMapReference = new MeterMapReference(1, "12345", new LatLon(53.349805d, -6.26031d), MeterMapIcon.Eyeball);
                        // Remembered slots are read in call order. These three lookups must keep
                        // their order and stay in this branch, or recomposition would hand a
                        // stored callback to the wrong parameter.
                        Object rememberedAction = composer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (rememberedAction == composerCompanion.getEmpty()) {
                            rememberedAction = new IndexedAction(17);
                            composer.updateRememberedValue(rememberedAction);
                        }
                        Function0 actionCallback = (Function0) rememberedAction;
                        Object rememberedAction2 = composer.rememberedValue();
                        if (rememberedAction2 == composerCompanion.getEmpty()) {
                            rememberedAction2 = new IndexedAction(18);
                            composer.updateRememberedValue(rememberedAction2);
                        }
                        Function0 actionCallback2 = (Function0) rememberedAction2;
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == composerCompanion.getEmpty()) {
                            // The fourth callback passed to the dialog runs BooleanStateAction
                            // index 0, which writes false, so the next recomposition drops the
                            // dialog.
                            rememberedValue = new BooleanStateAction(state, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TakeGroupSkipDialogKt.TakeGroupSkipDialog(new OptionalAction.GroupSkip(meterMapReference, CollectionsKt.listOf((Object[]) new MeterMapReference[]{new MeterMapReference(2, "67890", new LatLon(53.349806d, -6.26032d), MeterMapIcon.Cyble5), new MeterMapReference(3, "54321", new LatLon(53.349807d, -6.26033d), MeterMapIcon.Eyeball)})), actionCallback, actionCallback2, (Function0) rememberedValue, composer, OptionalAction.GroupSkip.$stable | 0xdb0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(612310753);
                        composer.endReplaceGroup();
                    }
                    Buttons buttons = Buttons.INSTANCE;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // The button runs index 1, which writes true. A click therefore makes the
                        // check above emit the dialog the next time this lambda runs.
                        rememberedValue2 = new BooleanStateAction(state, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    buttons.BlockTextButtonPrimary_8_h1vPw(null, "Show Dialog", null, 0L, 0L, false, 0.0f, 0.0f, null, (Function0) rememberedValue2, composer, 805306416, 6, 509);
                    composer.endNode();
                    // Closes the trace section opened at the start of the branch; both calls sit
                    // behind the same isTraceInProgress test.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted column, dialog and button in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Number) changedObject).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-737199592, intValue2, -1, "com.norvezo.ui.launchers.ImageCaptureLaunchers.Companion.rememberImageCaptureLaunchers.<anonymous> (ImageCaptureLaunchers.kt:111)");
                    }
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Clicking the text button runs BooleanStateAction index 2, which writes
                        // false. The button's label comes from a shared ComposeLambdas lambda.
                        rememberedValue3 = new BooleanStateAction(state, 2);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue3, null, false, null, null, null, null, null, null, ComposeLambdas.INSTANCE.getLambda$_392549931$s_ui_optRelease(), composer2, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                int intValue3 = ((Number) changedObject).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1510879229, intValue3, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderImageUploadedExplanationTextWithMoreInfoDialog.<anonymous> (RenderMultiplePhotoField.kt:218)");
                    }
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        // Index 7 also writes false, so this button clears the state in the same
                        // way as the text button in case 1.
                        rememberedValue4 = new BooleanStateAction(state, 7);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    ButtonKt.Button((Function0) rememberedValue4, null, false, null, null, null, null, null, null, FieldComposablesC.INSTANCE.getLambda$_1979309549$s_component_rdc_optRelease(), composer3, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObject;
                int intValue4 = ((Number) changedObject).intValue();
                BravaRixComposables bravaRixComposables = BravaRixComposables.INSTANCE;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1187803695, intValue4, -1, "com.norvezo.reader.bravarix.ComposableSingletons$NetworkMessagesKt.lambda$-809272769.<anonymous>.<anonymous>.<anonymous> (NetworkMessages.kt:204)");
                    }
                    // Shows an alert with a fixed title and message, passing dark gray and the
                    // theme's onPrimary color. Its content lambda is kept by
                    // rememberComposableLambda under key 1562889441, so recompositions reuse it,
                    // and that lambda receives the state.
                    AlerterKt.Alerter_ZwODRsg("Reload Route", "Your network has changed. Reload to get up to date information", Color.Companion.getDarkGray_0d7_KjU(), MaterialTheme.INSTANCE.getColorScheme(composer4, 6).getOnPrimary_0d7_KjU(), null, 0L, ComposableLambdaKt.rememberComposableLambda(1562889441, true, new androidx.compose.foundation.lazy.Q_2(state, 10), composer4, 54), composer4, 1573302, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObject;
                int intValue5 = ((Number) changedObject).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(897863537, intValue5, -1, "com.norvezo.ui.primitives.Select.DropdownSelect.<anonymous>.<anonymous> (Select.kt:214)");
                    }
                    // The icon follows the state: true takes the getKeyboardArrowUp vector and
                    // false the getArrowDropDown one, with no content description. Because the
                    // state is read here, a change to it recomposes this icon.
                    IconKt.Icon_ww6aTOc(((Boolean) state.getValue()).booleanValue() ? o0.l_2.getKeyboardArrowUp(m0.b_2.INSTANCE) : o0.b_2.getArrowDropDown(m0.b_2.INSTANCE), (String) null, (Modifier) null, 0L, composer5, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any index outside 0 to 4 lands here and renders an outlined button labelled by
                // the expand_photo string resource.
                Composer composer6 = (Composer) composerObject;
                int intValue6 = ((Number) changedObject).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-805675792, intValue6, -1, "com.norvezo.ui.primitives.images.LocationPhotoDetailScreen.<anonymous>.<anonymous> (LocationPhotoDetailScreen.kt:105)");
                    }
                    Buttons buttons2 = Buttons.INSTANCE;
                    String stringResource = StringResources_androidKt.stringResource(StringIds.expand_photo, composer6, 0);
                    // The two sizes are passed as Dp values of 120 and 180, beside the label.
                    float dp120 = Dp.constructor_impl(120);
                    float dp180 = Dp.constructor_impl(180);
                    Object rememberedValue5 = composer6.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        // The click callback is a remembered StateResetAction over the same state,
                        // built with index 6.
                        rememberedValue5 = new com.norvezo.syvivik.composable.effects.StateResetAction(state, 6);
                        composer6.updateRememberedValue(rememberedValue5);
                    }
                    buttons2.OutlinedButtonPrimary_J9fvKRY(stringResource, null, false, dp120, dp180, null, 0L, null, null, (Function0) rememberedValue5, composer6, 805334016, 6, 486);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
