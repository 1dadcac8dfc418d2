/*
 * Provides a composable body that takes a composer and a changed-flags number, with an id choosing
 * one of seven UI fragments that all share one state holder. The fragments are a preview column
 * with a group-skip dialog and a show button, a text button, a button, a numeric outlined text
 * field, a network-change alerter, a dropdown arrow icon, and an outlined expand-photo button.
 * Each branch first lets the composer decide whether to run or skip to the group end, and wraps
 * its work in trace start and end calls when tracing is active. Click handlers are remembered in
 * composer slots, so one instance survives recomposition. Most of them are StateUpdateAction on
 * the same holder, which writes back to the state that these fragments read.
 */
package app.ui.lambdas2;

import androidx.compose.foundation.text.Z0_2;
import androidx.compose.material3.C6_2;
import androidx.compose.material3.M0_2;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.Y6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.H2_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.r0_2;

import app.ui.lambdas.ValueChangeLambda;
import callbacks.SwitchedCallback;
import com.google.android.gms.internal.mlkit_vision_barcode.W0_2;
import com.norvezo.domain.LatLon;
import com.norvezo.domain.gis.MeterMapIcon;
import com.norvezo.reader.rdc.activity.composable.fields.FieldsComposableSingletonsC;
import com.norvezo.reader.screens.devoptions.DevOptionsComposables;
import com.norvezo.reader.bravarix.NetworkMessagesSingletons;
import com.norvezo.syvivik.composable.effects.ClearStateAction;
import com.norvezo.syvivik.domain.validation.MeterMapReference;
import com.norvezo.syvivik.domain.validation.OptionalAction;
import com.norvezo.ui.alert.AlerterKt;
import com.norvezo.ui.primitives.Buttons;
import launchers.ComposableSingletons$ImageCaptureLaunchersKt;
import strings.MiuStringKeys;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Invoked by the Compose runtime with the current composer and change flags.
 */
public final class SwitchedComposableLambda implements t9.p_2 {
    /**
     * Ids 0 to 5 have their own case; any other id runs the expand-photo button branch.
     */
    public final int lambdaId;
    /**
     * Branches 0 and 5 read it as a Boolean and branch 3 reads it as a String, so a holder must be
     * paired with a matching id.
     */
    public final c1_2 state;

