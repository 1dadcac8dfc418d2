/*
 * Supplies content bodies for three composable slots that share one MutableState, with variant
 * choosing which body runs. Variant 0 remembers a state-updating callback, a supplier and an int
 * state, then passes all three together with the shared state to GroupSkipControlsContent.
 * Variants 1 and 2 each draw an outlined primary button labelled with the expand_photo string.
 * That button's click action is a remembered StateAction over the same state, and the two variants
 * differ only in the StateAction selector, 6 versus 5. Every body skips its work when the changed
 * flags allow it, and wraps its content in trace events only while tracing is in progress.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.norvezo.reader.bravarix.screens.map.BravaRixMapStateSupplier;
import com.norvezo.ui.primitives.Buttons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ids.StringIds;

public final class GroupSkipComposables implements Function2 {
    // Selects which lambda body invoke runs
    public final int variant;
    /**
     * This state is shared by every remembered callback and action created below, so all of them
     * read and write one object.
     */
    public final MutableState state;

    public GroupSkipComposables(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableState state = this.state;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                ScreenComposables screenComposables = ScreenComposables.INSTANCE;
                // The first argument is false only when the low two bits of the flags equal 2. For
                // example, flags 2 give 2 & 3 = 2, so the composer may skip; flags 1 give 1, so
                // the body runs.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // Trace start and end come in pairs around the content, and each is emitted
                    // only while tracing is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1299274450, iIntValue, -1, "com.norvezo.syvivik.activity.ComposableSingletons$GroupSkipActivityKt.lambda$883818720.<anonymous>.<anonymous> (GroupSkipActivity.kt:396)");
                    }
                    // Remembered values occupy composition slots in call order, so these three
                    // lookups must keep this sequence across recompositions. A slot that holds the
                    // empty marker is filled once and reused on every later pass.
                    Object objRememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    Object empty = companion.getEmpty();
                    if (objRememberedValue == empty) {
                        // The callback captures the shared state with selector 0 and stays bound
                        // to that state object for as long as the slot lives.
                        objRememberedValue = new StateUpdateLambda(state, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (objRememberedValue2 == companion.getEmpty()) {
                        // The supplier captures nothing from this scope, so one instance per slot
                        // is enough.
                        objRememberedValue2 = new BravaRixMapStateSupplier(6);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function0 = (Function0) objRememberedValue2;
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (objRememberedValue3 == companion.getEmpty()) {
                        // The int state starts at 8. Because it is remembered, any later value
                        // survives recomposition instead of being reset to 8.
                        objRememberedValue3 = SnapshotIntStateKt.mutableIntStateOf(8);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    // The remembered int state is passed as a read-only State, so this callee
                    // receives it without a setter.
                    GroupSkipActivityKt.GroupSkipControlsContent(state, function1, function0, (State) objRememberedValue3, composer, 3510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted content in place and jumps past this
                    // group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 1 and the default branch are identical apart from their trace key and the
            // StateAction selector.
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1143229481, iIntValue2, -1, "com.norvezo.syvivik.activity.PhotoDetailsCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LocateMeterPhotoCard.kt:125)");
                    }
                    Buttons buttons = Buttons.INSTANCE;
                    // The label is resolved through the composer on every run of this body.
                    String strStringResource = StringResources_androidKt.stringResource(StringIds.expand_photo, composer2, 0);
                    float dp120 = Dp.constructor_impl(120);
                    float dp180 = Dp.constructor_impl(180);
                    Object objRememberedValue4 = composer2.rememberedValue();
                    if (objRememberedValue4 == Composer.Companion.getEmpty()) {
                        // Remembering the action means recompositions reuse one StateAction with
                        // selector 6, bound to the shared state, instead of creating a new click
                        // handler each time.
                        objRememberedValue4 = new StateAction(state, 6);
                        composer2.updateRememberedValue(objRememberedValue4);
                    }
                    buttons.OutlinedButtonPrimary_J9fvKRY(strStringResource, null, false, dp120, dp180, null, 0L, null, null, (Function0) objRememberedValue4, composer2, 805334016, 6, 486);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant other than 0 or 1 lands here and remembers a StateAction with selector
            // 5.
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2121613746, iIntValue3, -1, "com.norvezo.syvivik.activity.PhotoDetailsCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LocateMeterPhotoCard.kt:168)");
                    }
                    Buttons buttons2 = Buttons.INSTANCE;
                    String strStringResource2 = StringResources_androidKt.stringResource(StringIds.expand_photo, composer3, 0);
                    float dp120b = Dp.constructor_impl(120);
                    float dp180b = Dp.constructor_impl(180);
                    Object objRememberedValue5 = composer3.rememberedValue();
                    if (objRememberedValue5 == Composer.Companion.getEmpty()) {
                        objRememberedValue5 = new StateAction(state, 5);
                        composer3.updateRememberedValue(objRememberedValue5);
                    }
                    buttons2.OutlinedButtonPrimary_J9fvKRY(strStringResource2, null, false, dp120b, dp180b, null, 0L, null, null, (Function0) objRememberedValue5, composer3, 805334016, 6, 486);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
