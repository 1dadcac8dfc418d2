/*
 * Composable lambda with three behaviors chosen by variant, all built around one captured
 * MutableState. Variant 0 remembers a StateCallback, an IndexedAction and the value
 * h2_2.mutableIntStateOf(8) returns, and renders GroupSkipControlsContent with them and the state.
 * The other variants render an outlined expand-photo button sized from 120 and 180 dp, whose
 * remembered click handler is a BooleanStateLambda over the state.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.h2_2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.ids.StringIds;
import com.norvezo.reader.ui.views.IndexedAction;
import com.norvezo.ui.primitives.Buttons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhotoDetailsButtonLambda implements Function2 {
    public final int variant;
    public final MutableState $showDetailsDialog;

    public PhotoDetailsButtonLambda(MutableState showDetailsDialog, int variant) {
        this.variant = variant;
        this.$showDetailsDialog = showDetailsDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch captures the same state object; only the wrapper built around it differs
        // between variants.
        MutableState mutableStateHolder = this.$showDetailsDialog;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Reading INSTANCE forces LocateMeterComposables to initialize, creating its
                // static lambdas before this branch renders.
                LocateMeterComposables locateMeterComposables = LocateMeterComposables.INSTANCE;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1299274450, changed, -1, "com.norvezo.syvivik.activity.ComposableSingletons$GroupSkipActivityKt.lambda$883818720.<anonymous>.<anonymous> (GroupSkipActivity.kt:396)");
                    }
                    // Each rememberedValue call reads the next slot at this position. The three
                    // remember blocks must therefore stay in this order, or a cached object of the
                    // wrong type would reach a cast.
                    Object rememberedCallback = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // The Empty sentinel marks the first composition at this position; the object
                    // is created then and reused on every later pass.
                    if (rememberedCallback == companion.getEmpty()) {
                        rememberedCallback = new StateCallback(mutableStateHolder, 0);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    // No key is given, so the callback keeps the state object captured on first
                    // composition even if a later pass supplies another.
                    Function1 semanticsBlock = (Function1) rememberedCallback;
                    Object rememberedAction = composer.rememberedValue();
                    if (rememberedAction == companion.getEmpty()) {
                        rememberedAction = new IndexedAction(8);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    // IndexedAction variant 8 is created once here and cached, so the controls
                    // receive the same action instance across recompositions.
                    Function0 actionCallback = (Function0) rememberedAction;
                    Object rememberedIntState = composer.rememberedValue();
                    if (rememberedIntState == companion.getEmpty()) {
                        rememberedIntState = h2_2.mutableIntStateOf(8);
                        composer.updateRememberedValue(rememberedIntState);
                    }
                    GroupSkipComposables.GroupSkipControlsContent(mutableStateHolder, semanticsBlock, actionCallback, (State) rememberedIntState, composer, 3510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1143229481, changed2, -1, "com.norvezo.syvivik.activity.PhotoDetailsCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LocateMeterPhotoCard.kt:125)");
                    }
                    Buttons buttons = Buttons.INSTANCE;
                    String string = StringResources_androidKt.stringResource(StringIds.expand_photo, composer2, 0);
                    // Both sizes are Dp values made from 120 and 180, identical in variants 1 and
                    // 2.
                    float buttonWidth = Dp.constructor_impl(120);
                    float buttonHeight = Dp.constructor_impl(180);
                    Object rememberedOnClick = composer2.rememberedValue();
                    // Remembered once per position; using BooleanStateLambda variant 6 here
                    // instead of 5 is the only difference from the last branch.
                    if (rememberedOnClick == Composer.Companion.getEmpty()) {
                        rememberedOnClick = new BooleanStateLambda(mutableStateHolder, 6);
                        composer2.updateRememberedValue(rememberedOnClick);
                    }
                    buttons.OutlinedButtonPrimary_J9fvKRY(string, null, false, buttonWidth, buttonHeight, null, 0L, null, null, (Function0) rememberedOnClick, composer2, 805334016, 6, 486);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant other than 0 and 1 lands here, not only 2.
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2121613746, changed3, -1, "com.norvezo.syvivik.activity.PhotoDetailsCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LocateMeterPhotoCard.kt:168)");
                    }
                    Buttons buttons2 = Buttons.INSTANCE;
                    String string2 = StringResources_androidKt.stringResource(StringIds.expand_photo, composer3, 0);
                    float buttonWidth2 = Dp.constructor_impl(120);
                    float buttonHeight2 = Dp.constructor_impl(180);
                    Object rememberedOnClick2 = composer3.rememberedValue();
                    if (rememberedOnClick2 == Composer.Companion.getEmpty()) {
                        rememberedOnClick2 = new BooleanStateLambda(mutableStateHolder, 5);
                        composer3.updateRememberedValue(rememberedOnClick2);
                    }
                    buttons2.OutlinedButtonPrimary_J9fvKRY(string2, null, false, buttonWidth2, buttonHeight2, null, 0L, null, null, (Function0) rememberedOnClick2, composer3, 805334016, 6, 486);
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