    public SwitchedComposableLambda(c1_2 state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c1_2 state = this.state;
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                Composer previewComposer = (Composer) composerArg;
                int previewChanged = ((Number) changedArg).intValue();
                // The first argument is whether the low two bits differ from 2, and the second is
                // the lowest bit. With changed = 2 the first is false, so the composer may skip;
                // with changed = 3 it is true and the body runs.
                if ((previewComposer.shouldExecute((previewChanged & 3) != 2, previewChanged & 1))) {
                    // Start and end calls must pair up: a start here is matched by the end after
                    // the node is closed.
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(-1980478313, previewChanged, -1, "com.norvezo.syvivik.composable.dialogs.PreviewTakeGroupSkipDialog.<anonymous> (TakeGroupSkipDialog.kt:88)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The column centres its children vertically and horizontally.
                    r0_2 measurePolicy = androidx.compose.foundation.layout.X_2.columnMeasurePolicy(androidx.compose.foundation.layout.H_2.INSTANCE.getCenter(), androidx.compose.ui.h_2.Companion.getCenterHorizontally(), previewComposer, 54);
                    // The long key hash is narrowed to an int with Long.hashCode before it is
                    // stored on the node.
                    int compositeKeyHash = Long.hashCode(androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(previewComposer, 0));
                    androidx.compose.runtime.D_2 localMap = previewComposer.getCurrentCompositionLocalMap();
                    Modifier modifier = androidx.compose.ui.o_2.materializeModifier(previewComposer, modifierCompanion);
                    androidx.compose.ui.node.f_2 nodeCompanion = androidx.compose.ui.node.g_2.Companion_2;
                    t9.a_2 constructor = nodeCompanion.getConstructor();
                    // An applier must exist before a node can be emitted.
                    if (previewComposer.getApplier() == null) {
                        androidx.compose.runtime.l_2.invalidApplier();
                    }
                    // Emit the column layout node that hosts the preview
                    previewComposer.startReusableNode();
                    // On first composition a new node is created from the constructor; on later
                    // passes the existing node is reused.
                    if (previewComposer.getInserting()) {
                        previewComposer.createNode(constructor);
                    } else {
                        previewComposer.useNode();
                    }
                    // Sets the measure policy, composition locals, key hash and modifier on the
                    // node, in that order.
                    Composer updater = H2_2.constructor_impl(previewComposer);
                    androidx.camera.core.impl.M_2.y(nodeCompanion, updater, measurePolicy, updater, localMap);
                    H2_2.set_impl_2(updater, modifier, W0_2.t(nodeCompanion, updater, compositeKeyHash, updater));
                    // The dialog is only shown while the state holds true
                    if (((Boolean) state.getValue()).booleanValue()) {
                        // Each side of the condition uses its own group key, so showing or hiding
                        // the dialog replaces its group instead of mixing slots.
                        previewComposer.startReplaceGroup(610741440);
                        // Fixed sample data: one reference plus a list of two others with close
                        // coordinates and different icons.
                        OptionalAction.GroupSkip params = new OptionalAction.GroupSkip(new MeterMapReference(1, "12345", new LatLon(53.349805d, -6.26031d), MeterMapIcon.Eyeball), CollectionsKt.listOf(new MeterMapReference[]{new MeterMapReference(2, "67890", new LatLon(53.349806d, -6.26032d), MeterMapIcon.Cyble5), new MeterMapReference(3, "54321", new LatLon(53.349807d, -6.26033d), MeterMapIcon.Eyeball)}));
                        // Slots are positional. The three remembered reads must keep the same
                        // order on every pass, and an Empty value means first composition, so the
                        // callback is created and stored.
                        Object primaryAction = previewComposer.rememberedValue();
                        if (primaryAction == Composer.Companion.getEmpty()) {
                            primaryAction = new SwitchedCallback(18);
                            previewComposer.updateRememberedValue(primaryAction);
                        }
                        t9.a_2 primaryCallback = (t9.a_2) primaryAction;
                        Object secondaryAction = previewComposer.rememberedValue();
                        if (secondaryAction == Composer.Companion.getEmpty()) {
                            secondaryAction = new SwitchedCallback(19);
                            previewComposer.updateRememberedValue(secondaryAction);
                        }
                        t9.a_2 secondaryCallback = (t9.a_2) secondaryAction;
                        Object dismissAction = previewComposer.rememberedValue();
                        if (dismissAction == Composer.Companion.getEmpty()) {
                            // Id 0 writes false, which hides the dialog on the next recomposition.
                            dismissAction = new StateUpdateAction(state, 0);
                            previewComposer.updateRememberedValue(dismissAction);
                        }
                        TakeGroupSkipDialogKt.TakeGroupSkipDialog(params, primaryCallback, secondaryCallback, (t9.a_2) dismissAction, previewComposer, OptionalAction.GroupSkip.$stable | 3504);
                        previewComposer.endReplaceGroup();
                    } else {
                        // An empty group keeps the slot layout consistent when the dialog is
                        // hidden.
                        previewComposer.startReplaceGroup(612310753);
                        previewComposer.endReplaceGroup();
                    }
                    Buttons buttons = Buttons.INSTANCE;
                    Object showDialogAction = previewComposer.rememberedValue();
                    if (showDialogAction == Composer.Companion.getEmpty()) {
                        // Id 1 writes true, which shows the dialog.
                        showDialogAction = new StateUpdateAction(state, 1);
                        previewComposer.updateRememberedValue(showDialogAction);
                    }
                    buttons.BlockTextButtonPrimary_8_h1vPw(null, "Show Dialog", null, 0L, 0L, false, 0.0f, 0.0f, null, (t9.a_2) showDialogAction, previewComposer, 805306416, 6, 509);
                    // Closes the node opened by startReusableNode, so the button is emitted inside
                    // the column.
                    previewComposer.endNode();
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd();
                    }
                } else {
                    // Skipping reuses the previous output for the whole group.
                    previewComposer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer textButtonComposer = (Composer) composerArg;
                int textButtonChanged = ((Number) changedArg).intValue();
                if ((textButtonComposer.shouldExecute((textButtonChanged & 3) != 2, textButtonChanged & 1))) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(-737199592, textButtonChanged, -1, "com.norvezo.ui.launchers.ImageCaptureLaunchers.Companion.rememberImageCaptureLaunchers.<anonymous> (ImageCaptureLaunchers.kt:111)");
                    }
                    Object textButtonAction = textButtonComposer.rememberedValue();
                    if (textButtonAction == Composer.Companion.getEmpty()) {
                        // Id 2 writes false to the shared holder when the button is clicked.
                        textButtonAction = new StateUpdateAction(state, 2);
                        textButtonComposer.updateRememberedValue(textButtonAction);
                    }
                    // The button content comes from a shared singleton lambda, not from this
                    // class.
                    M0_2.TextButton((t9.a_2) textButtonAction, null, false, null, null, null, null, null, null, ComposableSingletons$ImageCaptureLaunchersKt.INSTANCE.getLambda$_392549931$s_ui_optRelease(), textButtonComposer, 805306374, 510);
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd();
                    }
                } else {
                    textButtonComposer.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer buttonComposer = (Composer) composerArg;
                int buttonChanged = ((Number) changedArg).intValue();
                if ((buttonComposer.shouldExecute((buttonChanged & 3) != 2, buttonChanged & 1))) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(-1510879229, buttonChanged, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderImageUploadedExplanationTextWithMoreInfoDialog.<anonymous> (RenderMultiplePhotoField.kt:218)");
                    }
                    Object buttonAction = buttonComposer.rememberedValue();
                    if (buttonAction == Composer.Companion.getEmpty()) {
                        // Id 7 writes false to the shared holder when the button is clicked.
                        buttonAction = new StateUpdateAction(state, 7);
                        buttonComposer.updateRememberedValue(buttonAction);
                    }
                    M0_2.Button((t9.a_2) buttonAction, null, false, null, null, null, null, null, null, FieldsComposableSingletonsC.INSTANCE.getLambda$_1979309549$s_component_rdc_optRelease(), buttonComposer, 805306374, 510);
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd();
                    }
                } else {
                    buttonComposer.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer textFieldComposer = (Composer) composerArg;
                int textFieldChanged = ((Number) changedArg).intValue();
                if ((textFieldComposer.shouldExecute((textFieldChanged & 3) != 2, textFieldChanged & 1))) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(618203250, textFieldChanged, -1, "com.norvezo.reader.screens.devoptions.PartialReadTimeoutDialog.<anonymous> (DevOptionsActivity.kt:324)");
                    }
                    // Reading the value during composition makes the field recompose whenever the
                    // held String changes.
                    String value = (String) state.getValue();
                    // Requests a number keyboard; the remaining options are left at their
                    // defaults.
                    Z0_2 keyboardOptions = new Z0_2(0, null, androidx.compose.ui.text.input.A_2.Companion.getNumber_PjHm6EE(), 0, null, null, null, 123, null);
                    Object onValueChange = textFieldComposer.rememberedValue();
                    if (onValueChange == Composer.Companion.getEmpty()) {
                        // The edit handler is remembered once and bound to the same holder the
                        // field reads.
                        onValueChange = new ValueChangeLambda(state, 4);
                        textFieldComposer.updateRememberedValue(onValueChange);
                    }
                    // A shared singleton lambda fills the label position, and true is passed for
                    // single-line input.
                    OutlinedTextFieldKt.OutlinedTextField(value, (t9.l_2) onValueChange, null, false, false, null, DevOptionsComposables.INSTANCE.getLambda$_1211022196$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease(), null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, null, textFieldComposer, 1572912, 12779520, 0, 8224700);
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd();
                    }
                } else {
                    textFieldComposer.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer alerterComposer = (Composer) composerArg;
                int alerterChanged = ((Number) changedArg).intValue();
                NetworkMessagesSingletons networkMessagesSingletons = NetworkMessagesSingletons.INSTANCE;
                if ((alerterComposer.shouldExecute((alerterChanged & 3) != 2, alerterChanged & 1))) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(-1187803695, alerterChanged, -1, "com.norvezo.reader.bravarix.ComposableSingletons$NetworkMessagesKt.lambda$-809272769.<anonymous>.<anonymous>.<anonymous> (NetworkMessages.kt:204)");
                    }
                    // A dark grey background is paired with the theme's onPrimary colour. The
                    // trailing content is a remembered composable lambda built around the same
                    // holder.
                    AlerterKt.Alerter_ZwODRsg("Reload Route", "Your network has changed. Reload to get up to date information", androidx.compose.ui.graphics.c0_2.Companion.getDarkGray_0d7_KjU(), Y6_2.INSTANCE.getColorScheme(alerterComposer, 6).getOnPrimary_0d7_KjU(), null, 0L, androidx.compose.runtime.internal.p_2.rememberComposableLambda(1562889441, true, new androidx.compose.foundation.lazy.Q_2(state, 9), alerterComposer, 54), alerterComposer, 1573302, 48);
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd();
                    }
                } else {
                    alerterComposer.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer iconComposer = (Composer) composerArg;
                int iconChanged = ((Number) changedArg).intValue();
                if ((iconComposer.shouldExecute((iconChanged & 3) != 2, iconChanged & 1))) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(897863537, iconChanged, -1, "com.norvezo.ui.primitives.Select.DropdownSelect.<anonymous>.<anonymous> (Select.kt:215)");
                    }
                    // Shows an up arrow when the held Boolean is true and a drop-down arrow
                    // otherwise, with no content description.
                    C6_2.Icon_ww6aTOc(((Boolean) state.getValue()).booleanValue() ? r0.l_2.getKeyboardArrowUp(p0.b_2.INSTANCE) : r0.b_2.getArrowDropDown(p0.b_2.INSTANCE), null, null, 0L, iconComposer, 48, 12);
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd();
                    }
                } else {
                    iconComposer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer outlinedButtonComposer = (Composer) composerArg;
                int outlinedButtonChanged = ((Number) changedArg).intValue();
                if ((outlinedButtonComposer.shouldExecute((outlinedButtonChanged & 3) != 2, outlinedButtonChanged & 1))) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(-805675792, outlinedButtonChanged, -1, "com.norvezo.ui.primitives.images.LocationPhotoDetailScreen.<anonymous>.<anonymous> (LocationPhotoDetailScreen.kt:105)");
                    }
                    Buttons outlinedButtons = Buttons.INSTANCE;
                    // The label is looked up from string resources on each composition.
                    String expandPhotoText = U0.f_2.stringResource(MiuStringKeys.expand_photo, outlinedButtonComposer, 0);
                    // 120 and 180 are converted to Dp values and passed to the button as size
                    // values.
                    float dp120 = l1.j_2.constructor_impl(120);
                    float dp180 = l1.j_2.constructor_impl(180);
                    Object expandAction = outlinedButtonComposer.rememberedValue();
                    if (expandAction == Composer.Companion.getEmpty()) {
                        // Remembered once so the same handler, bound to the shared holder, is
                        // reused across recompositions.
                        expandAction = new ClearStateAction(state, 8);
                        outlinedButtonComposer.updateRememberedValue(expandAction);
                    }
                    outlinedButtons.OutlinedButtonPrimary_J9fvKRY(expandPhotoText, null, false, dp120, dp180, null, 0L, null, null, (t9.a_2) expandAction, outlinedButtonComposer, 805334016, 6, 486);
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd();
                    }
                } else {
                    outlinedButtonComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
